/*
 * Starts a WeChat Pay request from a server-issued prepay order. It picks the app id, registers
 * with the WeChat SDK, checks that WeChat is installed, and sends a PayReq filled field by field
 * from the order.
 */
package com.example.lanyan.zhibo.wxapi;

import android.app.Activity;

import com.example.lanyan.zhibo.bean.PayOrderBean;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.utils.MyToast;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：用服务器下单返回的 prepay_order 组装 PayReq 并调起微信。
 * The result arrives in the WeChat pay callback activity, not here.
 */
public class WX_Pay {

    private final Activity activity;

    public WX_Pay(Activity activity) {
        this.activity = activity;
    }

    public void pay(PayOrderBean.PrepayOrderBean order) {
        if (order == null) {
            // A null order ends with a toast and never reaches the WeChat SDK.
            MyToast.MyStringToast("支付信息有误");
            return;
        }
        // The order's appid is used when it is non-empty, and Api.APP_ID otherwise. The same id
        // then goes to the API object, the registration and the request.
        String appId = order.getAppid() == null || order.getAppid().isEmpty() ? Api.APP_ID : order.getAppid();
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        api.registerApp(appId);
        if (!api.isWXAppInstalled()) {
            MyToast.MyStringToast("用户未安装微信");
            return;
        }
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = order.getPartnerid();
        req.prepayId = order.getPrepayid();
        req.packageValue = order.getPackageX();
        req.nonceStr = order.getNoncestr();
        req.timeStamp = order.getTimestamp();
        req.sign = order.getSign();
        api.sendReq(req);
    }
}
