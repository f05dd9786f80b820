package bankstub;

import com.google.gson.JsonObject;

import java.util.List;

import static bankstub.BankServer.fail;
import static bankstub.BankServer.ok;

/**
 * Launch, login, OTP, account choice and MPIN: the sign-in endpoints. Those the app calls before
 * a session exists are open to a token that a newer sign-in replaced.
 */
public final class SignInRoutes {
    private SignInRoutes() {
    }

    static void register(BankServer server) {
        Store store = server.store;

        server.onOpen("getOptionList", req -> {
            JsonObject o = ok(null);
            o.add("options", Store.array(store.all("userTypes")));
            return o;
        });

        server.onOpen("searchUserByType", req -> {
            List<JsonObject> users = users(store, req.param("userType"), req.param("mobileNumber"));
            if (users.isEmpty()) return fail("INVALID_USER_NAME");
            String entityId = Store.text(users.get(0), "entityId");
            store.newOtp(entityId);
            JsonObject r = new JsonObject();
            r.addProperty("entityId", entityId);
            r.addProperty("mobileNumber", req.param("mobileNumber"));
            return ok(r, "OTP_SENT");
        });

        BankServer.Handler sendOtp = req -> {
            String entityId = req.seg(0);
            if (store.find("users", "entityId", entityId) == null) return fail("INVALID_ENTITY_ID");
            store.newOtp(entityId);
            JsonObject r = new JsonObject();
            r.addProperty("entityId", entityId);
            return ok(r, "OTP_SENT");
        };
        server.onOpen("resendOtpEntityId", sendOtp);
        server.onOpen("generateOtpEntityId", sendOtp);
        server.onOpen("sendOtpByEntityId", sendOtp);

        server.onOpen("verifyOtpEntityId", req -> {
            if (!store.checkOtp(req.seg(0), req.param("otp"))) return fail("INVALID_OTP");
            JsonObject r = new JsonObject();
            r.addProperty("entityId", req.seg(0));
            r.addProperty("verified", true);
            return ok(r);
        });

        server.onOpen("getUserList", req -> {
            List<JsonObject> users = users(store, req.param("userType"), req.param("mobileNumber"));
            if (users.isEmpty()) return fail("INVALID_USER_NAME");
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            for (JsonObject u : users) {
                JsonObject row = new JsonObject();
                row.addProperty("memberNo", Store.text(u, "memberNo"));
                row.addProperty("memberName", Store.text(u, "memberName"));
                row.addProperty("userId", Integer.parseInt(Store.text(u, "userId")));
                list.add(row);
            }
            return ok(list);
        });

        // sets the MPIN (first sign-in, forgot MPIN, change MPIN) and opens a session
        BankServer.Handler setMpin = req -> {
            JsonObject user = store.find("users", "userId", req.param("userId"));
            if (user == null) return fail("INVALID_USER_ID");
            String mpin = req.param("mpin");
            if (!mpin.matches("\\d{6}") || !mpin.equals(req.param("mpin_confirmation"))) return fail("MPIN_UPDATE_FAILED");
            user.addProperty("mpin", mpin);
            return session(store, user);
        };
        server.on("changeMpin", setMpin);
        server.onOpen("createUpdateMpin", setMpin);

        server.onOpen("loginWithMpin", req -> {
            JsonObject user = store.find("users", "userId", req.param("userId"));
            if (user == null) return fail("INVALID_USER_ID");
            if (Store.text(user, "mpin").isEmpty()) return fail("MPIN_NOT_GENERATED");
            if (!Store.text(user, "mpin").equals(req.param("mpin"))) return fail("INVALID_MPIN");
            return session(store, user);
        });

        server.on("logout", req -> {
            store.endSession(req.header("Authorization"));
            return ok(new JsonObject(), "LOGGED_OUT");
        });
    }

    private static List<JsonObject> users(Store store, String userType, String mobileNumber) {
        List<JsonObject> found = store.where("users", "mobileNumber", mobileNumber);
        found.removeIf(u -> !Store.text(u, "userType").equals(userType));
        return found;
    }

    /** The user's profile as the app stores it, with a new token beside it. */
    private static JsonObject session(Store store, JsonObject user) {
        JsonObject o = ok(profile(store, user));
        o.addProperty("token", store.newToken(Store.text(user, "userId")));
        return o;
    }

    /** A user as the app reads it (User): no MPIN, with the primary savings account. */
    public static JsonObject profile(Store store, JsonObject user) {
        JsonObject p = user.deepCopy();
        p.remove("mpin");
        for (JsonObject sb : store.where("sbAccounts", "memberNo", Store.text(user, "memberNo")))
            if ("1".equals(Store.text(sb, "isPrimary"))) {
                p.add("sbAccountInfo", sb.deepCopy());
                p.addProperty("sbAccountId", Store.text(sb, "accountId"));
            }
        return p;
    }
}
