/*
 * Lets the user enter an SMS verification code sent to a phone number passed in as an extra.
 * MyInit shows the number, clears the code entry and starts a countdown on countDownTv. Confirming
 * returns the typed code under Api.VERIFICATION_CODE. Tapping the countdown asks loginMethod to
 * send a new code; a successful reply in the handler stores the returned data and runs MyInit
 * again.
 */
package com.example.lanyan.zhibo.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.mymethod.LoginMethod;
import com.example.lanyan.zhibo.utils.CountDownTimerUtils;
import com.example.lanyan.zhibo.utils.PhoneCode;

public class HqyzmActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.tel_tv)
    TextView telTv;
    @BindView(R.id.verify_ed)
    PhoneCode verifyEd;
    @BindView(R.id.count_down_tv)
    TextView countDownTv;
    @BindView(R.id.hqyzm_layout)
    TextView hqyzmLayout;
    private String myVerify = "";
    private String myTel = "";
    private LoginMethod loginMethod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hqyzm);
        ButterKnife.bind(this);
        loginMethod = new LoginMethod(this);
        // getStringExtra returns null for a missing extra, which replaces the empty defaults.
        myVerify = getIntent().getStringExtra("verify");
        myTel = getIntent().getStringExtra("tel");
        MyInit();

    }

    /**
     * Called on creation and after each successful resend, so the text, the entry box and the
     * countdown restart together.
     */
    public void MyInit() {
        telTv.setText("验证码已发送你的手机：" + myTel);
        verifyEd.getCodeClear();
        // A new timer is built on every call.
        CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(countDownTv, 60000, 1000,"#FA7C20");
        mCountDownTimerUtils.start();
    }

    @OnClick({R.id.iv_back, R.id.hqyzm_layout, R.id.count_down_tv})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.hqyzm_layout:
                // The returned extra is what the user typed into verifyEd.
                intent.putExtra("verify", verifyEd.getPhoneCode());
                setResult(Api.VERIFICATION_CODE, intent);
                finish();
                break;
            case R.id.count_down_tv:
                // The handler's case 2 processes the reply to this request.
                loginMethod.myRegMessage(myTel, handler);
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    GeneralEntity dataMessage = JSON.parseObject((String) msg.obj, GeneralEntity.class);
                    if (dataMessage.getCode().equals("200")) {
                        myVerify = dataMessage.getData();
                        MyInit();
                    }
                    // Shown for success and failure alike, with the message from the reply.
                    Toast.makeText(HqyzmActivity.this, dataMessage.getMsg(), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };
}
