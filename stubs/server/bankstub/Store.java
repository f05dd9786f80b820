package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's in-memory data: named collections of JSON objects, seeded from seed/*.json
 * (one file an area; arrays of the same collection are joined), plus sessions and OTPs.
 */
public class Store {

    private static final String[] SEEDS = {"common", "signin", "home", "accounts", "members", "payview", "deposits", "transfers", "reports"};

    private final Map<String, List<JsonObject>> collections = new HashMap<>();
    private final Map<String, Long> counters = new HashMap<>();
    /** token -> userId, for every token ever issued; latest: userId -> its newest token */
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> latestToken = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    public Store() {
        reset();
    }

    /** Back to the seed data: every change, session and OTP is dropped. */
    public synchronized void reset() {
        collections.clear();
        counters.clear();
        tokens.clear();
        latestToken.clear();
        otps.clear();
        for (String seed : SEEDS) {
            InputStream in = Store.class.getResourceAsStream("seed/" + seed + ".json");
            if (in == null) continue;
            JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : data.entrySet())
                for (JsonElement item : e.getValue().getAsJsonArray())
                    all(e.getKey()).add(item.getAsJsonObject());
        }
    }

    public synchronized List<JsonObject> all(String collection) {
        return collections.computeIfAbsent(collection, k -> new ArrayList<>());
    }

    /** The objects whose field equals value (compared as text). */
    public synchronized List<JsonObject> where(String collection, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(collection))
            if (value != null && value.equals(text(o, field))) out.add(o);
        return out;
    }

    public JsonObject find(String collection, String field, String value) {
        List<JsonObject> found = where(collection, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    public synchronized JsonObject insert(String collection, JsonObject o) {
        all(collection).add(o);
        return o;
    }

    /** The next number of a sequence, above every number the seed already uses for that field. */
    public synchronized long next(String collection, String field) {
        String key = collection + "." + field;
        long max = counters.getOrDefault(key, 0L);
        for (JsonObject o : all(collection)) {
            try {
                max = Math.max(max, Long.parseLong(text(o, field).replaceAll("\\D", "")));
            } catch (NumberFormatException ignored) {
            }
        }
        counters.put(key, max + 1);
        return max + 1;
    }

    /** A field as text: "" when absent or null. */
    public static String text(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static double num(JsonObject o, String field) {
        try {
            return Double.parseDouble(text(o, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o.deepCopy());
        return a;
    }

    // ---- sessions

    /** Issues a token for the user; any older token of that user stops working. */
    public synchronized String newToken(String userId) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, userId);
        latestToken.put(userId, token);
        return token;
    }

    /** Refuses (401) a token that a newer sign-in of the same user has replaced. */
    public synchronized void checkToken(String authorization) {
        if (authorization == null) return;
        String token = authorization.replaceFirst("^Bearer ", "");
        String userId = tokens.get(token);
        if (userId != null && !token.equals(latestToken.get(userId)))
            throw new BankServer.HttpError(401, "LOGGED_IN_ANOTHER_DEVICE");
    }

    /** The user a token was issued to, or null. */
    public synchronized String userOf(String authorization) {
        return authorization == null ? null : tokens.get(authorization.replaceFirst("^Bearer ", ""));
    }

    public synchronized void endSession(String authorization) {
        String userId = userOf(authorization);
        if (userId != null) latestToken.remove(userId);
    }

    // ---- OTPs: a new one per send, logged in place of the SMS gateway

    public synchronized String newOtp(String entityId) {
        String otp = String.format("%06d", random.nextInt(1_000_000));
        otps.put(entityId, otp);
        System.out.println("[bank stand-in] SMS to entity " + entityId + ": your OTP is " + otp);
        return otp;
    }

    /** True once for the OTP last sent to the entity; it is then used up. */
    public synchronized boolean checkOtp(String entityId, String otp) {
        if (otp == null || !otp.equals(otps.get(entityId))) return false;
        otps.remove(entityId);
        return true;
    }

    public synchronized String lastOtp(String entityId) {
        return otps.get(entityId);
    }
}
