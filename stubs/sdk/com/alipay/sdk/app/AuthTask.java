// Stand-in for the Alipay SDK's authorization call (com.alipay.sdk.app.AuthTask), which is not rebuilt: it
// authorizes the one local account named by the system property "alipay.user_id".
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    private final Activity activity;

    public AuthTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Answers "9000" with the result string "success=true&result_code=200&auth_code=…&user_id=…&…". The auth
     * code is the local account's user id, so the server stand-in knows whom it names. An empty authInfo is
     * refused with "4000".
     */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        if (authInfo == null || authInfo.isEmpty()) {
            result.put("resultStatus", "4000");
            result.put("result", "");
            result.put("memo", "系统繁忙，请稍后再试");
            return result;
        }
        String userId = System.getProperty("alipay.user_id", "2088000000000001");
        result.put("resultStatus", "9000");
        result.put("result", "success=true&result_code=200&app_id=" + param(authInfo, "app_id")
                + "&auth_code=" + userId + "&scope=kuaijie&alipay_open_id=" + userId
                + "&user_id=" + userId + "&target_id=" + param(authInfo, "target_id"));
        result.put("memo", "");
        return result;
    }

    /** The value of key in a "key=value&key=value" string, or "". */
    private static String param(String info, String key) {
        for (String pair : info.split("&")) {
            if (pair.startsWith(key + "=")) {
                return pair.substring(key.length() + 1);
            }
        }
        return "";
    }
}
