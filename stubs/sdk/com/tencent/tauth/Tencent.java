// Stand-in for the QQ open SDK's entry point (com.tencent.tauth.Tencent), which is not rebuilt: sign-in answers
// for the one local account (LocalQQAccount) and share answers from the share bundle. Answers arrive on the
// main looper, as they would after the QQ screens return.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.connect.common.Constants;
import com.tencent.connect.common.LocalQQAccount;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class Tencent {

    private static final String EXPIRES_IN = "7776000";

    private final QQToken token;

    private Tencent() {
        token = new QQToken();
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent();
    }

    public boolean isSupportSSOLogin(Activity activity) {
        return true;
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    public void logout(Context context) {
        token.setOpenId(null);
        token.setAccessToken(null, "0");
    }

    public QQToken getQQToken() {
        return token;
    }

    /** Signs in the local account: onComplete gets {ret, openid, access_token, expires_in}. */
    public int login(Activity activity, String scope, final IUiListener listener) {
        String openId = LocalQQAccount.openId();
        String accessToken = LocalQQAccount.accessToken(openId);
        token.setOpenId(openId);
        token.setAccessToken(accessToken, EXPIRES_IN);
        final JSONObject values = new JSONObject();
        try {
            values.put("ret", 0);
            values.put(Constants.PARAM_OPENID, openId);
            values.put(Constants.PARAM_ACCESS_TOKEN, accessToken);
            values.put(Constants.PARAM_EXPIRES_IN, EXPIRES_IN);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        post(() -> listener.onComplete(values));
        return 0;
    }

    /** Sign-in answers without a QQ screen, so there is never a pending result to hand over. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /**
     * An image share (req_type 5) needs an existing imageLocalUrl file; any other share needs a targetUrl.
     * onComplete gets {ret: 0}; otherwise onError.
     */
    public int shareToQQ(Activity activity, Bundle params, final IUiListener listener) {
        boolean ok;
        if (params.getInt("req_type", 1) == 5) {
            String image = params.getString("imageLocalUrl");
            ok = image != null && !image.isEmpty() && new File(image).exists();
        } else {
            String url = params.getString("targetUrl");
            ok = url != null && !url.isEmpty();
        }
        if (ok) {
            final JSONObject values = new JSONObject();
            try {
                values.put("ret", 0);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            post(() -> listener.onComplete(values));
        } else {
            post(() -> listener.onError(new UiError(-6, "分享内容不完整", null)));
        }
        return 0;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
