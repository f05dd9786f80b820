package bankstub;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import static bankstub.BankServer.fail;
import static bankstub.BankServer.ok;

/**
 * The stand-in's endpoints for the Home screens: the user's savings accounts, the primary
 * account, the user record and the profile with introducer and rank. (The savings ledger and
 * SB info by account number are answered by PayViewRoutes, employee info by AccountOpenRoutes,
 * logout by SignInRoutes.)
 */
final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(BankServer server) {
        Store store = server.store;

        // seg(0) entityId
        server.on("getSbAccountsList", req -> {
            if (store.find("users", "entityId", req.seg(0)) == null) return fail("INVALID_ENTITY_ID");
            return ok(Store.array(store.where("sbAccounts", "entityId", req.seg(0))));
        });

        // {entityId, accountId, userType}: the account becomes its member's only primary account
        server.on("setPrimarySB", req -> {
            JsonObject chosen = store.find("sbAccounts", "accountId", req.param("accountId"));
            if (chosen == null || !Store.text(chosen, "entityId").equals(req.param("entityId")))
                return fail("INVALID_ACCOUNT_ID");
            for (JsonObject a : store.where("sbAccounts", "memberNo", Store.text(chosen, "memberNo")))
                a.addProperty("isPrimary", "0");
            chosen.addProperty("isPrimary", "1");
            return ok(chosen.deepCopy());
        });

        // seg(0) userId: the user as the app stores it
        server.on("getUserInfo", req -> {
            JsonObject user = store.find("users", "userId", req.seg(0));
            return user == null ? fail("INVALID_USER_ID") : ok(SignInRoutes.profile(store, user));
        });

        // seg(0) userId: the user with its rank (designationName) and introducerInfo (or null)
        server.on("profile", req -> {
            JsonObject user = store.find("users", "userId", req.seg(0));
            if (user == null) return fail("INVALID_USER_ID");
            JsonObject p = SignInRoutes.profile(store, user);
            String introducerNo = Store.text(user, "introducerMemberNo");
            JsonObject introducer = introducerNo.isEmpty() ? null : store.find("users", "memberNo", introducerNo);
            if (introducer == null) {
                p.add("introducerInfo", JsonNull.INSTANCE);
            } else {
                JsonObject info = new JsonObject();
                String code = Store.text(introducer, "employeeCode");
                info.addProperty("introducerCode", code.isEmpty() ? introducerNo : code);
                info.addProperty("memberName", Store.text(introducer, "memberName"));
                info.addProperty("designationName", Store.text(introducer, "designationName"));
                p.add("introducerInfo", info);
            }
            return ok(p);
        });
    }
}
