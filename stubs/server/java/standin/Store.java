package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** The stand-in server's data, in memory: the seed's JSON, SMS codes sent, sessions opened. */
public class Store {
    public final JsonObject data;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private final JsonObject seed;

    Store(JsonObject data) {
        this.data = data;
        this.seed = data.deepCopy();
    }

    /** Puts the data back to the seed's (sessions stay open). */
    public synchronized void reset() {
        for (String k : new java.util.ArrayList<>(data.keySet())) data.remove(k);
        for (Map.Entry<String, JsonElement> e : seed.deepCopy().entrySet()) data.add(e.getKey(), e.getValue());
    }

    public synchronized JsonArray list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** The first object of a list whose field equals the value, or null. */
    public synchronized JsonObject find(String list, String field, String value) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) return o;
        }
        return null;
    }

    /** Makes a 6-digit code for the phone, prints it (the SMS gateway is this console) and keeps it. */
    public synchronized String sendCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("[stand-in] SMS code for " + mobile + ": " + code);
        return code;
    }

    public synchronized String lastCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** Checks a code once: a used code is gone. */
    public synchronized boolean checkCode(String mobile, String code) {
        if (code == null || !code.equals(smsCodes.get(mobile))) return false;
        smsCodes.remove(mobile);
        return true;
    }

    /** A new id, above every id the data holds. */
    public synchronized long nextId() {
        long max = data.has("nextId") ? data.get("nextId").getAsLong() : 1000;
        data.addProperty("nextId", max + 1);
        return max + 1;
    }

    public synchronized String openSession(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, account.get("orgId").getAsString());
        return token;
    }

    /** The account of the request's session (Authorization header or parameter), or null. */
    public synchronized JsonObject account(ApiServer.Req req) {
        String auth = req.header("Authorization");
        if (auth == null || auth.isEmpty()) auth = req.param("Authorization");
        return account(auth);
    }

    /** The account of a session's authorization token, or null. */
    public synchronized JsonObject account(String authorization) {
        String orgId = authorization == null ? null : sessions.get(authorization);
        return orgId == null ? null : find("accounts", "orgId", orgId);
    }
}
