/*
 * Sets up the WeChat API on each create and skips the screen when a stored login exists. Phone
 * login has a fixed sequence: myRegMessage replies to the handler with what 2, HqyzmActivity is
 * then started for a result, its returned code goes to myLogin, and myLogin replies with what 1.
 * The login data is then saved and myNext chooses the next screen. The QQ and Zfb buttons only
 * start other activities; when this screen comes back to the front and a login is stored,
 * onRestart closes it.
 */
package com.example.lanyan.zhibo.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.bean.LoginBean;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.mymethod.LoginMethod;
import com.example.lanyan.zhibo.tencent.TencentLoginActivity;
import com.example.lanyan.zhibo.utils.DataUtils;
import com.example.lanyan.zhibo.utils.SPUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 登录（启动页）：手机号 + 短信验证码，或微信、QQ、支付宝登录。
 * A stored login goes straight on to MainActivity.
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * WeChat API object, also used for binding (BangDingActivity) and sharing (MyShare).
     */
    public static IWXAPI mApi;

    @BindView(R.id.tel_ed)
    EditText telEd;
    @BindView(R.id.hqyzm_layout)
    TextView hqyzmLayout;

    private LoginMethod loginMethod;
    private String myTel = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static API object is created and registered before the login check, so it exists
        // even when this screen finishes at once.
        mApi = WXAPIFactory.createWXAPI(this, Api.APP_ID, true);
        mApi.registerApp(Api.APP_ID);
        // 已登录：直接进入主页
        if (isLogin()) {
            MainActivity.startAction(this);
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        loginMethod = new LoginMethod(this);
    }

    /**
     * Back here after a third-party screen has signed the user in: this screen is done.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (isLogin()) {
            finish();
        }
    }

    private boolean isLogin() {
        // Logged in means the stored login config has a non-empty id.
        return !DataUtils.getLoginConfig(this).getId().isEmpty();
    }

    @OnClick({R.id.hqyzm_layout, R.id.wx_layout, R.id.qq_layout, R.id.zfb_layout})
    public void onViewClicked(View view) {
        // Only the QQ and Zfb branches use this Intent.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.hqyzm_layout:
                // The trimmed number is kept in myTel because onActivityResult and the handler
                // both need it later.
                myTel = telEd.getText().toString().trim();
                loginMethod.myRegMessage(myTel, handler);
                break;
            case R.id.wx_layout:
                if (mApi.isWXAppInstalled()) {
                    SendAuth.Req req = new SendAuth.Req();
                    // Only sends the authorization request; nothing here handles the WeChat
                    // response.
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test_neng";
                    mApi.sendReq(req);
                } else {
                    Toast.makeText(LoginActivity.this, "用户未安装微信", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.qq_layout:
                intent.setClass(LoginActivity.this, TencentLoginActivity.class);
                startActivity(intent);
                break;
            case R.id.zfb_layout:
                intent.setClass(LoginActivity.this, ZfbLoginActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // HqyzmActivity hands back the typed code.
        if (resultCode == Api.VERIFICATION_CODE && data != null) {
            loginMethod.myLogin(myTel, data.getStringExtra("verify"), handler);
        }
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Parsed before the switch, so every message sent to this handler must carry a JSON
            // string in obj.
            GeneralEntity data = JSON.parseObject((String) msg.obj, GeneralEntity.class);
            switch (msg.what) {
                case 1:/**登录*/
                    // A code of "200" is the only success. Any other code shows the server's msg
                    // and saves nothing.
                    if (data.getCode().equals("200")) {
                        LoginBean loginBean = JSON.parseObject(data.getData(), LoginBean.class);
                        DataUtils.setLoginConfig(LoginActivity.this, loginBean);
                        // Uses reg_status from the parsed login data to choose the next screen.
                        myNext(loginBean.getReg_status());
                    } else {
                        Toast.makeText(LoginActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 2:/**验证码*/
                    if (data.getCode().equals("200")) {
                        Intent intent = new Intent(LoginActivity.this, HqyzmActivity.class);
                        intent.putExtra("tel", myTel);
                        intent.putExtra("verify", data.getData());
                        // The data from the reply is passed to HqyzmActivity as "verify", next to
                        // the phone number.
                        startActivityForResult(intent, Api.VERIFICATION_CODE);
                    }
                    // The server message is shown on success and on failure alike.
                    Toast.makeText(LoginActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * A new user ("0") goes on to complete the profile (the phone is already verified); otherwise
     * the home screen, plus the course a shared link asked for before the login (SP "myId").
     */
    private void myNext(String regStatus) {
        if ("0".equals(regStatus)) {
            startActivity(new Intent(this, WanShanXxActivity.class));
        } else {
            MainActivity.startAction(this);
            // myId is cleared before the course screen opens, so a stored link opens its course
            // only once.
            String myId = SPUtils.getSharedStringData(this, "myId");
            if (!myId.isEmpty()) {
                SPUtils.setSharedStringData(this, "myId", "");
                startActivity(new Intent(this, CourseXqActivity.class).putExtra("mid", myId));
            }
        }
        // Finishes on both paths, so this screen is not left in the back stack.
        finish();
    }
}
