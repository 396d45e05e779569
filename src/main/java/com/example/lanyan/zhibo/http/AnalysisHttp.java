package com.example.lanyan.zhibo.http;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Response;

public class AnalysisHttp {

    private final Context mContext;

    public AnalysisHttp(Context context) {
        mContext = context;
    }

    /**
     * The response body text reaches handler with msg.what set to what, so callers switch on the
     * value they passed in.
     */
    public void myPostRegMessage(HashMap hashMap, Handler handler, String url, int what) {
        HttpClient.getInstance(mContext).post(url, hashMap, new HttpClient.MyCallback() {
            @Override
            public void success(Response response) throws IOException {
                // A status 500 or an IOException sends no message, so the caller's handler never
                // runs for those.
                if (response.code() != 500) {
                    Message msg = Message.obtain();
                    msg.obj = response.body().string();
                    msg.what = what;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void failed(IOException e) {

            }
        });
    }


}
