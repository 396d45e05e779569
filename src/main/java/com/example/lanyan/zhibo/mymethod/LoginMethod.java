/*
 * Posts the phone-login form requests through the shared HttpClient using the context given at
 * construction. Neither method returns anything. A caller learns the outcome only from a Message
 * on the handler it passes in, and must compare obj against AnalysisHttp.NETWORK_ERROR before
 * treating it as a JSON body.
 */
package com.example.lanyan.zhibo.mymethod;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.example.lanyan.zhibo.http.AnalysisHttp;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.http.HttpClient;
import com.example.lanyan.zhibo.utils.MyToast;
import com.example.lanyan.zhibo.utils.SPUtils;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Response;

/**
 * Sends the SMS-code and login requests. Replies reach the caller's handler as raw body strings:
 * what=2 for the code, what=1 for login (a network failure as AnalysisHttp.NETWORK_ERROR).
 */
public class LoginMethod {

    /**
     * Used both to get the HttpClient instance and to read the saved yqm preference.
     */
    private final Context mContext;

    public LoginMethod(Context context) {
        mContext = context;
    }

    public void myRegMessage(String tel, final Handler handler) {
        // An empty number shows a toast and sends neither a request nor a handler message. A null
        // tel throws here.
        if (tel.isEmpty()) {
            MyToast.MyStringToast("手机号码不能为空！");
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("tel", tel);
            HttpClient.getInstance(mContext).post(Api.REG_MESSAGE_URL, map, new HttpClient.MyCallback() {
                @Override
                public void success(Response response) throws IOException {
                    // A 500 reply sends no message, so the handler may never hear back; a network
                    // failure reaches it as AnalysisHttp.NETWORK_ERROR.
                    if (response.code() != 500) {
                        Message msg = Message.obtain();
                        // Any status other than 500 is forwarded as it is, so a body from a 404 or
                        // 401 reaches the handler just like a normal reply.
                        msg.obj = response.body().string();
                        msg.what = 2;
                        handler.sendMessage(msg);
                    }
                }

                @Override
                public void failed(IOException e) {
                    Message msg = Message.obtain();
                    msg.obj = AnalysisHttp.NETWORK_ERROR;
                    msg.what = 2;
                    handler.sendMessage(msg);
                }
            });
        }
    }

    /**
     * Unlike myRegMessage, this checks neither tel nor the code for emptiness. Both are posted
     * exactly as given.
     */
    public void myLogin(String tel, String myVerify, final Handler handler) {
        HashMap<String, String> map = new HashMap<>();
        map.put("tel", tel);
        map.put("verify", myVerify);
        // Whatever string is stored under "yqm" in shared preferences is sent along with the
        // login.
        map.put("yqm", SPUtils.getSharedStringData(mContext, "yqm"));

        HttpClient.getInstance(mContext).post(Api.LOGIN_URL, map, new HttpClient.MyCallback() {
            @Override
            public void success(Response response) throws IOException {
                // Same 500 rule as the code request: that status sends nothing to the handler.
                if (response.code() != 500) {
                    Message msg = Message.obtain();
                    msg.obj = response.body().string();
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void failed(IOException e) {
                // Reported under the same what as a real reply, so the handler tells the two apart
                // only by the obj value.
                Message msg = Message.obtain();
                msg.obj = AnalysisHttp.NETWORK_ERROR;
                msg.what = 1;
                handler.sendMessage(msg);
            }
        });
    }


}
