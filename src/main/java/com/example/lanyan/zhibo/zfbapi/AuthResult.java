/*
 * Parses the map returned by an Alipay auth call into a status, a result code and an auth code.
 * Each field stays null when the map, its result entry or the key is missing.
 */
package com.example.lanyan.zhibo.zfbapi;

import java.util.Map;

/**
 * 支付宝授权结果：authV2 返回的 Map（resultStatus、result、memo），
 * result 形如 success="true"&auth_code="xxx"&result_code="200"&user_id="…"。
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    /**
     * @param removeBrackets 去掉值两端的引号
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        // The result string is split on '&', and each piece is split at its first '=' only, so a
        // value that contains '=' stays whole. Pieces without '=' are skipped, and a repeated key
        // keeps its last value.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            if (removeBrackets) {
                // Example: auth_code="ab=c" gives key auth_code and the value ab=c, with the
                // quotes removed.
                value = unquote(value);
            }
            if ("auth_code".equals(key)) {
                authCode = value;
            } else if ("result_code".equals(key)) {
                resultCode = value;
            }
        }
    }

    /**
     * Strips at most one quote from each end, so a value that only starts or only ends with a
     * quote loses that one quote.
     */
    private static String unquote(String value) {
        if (value.startsWith("\"")) {
            value = value.substring(1);
        }
        if (value.endsWith("\"")) {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
