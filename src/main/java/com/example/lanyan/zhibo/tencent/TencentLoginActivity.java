/*
 * Runs a QQ login as soon as the screen opens and turns its result into an app login or an account
 * binding. onCreate reads the stored user id, creates the Tencent instance and calls login(). The
 * SDK's answer comes back through onActivityResult into loginListener, which sets the token,
 * fetches the QQ profile and posts openid, avatar, nickname and userid to the QQ login URL. The
 * handler reads the server reply and closes the screen, or first stores the login data and opens
 * the next screen. The userId read in onCreate is what decides, in the handler, between binding
 * and a fresh login.
 */
package com.example.lanyan.zhibo.tencent;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.MainActivity;
import com.example.lanyan.zhibo.activity.PhotoLoginActivity;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.bean.WxLoginBean;
import com.example.lanyan.zhibo.http.AnalysisHttp;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.utils.DataUtils;
import com.example.lanyan.zhibo.utils.MyToast;
import com.tencent.connect.UserInfo;
import com.tencent.connect.common.Constants;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TencentLoginActivity extends AppCompatActivity {

    private Tencent mTencent;
    /**
     * Filled in onCreate from the stored login data; the handler treats a non-empty value as
     * binding QQ to that signed-in account.
     */
    String userId = "";
    private AnalysisHttp analysisHttp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tencent_login);
        analysisHttp = new AnalysisHttp(TencentLoginActivity.this);
        userId = DataUtils.getLoginConfig(TencentLoginActivity.this).getId();
        // Must be created before login() runs, because login() and the listeners all go through
        // mTencent.
        mTencent = Tencent.createInstance(Api.QQ_APP_ID, getApplicationContext(), Api.QQ_APP_AUTHORITIES);
        login();
    }

    public void login() {
        // Login starts only when the installed client supports SSO login.
        if (mTencent.isSupportSSOLogin(TencentLoginActivity.this)) {
            // A still-valid session is logged out first, so login starts from no session.
            if (mTencent.isSessionValid()) {
                mTencent.logout(TencentLoginActivity.this);
            }
            mTencent.login(TencentLoginActivity.this, "all", loginListener);
        }
    }


    /**
     * BaseUiListener.onComplete rejects a null or empty response before this doComplete runs, so
     * values here always holds at least one key.
     */
    IUiListener loginListener = new BaseUiListener() {
        @Override
        protected void doComplete(JSONObject values) {
            try {
                String strAccessToken = values.getString(Constants.PARAM_ACCESS_TOKEN);
                final String strExpiresIn = values.getString(Constants.PARAM_EXPIRES_IN);
                final String strOpenid = values.getString(Constants.PARAM_OPENID);

                // The openid and the token must be set on the shared QQToken before UserInfo is
                // built from it, or the profile request has no credentials.
                mTencent.getQQToken().setOpenId(strOpenid);
                mTencent.getQQToken().setAccessToken(strAccessToken, strExpiresIn);

                UserInfo mInfo = new UserInfo(TencentLoginActivity.this, mTencent.getQQToken());

                mInfo.getUserInfo(new IUiListener() {
                    @Override
                    public void onComplete(Object o) {
                        try {
                            Log.i("lgq", "......  " + o.toString());
                            JSONObject obj = new JSONObject(o.toString());
                            final String nickname = obj.getString("nickname");
                            final String avatar = obj.getString("figureurl_qq");
                            // The server request sends the QQ openid, avatar and nickname together
                            // with the local userid, which is empty on a fresh login.
                            HashMap<String, String> map = new HashMap<>();
                            map.put("openid", strOpenid);
                            map.put("figureurl_qq", avatar);
                            map.put("nickname", nickname);
                            map.put("userid", userId);

                            // The reply arrives in the handler below with what = 1.
                            analysisHttp.myPostRegMessage(map, handler, Api.QQ_LOGIN_URL, 1);

                        } catch (JSONException e) {

                        }
                    }

                    @Override
                    public void onError(UiError uiError) {

                    }

                    @Override
                    public void onCancel() {


                    }
                });

            } catch (Exception e) {

            }
        }
    };

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message is parsed as a GeneralEntity JSON string before its what value is
            // checked.
            GeneralEntity data = JSON.parseObject((String) msg.obj, GeneralEntity.class);
            switch (msg.what) {
                //注册
                case 1:
                    // A failed reply (or network failure) shows its message and closes the screen.
                    if (!"200".equals(data.getCode())) {
                        MyToast.MyStringToast(data.getMsg());
                        finish();
                        break;
                    }
                    //如果用户id非空，表示绑定成功直接关闭当前Activity，防止跳页面
                    if (!userId.isEmpty()) {
                        finish();
                    } else {
                        // The data field is itself a JSON string; saving it with setWxLoginConfig
                        // stores the id, avatar and token under the same keys a WeChat login uses.
                        WxLoginBean loginDataBean = JSON.parseObject(data.getData(), WxLoginBean.class);
                        DataUtils.setWxLoginConfig(TencentLoginActivity.this, loginDataBean);
                        //如果是注册的跳转到完善资料
                        if (loginDataBean.getReg_status().equals("0")) {
                            Intent intent = new Intent();
                            intent.setClass(TencentLoginActivity.this, PhotoLoginActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            MainActivity.startAction(TencentLoginActivity.this);
                            finish();
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the login and app-bar request codes are passed to the SDK, so loginListener sees
        // only the results of mTencent.login.
        if (requestCode == Constants.REQUEST_LOGIN ||
                requestCode == Constants.REQUEST_APPBAR) {
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Casts the response to JSONObject; a null or key-less response shows a failure toast and
     * closes the screen, and so does a cancel, while onError does nothing.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            if (null == response) {
                MyToast.MyStringToast("授权失败");
                finish();
                return;
            }
            JSONObject jsonResponse = (JSONObject) response;
            if (null != jsonResponse && jsonResponse.length() == 0) {
                MyToast.MyStringToast("授权失败");
                finish();
                return;
            }
            MyToast.MyStringToast("授权成功");
            doComplete((JSONObject) response);
        }

        /**
         * Empty hook that loginListener overrides; it runs only after the response checks in
         * onComplete pass.
         */
        protected void doComplete(JSONObject values) {

        }

        @Override
        public void onError(UiError e) {

        }

        @Override
        public void onCancel() {
            MyToast.MyStringToast("授权失败");
            finish();
        }
    }
}
