package com.example.lanyan.zhibo.http;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Response;

public class AnalysisHttp {

    /** What a caller's handler gets when the request fails on the network: an error reply with no data. */
    public static final String NETWORK_ERROR = "{\"code\":\"0\",\"msg\":\"网络错误~！\"}";

    private final Context mContext;

    public AnalysisHttp(Context context) {
        mContext = context;
    }

    /**
     * The response body text reaches handler with msg.what set to what, so callers switch on the
     * value they passed in. A network failure reaches it the same way, as NETWORK_ERROR.
     */
    public void myPostRegMessage(HashMap hashMap, Handler handler, String url, int what) {
        HttpClient.getInstance(mContext).post(url, hashMap, new HttpClient.MyCallback() {
            @Override
            public void success(Response response) throws IOException {
                // A status 500 sends no message, so the caller's handler never runs for it.
                if (response.code() != 500) {
                    Message msg = Message.obtain();
                    msg.obj = response.body().string();
                    msg.what = what;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void failed(IOException e) {
                Message msg = Message.obtain();
                msg.obj = NETWORK_ERROR;
                msg.what = what;
                handler.sendMessage(msg);
            }
        });
    }


}
