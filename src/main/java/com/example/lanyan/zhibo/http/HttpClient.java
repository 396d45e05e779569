/*
 * A single shared OkHttpClient with 15 s connect and 30 s read timeouts sits behind getInstance.
 * post sends form fields, while postImage and postListImage send multipart files; each adds the
 * stored token and hands its body to enqueue. enqueue runs the call asynchronously, passes the
 * result to a MyCallback and closes the response afterwards.
 */
package com.example.lanyan.zhibo.http;

import android.content.Context;

import com.example.lanyan.zhibo.utils.SPUtils;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求：一个 OkHttpClient，所有请求都是 POST。
 * Every request also carries the stored login id (SP "token") in the field "token".
 * Callbacks run on OkHttp's thread; callers hand the body to a Handler.
 */
public class HttpClient {

    /** The form field that carries the stored login id. */
    private static final String TOKEN_FIELD = "token";
    /** The multipart field of each uploaded file. */
    private static final String FILE_FIELD = "file";

    /**
     * Created lazily inside the synchronized getInstance, so concurrent first calls still make
     * only one instance.
     */
    private static HttpClient sInstance;

    private final OkHttpClient mClient;
    private Context mContext;

    private HttpClient() {
        mClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    /**
     * The client is shared; the context (for the stored login id) is the latest caller's.
     */
    public static synchronized HttpClient getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new HttpClient();
        }
        // Only the application context is stored, so the shared instance holds no Activity; each
        // call replaces it.
        sInstance.mContext = context.getApplicationContext();
        return sInstance;
    }

    /**
     * success gets a response that is closed as soon as it returns, so the body must be read
     * inside it; an IOException thrown there is routed to failed.
     */
    public interface MyCallback {
        void success(Response response) throws IOException;

        void failed(IOException e);
    }

    /**
     * 表单提交；值为 null 的参数不发送。
     */
    public void post(String url, HashMap<String, String> params, MyCallback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Null values are skipped but empty strings are sent; a "token" key in params is
                // sent alongside the one added below.
                if (entry.getValue() != null) {
                    builder.add(entry.getKey(), entry.getValue());
                }
            }
        }
        builder.add(TOKEN_FIELD, token());
        enqueue(url, builder.build(), callback);
    }

    /**
     * 单张图片上传。
     */
    public void postImage(String url, String path, MyCallback callback) {
        // A null or empty path yields a multipart body that holds only the token.
        postListImage(url, Collections.singletonList(path), callback);
    }

    /**
     * 多张图片上传，空路径跳过。
     */
    public void postListImage(String url, List<String> paths, MyCallback callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart(TOKEN_FIELD, token());
        if (paths != null) {
            for (String path : paths) {
                if (path == null || path.isEmpty()) {
                    continue;
                }
                File file = new File(path);
                String type = URLConnection.guessContentTypeFromName(file.getName());
                // The type comes from the file extension; a name with no known type falls back to
                // application/octet-stream.
                MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                // Every file goes under the same field name, with its own file name as the part's
                // filename.
                builder.addFormDataPart(FILE_FIELD, file.getName(), RequestBody.create(mediaType, file));
            }
        }
        enqueue(url, builder.build(), callback);
    }

    private String token() {
        return SPUtils.getSharedStringData(mContext, "token");
    }

    private void enqueue(String url, RequestBody body, final MyCallback callback) {
        Request request = new Request.Builder().url(url).post(body).build();
        // The call is asynchronous, so this method returns before any response arrives.
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.failed(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (callback == null) {
                    // With no callback the response is still closed, so its connection is
                    // released.
                    response.close();
                    return;
                }
                try {
                    callback.success(response);
                } catch (IOException e) {
                    callback.failed(e);
                } finally {
                    response.close();
                }
            }
        });
    }
}
