/*
 * Shows the bound state of two linked accounts and lets the user unbind either one. onCreate
 * requests the account list. Handler case 1 takes the first entry as myWx and the second as myZfb,
 * and labels each add button "解绑" when bind is "1" or "+ 添加" otherwise. Tapping a bound entry's
 * button posts an unbind request, whose what-2 reply is toasted and closes the screen whatever its
 * code. Every handler message is parsed as a GeneralEntity before the switch.
 */
package com.example.lanyan.zhibo.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.bean.AccountManagementBean;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.http.AnalysisHttp;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.utils.MyToast;

import java.util.HashMap;
import java.util.List;

public class ZhangHuGlActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.wx_name_tv)
    TextView wxNameTv;
    @BindView(R.id.wx_add_tv)
    TextView wxAddTv;
    @BindView(R.id.zfb_name_tv)
    TextView zfbNameTv;
    @BindView(R.id.zfb_add_tv)
    TextView zfbAddTv;
    @BindView(R.id.guanli_layout)
    LinearLayout guanliLayout;
    @BindView(R.id.wxzf_layout)
    LinearLayout wxzfLayout;
    @BindView(R.id.zfbzf_layout)
    LinearLayout zfbzfLayout;

    private AnalysisHttp analysisHttp;
    /**
     * Set only by a code-200 account reply and null until then, which the click handlers check
     * before reading bind.
     */
    private AccountManagementBean myWx;
    private AccountManagementBean myZfb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhang_hu_gl);

        ButterKnife.bind(this);

        analysisHttp = new AnalysisHttp(ZhangHuGlActivity.this);
        HashMap<String, String> map = new HashMap<>();
        // The add buttons unbind only once this reply has arrived with code "200" and set myWx
        // and myZfb.
        analysisHttp.myPostRegMessage(map, handler, Api.ACCOUNT_MANAGEMENT_URL, 1);
    }

    @OnClick({R.id.iv_back, R.id.wx_add_tv, R.id.zfb_add_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.wx_add_tv:
                // Bind "1" means the entry is bound, and the tap sends an unbind with its id and
                // type, with the reply arriving as what 2. Otherwise, or while no account reply
                // has filled myWx, the tap only restyles the button and sends nothing.
                if (myWx != null && myWx.getBind().equals("1")) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("id", myWx.getId());
                    map.put("type", myWx.getType());
                    analysisHttp.myPostRegMessage(map, handler, Api.UNBOUND_URL, 2);
                } else {
                    wxAddTv.setText("+ 添加");
                    wxAddTv.setTextColor(getResources().getColor(R.color.white));
                    wxAddTv.setBackgroundResource(R.drawable.yuanjiao_wu_huise_one);
                }

                break;
            case R.id.zfb_add_tv:
                // Same rule as the first button, using myZfb.
                if (myZfb != null && myZfb.getBind().equals("1")) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("id", myZfb.getId());
                    map.put("type", myZfb.getType());
                    analysisHttp.myPostRegMessage(map, handler, Api.UNBOUND_URL, 2);
                } else {
                    zfbAddTv.setText("+ 添加");
                    zfbAddTv.setTextColor(getResources().getColor(R.color.white));
                    zfbAddTv.setBackgroundResource(R.drawable.yuanjiao_wu_huise_one);
                }
                break;
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Parsed before the switch, so every what value must carry a JSON string in msg.obj.
            final GeneralEntity data = JSON.parseObject((String) msg.obj, GeneralEntity.class);
            switch (msg.what) {
                case 1:
                    if (data.getCode().equals("200")) {
                        // Order matters: index 0 drives the wx row and index 1 the zfb row, so the
                        // reply must hold at least two entries or get(1) throws.
                        List<AccountManagementBean> managementBean = JSON.parseArray(data.getData(), AccountManagementBean.class);
                        myWx = managementBean.get(0);
                        myZfb = managementBean.get(1);
                        // Bind "1" shows "解绑" in subheading_color on yuanjiao_wu_baise. Any other
                        // value shows "+ 添加" in white on yuanjiao_wu_huise_one.
                        if (myWx.getBind().equals("1")) {
                            wxAddTv.setText("解绑");
                            wxAddTv.setTextColor(getResources().getColor(R.color.subheading_color));
                            wxAddTv.setBackgroundResource(R.drawable.yuanjiao_wu_baise);
                        } else {
                            wxAddTv.setText("+ 添加");
                            wxAddTv.setTextColor(getResources().getColor(R.color.white));
                            wxAddTv.setBackgroundResource(R.drawable.yuanjiao_wu_huise_one);
                        }
                        if (myZfb.getBind().equals("1")) {
                            zfbAddTv.setText("解绑");
                            zfbAddTv.setTextColor(getResources().getColor(R.color.subheading_color));
                            zfbAddTv.setBackgroundResource(R.drawable.yuanjiao_wu_baise);
                        } else {
                            zfbAddTv.setText("+ 添加");
                            zfbAddTv.setTextColor(getResources().getColor(R.color.white));
                            zfbAddTv.setBackgroundResource(R.drawable.yuanjiao_wu_huise_one);
                        }

                    }
                    break;
                case 2:
                    // The unbind reply toasts its message and closes regardless of code; no row is
                    // restyled here.
                    MyToast.MyStringToast(data.getMsg());
                    finish();
                    break;
            }

        }
    };
}
