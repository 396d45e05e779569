/*
 * Shares an image to WeChat or to QQ. WxShare builds an image message on a background thread and
 * sends it through the shared API object in LoginActivity.mApi. QqShare creates a Tencent instance
 * for the given Activity and shares with a parameter bundle. QQ results go to a listener that only
 * shows a success or failure toast.
 */
package com.example.lanyan.zhibo.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import com.example.lanyan.zhibo.activity.LoginActivity;
import com.example.lanyan.zhibo.http.Api;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class MyShare {

    //微信分享
    public static void WxShare(final String title, final String describe, final Bitmap bitmap, final String type) {
        // The message is built and sent off the calling thread; any exception is only logged, so
        // the caller never hears of a failure.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    WXImageObject imgObj = new WXImageObject(bitmap);

                    WXMediaMessage msg = new WXMediaMessage();
                    msg.title = title;
                    msg.description = describe;
                    msg.mediaObject = imgObj;

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The transaction id is "webpage" followed by the current millisecond count,
                    // which keeps ids apart between calls.
                    req.transaction = buildTransaction("webpage");
                    req.message = msg;
                    // Type "1" sends to a chat session; any other value posts to the timeline.
                    if (type.equals("1")) {
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                    } else {
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    }

                    LoginActivity.mApi.sendReq(req);

                } catch (Exception e) {
                    Log.e("aaaa", e.toString());
                }
            }
        }).start();
    }
    

    private static String buildTransaction(final String type) {
        // A null type gives just the millisecond count as a string.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    //QQ分享
    public static void QqShare(Activity context, String url, String title) {

        Tencent mTencent = Tencent.createInstance(Api.QQ_APP_ID, context, Api.QQ_APP_AUTHORITIES);

        Bundle params = new Bundle();
        // The url is passed under the imageLocalUrl key and the title under appName.
        params.putString("imageLocalUrl", url);
        params.putString("appName", title);
        params.putInt("req_type", 5);
        params.putInt("cflag", 2);
        mTencent.shareToQQ(context, params, new BaseUiListener());
    }

    /**
     * A null or key-less response shows "share failed"; anything else shows "share succeeded";
     * errors and cancels show nothing.
     */
    private static class BaseUiListener implements IUiListener {


        @Override
        public void onComplete(Object response) {
            if (null == response) {
                MyToast.MyStringToast("分享失败");
                return;
            }
            JSONObject jsonResponse = (JSONObject) response;
            if (null != jsonResponse && jsonResponse.length() == 0) {
                MyToast.MyStringToast("分享失败");
                return;
            }
            MyToast.MyStringToast("分享成功");
            doComplete((JSONObject) response);
        }

        protected void doComplete(JSONObject values) {

        }

        @Override
        public void onError(UiError e) {

        }

        @Override
        public void onCancel() {

        }
    }
}
