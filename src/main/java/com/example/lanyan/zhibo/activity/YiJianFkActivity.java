/*
 * Collects feedback text, a phone number and picked image paths, then submits them in two steps.
 * Picked paths from onActivityResult are kept in list, ahead of a trailing empty entry, and
 * mAdapter shows them in a 4-span grid. Tapping submit hands list and handler to
 * WanShanXxMethod.myListUpload. A what-2 reply with code "200" supplies the img value, and the
 * form is then posted through myLogin. Its what-1 reply is toasted and closes the screen on code
 * "200". Both replies are handled by handler on the main thread.
 */
package com.example.lanyan.zhibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.adapter.ImgAdapter;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.http.HttpClient;
import com.example.lanyan.zhibo.mymethod.WanShanXxMethod;
import com.example.lanyan.zhibo.utils.CustomAnimation;
import com.example.lanyan.zhibo.utils.MyToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Response;

public class YiJianFkActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tijiao_layout)
    TextView tijiaoLayout;
    @BindView(R.id.content_ed)
    EditText contentEd;
    @BindView(R.id.irc)
    RecyclerView mRecyclerView;

    private ImgAdapter mAdapter;

    private WanShanXxMethod wanShanXxMethod;

    /**
     * Image paths shown by mAdapter. initAdapter seeds it with one empty string, and
     * onActivityResult puts an empty string back at the end while the list holds at most 9
     * entries.
     */
    List<String> list = new ArrayList<>();
    @BindView(R.id.tel_ed)
    EditText telEd;

    /**
     * Comma-joined paths from the latest picker result only, rebuilt on each result.
     */
    private StringBuffer myImages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yi_jian_fk);

        ButterKnife.bind(this);
        wanShanXxMethod = new WanShanXxMethod(YiJianFkActivity.this);
        initAdapter();
    }

    private void initAdapter() {
        // This empty string is the placeholder entry that onActivityResult removes before it
        // appends picked paths.
        list.add("");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ImgAdapter(R.layout.item_yi_jian_fk, list);
        mAdapter.openLoadAnimation(new CustomAnimation());
        mRecyclerView.setAdapter(mAdapter);

        // Replaces the linear manager set above, so items lay out in a vertical grid of 4 spans.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, OrientationHelper.VERTICAL));

    }

    @OnClick({R.id.iv_back, R.id.tijiao_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tijiao_layout:
                // list goes out as is, including any trailing empty entry, and the result comes
                // back through handler.
                wanShanXxMethod.myListUpload(list,handler);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Api.REQUEST_CODE) {
            if (data == null) {
                MyToast.MyStringToast("取消选择");
            } else {
                List<String> pathList = data.getStringArrayListExtra("result");
                // Drops the last entry, which is the placeholder when one is present, so new paths
                // land before it is re-added.
                list.remove(list.size() - 1);
                for (String url : pathList) {
                    list.add(url);
                }
                // Re-adds the placeholder only while the list has at most 9 entries. For example,
                // 7 paths plus 2 picked gives 9, so it grows to 10 entries, while 8 plus 2 gives
                // 10 and none is added.
                if(list.size()<=9){
                    list.add("");
                }
                mAdapter.setNewData(list);

                // Empty paths are skipped and the final comma is cut, so picks a and b yield
                // "a,b", and no picks leave an empty buffer.
                myImages = new StringBuffer();
                for (String s:pathList) {
                    if(!s.isEmpty()){
                        myImages.append(s);
                        myImages.append(",");
                    }
                }
                if(myImages.length()>0){
                    myImages.deleteCharAt(myImages.length()-1);
                }
            }
        }
    }
    /**
     * Created while the activity is constructed, so it is bound to the main looper and its cases
     * run on the UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // what 1 is the feedback post reply from myLogin. The screen closes only on
                    // code "200"; any other code just shows its message.
                    GeneralEntity data = JSON.parseObject((String) msg.obj, GeneralEntity.class);
                    Toast.makeText(YiJianFkActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                    if(data.getCode().equals("200")){
                        finish();
                    }
                    break;
                case 2:
                    // what 2 carries the upload reply. On code "200" its data becomes img next to
                    // the typed content and phone number, and the form is posted via myLogin.
                    GeneralEntity dataImg = JSON.parseObject((String) msg.obj, GeneralEntity.class);
                    if(dataImg.getCode().equals("200")){
                        HashMap<String, String> map = new HashMap<>();
                        map.put("content",contentEd.getText().toString());
                        map.put("img",dataImg.getData());
                        map.put("tel",telEd.getText().toString());
                        myLogin(map, handler);
                    }else {
                        Toast.makeText(YiJianFkActivity.this, dataImg.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    break;
            }
        }
    };
    /**
     * Posts the map to FEEDBACK_URL and hands the raw body to the handler as what 1. On an
     * IOException a toast is posted to the main thread and the screen stays open.
     */
    public void myLogin(HashMap<String, String> map, final Handler handler) {
        HttpClient.getInstance(YiJianFkActivity.this).post(Api.FEEDBACK_URL, map, new HttpClient.MyCallback() {
            @Override
            public void success(Response response) throws IOException {
                // The body is read in the callback, and only its text is handed to handler.
                Message msg = Message.obtain();
                msg.obj = response.body().string();
                msg.what = 1;
                handler.sendMessage(msg);
            }

            @Override
            public void failed(IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(YiJianFkActivity.this, "网络错误~！", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
