/*
 * Lets a user bind a phone number. One button sends a verification-code request for the typed
 * number, the confirm button posts the number and code to Api.BIND_PHONE_URL, and a skip button
 * opens MainActivity. Both requests report back through the same handler, which parses msg.obj as
 * JSON into GeneralEntity and branches on msg.what. When the bind request replies with "200", it
 * opens WanShanXxActivity and finishes; the message of every reply is shown as a toast.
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
import com.example.lanyan.zhibo.mymethod.LoginMethod;
import com.example.lanyan.zhibo.utils.CountDownTimerUtils;
import com.example.lanyan.zhibo.utils.MyToast;

import java.util.HashMap;

/**
 * 绑定手机号：首次第三方登录后绑定手机，然后完善资料（WanShanXxActivity）；跳过则进入主页。
 */
public class PhotoLoginActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tel_ed)
    EditText telEd;
    @BindView(R.id.verify_ed)
    EditText verifyEd;
    @BindView(R.id.count_down_tv)
    TextView countDownTv;
    @BindView(R.id.que_ren_layout)
    TextView queRenLayout;

    /**
     * Handles the verification-code request; it receives the handler so it can report back through
     * handleMessage.
     */
    private LoginMethod loginMethod;
    private AnalysisHttp analysisHttp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_login);
        ButterKnife.bind(this);
        titleTv.setText("绑定手机号");
        loginMethod = new LoginMethod(this);
        analysisHttp = new AnalysisHttp(this);
    }

    @OnClick({R.id.iv_back, R.id.count_down_tv, R.id.que_ren_layout, R.id.tg_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.count_down_tv:
                // The number is passed trimmed but is not checked for emptiness here, unlike in
                // the confirm branch.
                loginMethod.myRegMessage(telEd.getText().toString().trim(), handler);
                break;
            case R.id.que_ren_layout:
                // The phone number is checked before the code, so only the first missing field is
                // reported.
                if (telEd.getText().toString().trim().isEmpty()) {
                    MyToast.MyStringToast("手机号码不能为空！");
                } else if (verifyEd.getText().toString().trim().isEmpty()) {
                    MyToast.MyStringToast("验证码不能为空！");
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("tel", telEd.getText().toString().trim());
                    map.put("verify", verifyEd.getText().toString().trim());
                    // Request tag 1 selects the bind branch in handleMessage.
                    analysisHttp.myPostRegMessage(map, handler, Api.BIND_PHONE_URL, 1);
                }
                break;
            case R.id.tg_layout:/**跳过*/
                // Skipping goes straight to MainActivity and finishes this screen, so Back does
                // not return to it.
                MainActivity.startAction(this);
                finish();
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Parsing runs before the switch, so every message, whatever its what value, must
            // carry a JSON string in obj.
            GeneralEntity data = JSON.parseObject((String) msg.obj, GeneralEntity.class);
            switch (msg.what) {
                case 1:/**绑定手机号*/
                    if (data.getCode().equals("200")) {
                        startActivity(new Intent(PhotoLoginActivity.this, WanShanXxActivity.class));
                        finish();
                    }
                    // The server message is shown whether or not the code was "200"; on success
                    // the screen has already started finishing.
                    MyToast.MyStringToast(data.getMsg());
                    break;
                case 2:/**验证码*/
                    if (data.getCode().equals("200")) {
                        // The countdown on count_down_tv starts only when this reply has code
                        // "200".
                        new CountDownTimerUtils(countDownTv, 60000, 1000, "#FA7C20").start();
                    }
                    MyToast.MyStringToast(data.getMsg());
                    break;
            }
        }
    };
}
