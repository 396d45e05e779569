// Stand-in for the Alipay SDK's payment call (com.alipay.sdk.app.PayTask), which is not rebuilt: no payment
// happens, so payV2 answers unpaid ("6001", cancelled) unless test code sets resultStatus.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** The status every payV2 call answers: "6001" cancelled (unpaid); only tests set "9000" (paid). */
    public static volatile String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** A paid answer carries the trade response; an unpaid one an empty result. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String status = resultStatus;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "9000".equals(status)
                ? "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\"}}" : "");
        return result;
    }
}
