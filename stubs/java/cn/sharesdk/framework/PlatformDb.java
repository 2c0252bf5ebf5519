// Stand-in for the ShareSDK library (not served by Maven Central): only the members this app calls.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

/** The stored sign-in data of a platform: empty here, since no sign-in ever succeeds. */
public class PlatformDb {

    private final Map<String, String> values = new HashMap<>();

    public String get(String key) {
        return values.get(key);
    }

    public String getToken() {
        return values.get("token");
    }

    public String getUserId() {
        return values.get("userID");
    }

    public String getUserName() {
        return values.get("nickname");
    }

    public String getUserIcon() {
        return values.get("icon");
    }

    public String getUserGender() {
        return values.get("gender");
    }

    void clear() {
        values.clear();
    }
}
