/*
 * Lets the user write a review for the item whose id arrives in the intent, sends it with
 * AnalysisHttp, and closes with a result once the server accepts it. Clicks go to onViewClicked.
 * The network reply comes back as message 1 on the handler, which parses it and decides whether to
 * finish.
 */
package com.example.lanyan.zhibo.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.http.AnalysisHttp;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.utils.MyToast;

import java.util.HashMap;

/**
 * 去评价：extra "id" 为课程 id；提交成功后返回 Api.EVALUATE_CODE。
 */
public class QuPingJiaActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.content_ed)
    EditText contentEd;
    @BindView(R.id.que_ren_layout)
    TextView queRenLayout;

    /**
     * Replaced in onCreate by the "id" extra, which is null when the caller omits it.
     */
    private String myId = "";
    private AnalysisHttp analysisHttp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qu_ping_jia);
        ButterKnife.bind(this);
        titleTv.setText("评价");
        myId = getIntent().getStringExtra("id");
        analysisHttp = new AnalysisHttp(this);
    }

    @OnClick({R.id.iv_back, R.id.que_ren_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.que_ren_layout:
                // Trimmed so that input made only of spaces counts as empty; it is rejected with a
                // toast and nothing is sent.
                String content = contentEd.getText().toString().trim();
                if (content.isEmpty()) {
                    MyToast.MyStringToast("评价内容不能为空！");
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("id", myId);
                    map.put("content", content);
                    // The last argument, 1, is the what value the reply carries; it must match
                    // case 1 in handler.
                    analysisHttp.myPostRegMessage(map, handler, Api.INSERT_COMMENT_URL, 1);
                }
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    GeneralEntity data = JSON.parseObject((String) msg.obj, GeneralEntity.class);
                    // The server's message is shown on success and on failure alike. Only code
                    // "200" sets Api.EVALUATE_CODE as the result and closes the screen; otherwise
                    // the user stays and can resubmit.
                    MyToast.MyStringToast(data.getMsg());
                    if (data.getCode().equals("200")) {
                        setResult(Api.EVALUATE_CODE, new Intent());
                        finish();
                    }
                    break;
            }
        }
    };
}
