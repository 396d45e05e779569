/*
 * Shows and changes which WeChat, QQ and Alipay accounts are bound to the user. On create it
 * requests the user record, and the reply reaches the handler as what 2. That reply sets each
 * switch from the stored ids, and only then are the switch listeners attached. Turning a switch on
 * starts that service's own sign-in flow. Turning one off posts an unbind request with a type
 * code, and its reply comes back as what 1, which only shows the server message.
 */
package com.example.lanyan.zhibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.bean.UserInfoBean;
import com.example.lanyan.zhibo.http.AnalysisHttp;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.tencent.TencentLoginActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;

public class BangDingActivity extends AppCompatActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.wx_switch)
    Switch wxSwitch;
    @BindView(R.id.qq_switch)
    Switch qqSwitch;
    @BindView(R.id.zfb_switch)
    Switch zfbSwitch;
    @BindView(R.id.iv_back)
    LinearLayout ivBack;

    /**
     * Used for both requests here; each call names the handler and the what code under which the
     * reply string is delivered.
     */
    private AnalysisHttp analysisHttp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bang_ding);
        ButterKnife.bind(this);
        analysisHttp = new AnalysisHttp(this);

        //获取绑定信息
        HashMap<String, String> map = new HashMap<>();
        // The switches have no listeners until this reply succeeds, so toggling them before then
        // sends nothing.
        analysisHttp.myPostRegMessage(map, handler, Api.USER_INFO_URL, 2);
    }

    //微信绑定
    private void myWxSwitch() {
        wxSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // mApi is static state held by LoginActivity and can be null here; both a null
                    // API and a missing WeChat app end in a toast instead of a request.
                    if (LoginActivity.mApi != null && LoginActivity.mApi.isWXAppInstalled()) {
                        LoginActivity.mApi.registerApp(Api.APP_ID);
                        final SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "wechat_sdk_demo_test_neng";
                        LoginActivity.mApi.sendReq(req);
                    } else {
                        Toast.makeText(BangDingActivity.this, "用户未安装微信", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Unbind type codes used on this screen are "1" for WeChat, "2" for Alipay and
                    // "3" for QQ.
                    myTypeUnbound("1");
                }
            }
        });
    }

    //QQ绑定
    private void myQqSwitch() {
        qqSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Started with startActivity, not for a result, so this screen is not told the
                    // outcome and does not re-read the bound state when the user returns.
                    startActivity(new Intent(BangDingActivity.this, TencentLoginActivity.class));
                } else {
                    myTypeUnbound("3");
                }
            }
        });
    }

    //支付宝绑定
    private void myZfbSwitch() {
        zfbSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    startActivity(new Intent(BangDingActivity.this, ZfbLoginActivity.class));
                } else {
                    myTypeUnbound("2");
                }
            }
        });
    }

    /**
     * The type code is the only form field; the reply comes back as what 1, which toasts the
     * message and leaves the switch in whatever position the user set.
     */
    public void myTypeUnbound(String types) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", types);
        analysisHttp.myPostRegMessage(map, handler, Api.UNBOUND_URL, 1);
    }

    /**
     * Created on the activity's thread with the no-argument constructor, so messages are handled
     * on the main looper. Every msg.obj is expected to be the reply's JSON string, and it is
     * parsed into GeneralEntity before the what switch.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            GeneralEntity data = JSON.parseObject((String) msg.obj, GeneralEntity.class);

            switch (msg.what) {
                case 1:
                    Toast.makeText(BangDingActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    // A failed reply (or network failure) carries no user info.
                    if (!"200".equals(data.getCode())) {
                        Toast.makeText(BangDingActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // The data field holds the user record as a nested JSON string, so it is
                    // parsed a second time.
                    UserInfoBean userInfoBean = JSON.parseObject(data.getData(), UserInfoBean.class);
                    // myInit must run before the listeners are attached: setChecked calls an
                    // attached OnCheckedChangeListener whenever the state changes, so the reverse
                    // order would start a bind or unbind for a switch just from showing its stored
                    // state.
                    myInit(userInfoBean);
                    myWxSwitch();
                    myQqSwitch();
                    myZfbSwitch();
                    break;
            }
        }
    };

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void myInit(UserInfoBean userInfoBean) {
        // "0" means not bound. Any other value, such as a real openid, turns the switch on.
        if (userInfoBean.getOpenid().equals("0")) {
            wxSwitch.setChecked(false);
        } else {
            wxSwitch.setChecked(true);
        }

        if (userInfoBean.getQq_openid().equals("0")) {
            qqSwitch.setChecked(false);
        } else {
            qqSwitch.setChecked(true);
        }

        if (userInfoBean.getAlipay().equals("0")) {
            zfbSwitch.setChecked(false);
        } else {
            zfbSwitch.setChecked(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
