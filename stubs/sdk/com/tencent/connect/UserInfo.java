// Stand-in for the QQ open SDK's profile request (com.tencent.connect.UserInfo): answers the local account's
// profile to a token that sign-in issued to it.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.connect.common.LocalQQAccount;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    /** onComplete gets {ret, nickname, gender, figureurl_qq, figureurl_qq_1, figureurl_qq_2}; a bad token gets onError. */
    public void getUserInfo(final IUiListener listener) {
        String openId = LocalQQAccount.openId();
        Handler main = new Handler(Looper.getMainLooper());
        if (token == null || !token.isSessionValid() || !openId.equals(token.getOpenId())
                || !LocalQQAccount.accessToken(openId).equals(token.getAccessToken())) {
            main.post(() -> listener.onError(new UiError(100016, "access token invalid", null)));
            return;
        }
        final JSONObject info = new JSONObject();
        try {
            info.put("ret", 0);
            info.put("nickname", LocalQQAccount.nickname());
            info.put("gender", LocalQQAccount.gender());
            info.put("figureurl_qq", LocalQQAccount.figureUrl());
            info.put("figureurl_qq_1", LocalQQAccount.figureUrl());
            info.put("figureurl_qq_2", LocalQQAccount.figureUrl());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        main.post(() -> listener.onComplete(info));
    }
}
