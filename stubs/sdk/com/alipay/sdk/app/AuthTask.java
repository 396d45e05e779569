// Stand-in for the Alipay SDK's authorization call (com.alipay.sdk.app.AuthTask), which is not rebuilt: it
// authorizes the one local account named by the system property "alipay.user_id".
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    /**
     * Answers "9000" with the result string "success=true&result_code=200&auth_code=…&user_id=…". The auth code
     * is the local account's user id, so the server stand-in knows whom it names. An empty authInfo is refused
     * with "4000".
     */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        if (authInfo == null || authInfo.isEmpty()) {
            result.put("resultStatus", "4000");
            result.put("result", "");
            return result;
        }
        String userId = System.getProperty("alipay.user_id", "2088000000000001");
        result.put("resultStatus", "9000");
        result.put("result", "success=true&result_code=200&auth_code=" + userId + "&user_id=" + userId);
        return result;
    }
}
