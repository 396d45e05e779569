/*
 * Posts a profile form and image uploads through the shared HttpClient and reports each result to
 * a Handler supplied by the caller. myLogin posts the caller's map to the perfect-information
 * endpoint and answers with what=1. myUpload and myListUpload both send to the upload endpoint,
 * one with a single image string and one with a list, and both answer with what=2. A handler
 * therefore can't tell from what alone which upload replied. A status of 500 sends no message, any
 * other status forwards the body string, and an IOException forwards AnalysisHttp.NETWORK_ERROR.
 */
package com.example.lanyan.zhibo.mymethod;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.example.lanyan.zhibo.http.AnalysisHttp;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.http.HttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Response;

public class WanShanXxMethod {

    /**
     * Only used to obtain the HttpClient instance for each request.
     */
    private final Context mContext;

    public WanShanXxMethod(Context context) {
        mContext = context;
    }

    /**
     * The map is posted unchanged, so the caller must put every required form field into it.
     */
    public void myLogin(HashMap<String, String> map, final Handler handler) {
        HttpClient.getInstance(mContext).post(Api.PERFECT_INFORMATION_URL, map, new HttpClient.MyCallback() {
            @Override
            public void success(Response response) throws IOException {
                // A 500 reply sends no message, so callers must not rely on getting one. An
                // IOException reaches them as AnalysisHttp.NETWORK_ERROR.
                if (response.code() != 500) {
                    Message msg = Message.obtain();
                    msg.obj = response.body().string();
                    msg.what = 1;
                    handler.sendMessage(msg);
                }

            }

            @Override
            public void failed(IOException e) {
                Message msg = Message.obtain();
                msg.obj = AnalysisHttp.NETWORK_ERROR;
                msg.what = 1;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * The image string is handed to HttpClient.postImage as it is.
     */
    public void myUpload(String img, final Handler handler) {
        HttpClient.getInstance(mContext).postImage(Api.UPLOAD_URL, img, new HttpClient.MyCallback() {
            @Override
            public void success(Response response) throws IOException {
                // Same 500 rule as myLogin. A 404 body, for example, is still forwarded as a
                // what=2 reply.
                if (response.code() != 500) {
                    Message msg = Message.obtain();
                    msg.obj = response.body().string();
                    msg.what = 2;
                    handler.sendMessage(msg);
                }

            }

            @Override
            public void failed(IOException e) {
                // Uses what=2 like a successful upload, so the handler must check obj for
                // NETWORK_ERROR before parsing.
                Message msg = Message.obtain();
                msg.obj = AnalysisHttp.NETWORK_ERROR;
                msg.what = 2;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * The whole list goes out in a single request, so the handler gets at most one message for all
     * the images.
     */
    public void myListUpload(List<String> img, final Handler handler) {
        HttpClient.getInstance(mContext).postListImage(Api.UPLOAD_URL, img, new HttpClient.MyCallback() {
            @Override
            public void success(Response response) throws IOException {
                // A 500 reply to the list upload is dropped just like the single-image one.
                if (response.code() != 500) {
                    Message msg = Message.obtain();
                    msg.obj = response.body().string();
                    msg.what = 2;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void failed(IOException e) {
                // One failure message covers the whole list. No per-image result is reported.
                Message msg = Message.obtain();
                msg.obj = AnalysisHttp.NETWORK_ERROR;
                msg.what = 2;
                handler.sendMessage(msg);
            }
        });
    }
}
