/*
 * Runs an authorization through AuthTask and then logs in or binds with the server. onCreate posts
 * an empty request to ZFB_INFOSTR_URL, and its reply (what 1) is the auth info string.
 * AuthTask.authV2 consumes that string on a worker thread, and its result map returns as what 2. A
 * successful result posts the auth code and stored id to ZFB_LOGIN_URL, answered as what 3. A
 * failed authorization or a non-200 login reply toasts and closes the screen.
 */
package com.example.lanyan.zhibo.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.AuthTask;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.bean.ZfbSqBean;
import com.example.lanyan.zhibo.http.AnalysisHttp;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.utils.DataUtils;
import com.example.lanyan.zhibo.utils.MyToast;
import com.example.lanyan.zhibo.zfbapi.AuthResult;

import java.util.HashMap;
import java.util.Map;

public class ZfbLoginActivity extends AppCompatActivity {


    private AnalysisHttp analysisHttp;
    /**
     * Id read from the stored login config in onCreate. It is sent as userid, and case 3 checks
     * whether it is empty to choose between just closing and routing onward.
     */
    String userId = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zfb_login);

        analysisHttp = new AnalysisHttp(ZfbLoginActivity.this);
        userId = DataUtils.getLoginConfig(ZfbLoginActivity.this).getId();

        HashMap<String, String> map = new HashMap<>();
        // No parameters are sent; the reply body reaches case 1 as the auth info string.
        analysisHttp.myPostRegMessage(map, handler, Api.ZFB_INFOSTR_URL, 1);
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    final String dataZfb = (String) msg.obj;
                    Runnable authRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // 构造AuthTask 对象
                            AuthTask authTask = new AuthTask(ZfbLoginActivity.this);
                            // 调用授权接口，获取授权结果
                            Map<String, String> result = authTask.authV2(dataZfb, false);
                            // authV2 runs on the worker thread, so its result is posted back to
                            // handler as what 2 for handling on the main thread.
                            Message msg = new Message();
                            msg.what = 2;
                            msg.obj = result;
                            handler.sendMessage(msg);
                        }
                    };

                    // 在子线程中执行授权
                    Thread authThread = new Thread(authRunnable);
                    authThread.start();
                    break;
                case 2:{
                    AuthResult authResult = new AuthResult((Map<String, String>)msg.obj, true);
                    // Success needs both the status "9000" and the result code "200"; anything
                    // else closes the screen.
                    if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 授权成功
                        MyToast.MyStringToast("授权成功");
                        HashMap<String, String> map = new HashMap<>();
                        // The auth code from the result goes out as app_auth_token, with the
                        // stored id as userid.
                        map.put("app_auth_token",authResult.getAuthCode());
                        map.put("userid",userId);
                        analysisHttp.myPostRegMessage(map, handler, Api.ZFB_LOGIN_URL, 3);
                    } else {
                        MyToast.MyStringToast("授权失败");
                        finish();
                    }
                    break;}
                case 3:{
                    GeneralEntity data = JSON.parseObject((String) msg.obj, GeneralEntity.class);
                    // A failed reply shows its message and closes the screen, as a failed
                    // authorization does.
                    if (!"200".equals(data.getCode())) {
                        MyToast.MyStringToast(data.getMsg());
                        finish();
                        break;
                    }
                    // With a stored id the screen just closes. Without one, the reply data is
                    // saved via setZfbLoginConfig and routed by reg_status: "0" opens
                    // PhotoLoginActivity, and any other value opens MainActivity.
                    if(!userId.isEmpty()){
                        finish();
                    }else {
                        ZfbSqBean loginDataBean = JSON.parseObject(data.getData(), ZfbSqBean.class);
                        DataUtils.setZfbLoginConfig(ZfbLoginActivity.this,loginDataBean);

                        if(loginDataBean.getReg_status().equals("0")){
                            Intent intent = new Intent();
                            intent.setClass(ZfbLoginActivity.this, PhotoLoginActivity.class);
                            startActivity(intent);
                            finish();
                        }else {
                            MainActivity.startAction(ZfbLoginActivity.this);
                            finish();
                        }
                    }
                    break;}
            }
        }
    };


}
