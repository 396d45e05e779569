// Stand-in for the Alipay SDK's payment call (com.alipay.sdk.app.PayTask), which is not rebuilt: no payment
// happens, so payV2 answers unpaid ("6001", cancelled) unless test code sets resultStatus.
package com.alipay.sdk.app;

import android.app.Activity;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayTask {

    /** The status every payV2 call answers: "6001" cancelled (unpaid); only tests set "9000" (paid). */
    public static volatile String resultStatus = "6001";

    private static final Pattern OUT_TRADE_NO = Pattern.compile("\"out_trade_no\"\\s*:\\s*\"([^\"]*)\"");

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** The order string's key=value pairs; a paid answer names its out_trade_no (from biz_content). */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String status = resultStatus;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        if ("9000".equals(status)) {
            String outTradeNo = "";
            Matcher m = OUT_TRADE_NO.matcher(decode(orderInfo));
            if (m.find()) {
                outTradeNo = m.group(1);
            }
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\","
                    + "\"out_trade_no\":\"" + outTradeNo + "\"}}");
            result.put("memo", "");
        } else {
            result.put("result", "");
            result.put("memo", "6001".equals(status) ? "用户中途取消" : "支付未完成");
        }
        return result;
    }

    private static String decode(String s) {
        if (s == null) {
            return "";
        }
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }
}
