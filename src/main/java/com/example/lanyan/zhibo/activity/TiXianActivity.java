/*
 * Shows the account balance and submits a withdrawal request. onCreate posts an empty parameter
 * map to fetch cash information, and handler case 1 writes the returned balance into userMoney.
 * Tapping either method row stores 1 or 2 in zfType, and myType swaps the selected image and the
 * account hint. Submitting checks that the name and account fields are filled, then posts type,
 * price, name and number. Handler case 2 sets result Api.DEPOSIT_CODE and finishes when the reply
 * code is "200".
 */
package com.example.lanyan.zhibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.bean.CashInformationBean;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.http.AnalysisHttp;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.utils.MyToast;

import java.util.HashMap;

public class TiXianActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.user_money)
    TextView userMoney;
    @BindView(R.id.tixian_money)
    EditText tixianMoney;
    @BindView(R.id.ming_xi_layout)
    LinearLayout mingXiLayout;
    @BindView(R.id.wxzf_layout)
    LinearLayout wxzfLayout;
    @BindView(R.id.zfbzf_layout)
    LinearLayout zfbzfLayout;
    @BindView(R.id.xz_img1)
    ImageView xzImg1;
    @BindView(R.id.xz_img2)
    ImageView xzImg2;
    @BindView(R.id.realname)
    EditText realname;
    @BindView(R.id.bank_card)
    EditText bankCard;
    @BindView(R.id.tuichu_layout)
    TextView tuichuLayout;

    private AnalysisHttp analysisHttp;
    /**
     * Payout method sent as the "type" parameter. It starts at 1, and onCreate does not call
     * myType, so the first check images come from the layout.
     */
    private int zfType = 1;/**1 微信 2 支付宝*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ti_xian);
        ButterKnife.bind(this);

        analysisHttp = new AnalysisHttp(this);
        HashMap<String, String> map = new HashMap<>();
        // The final argument, 1, is the request code that handler case 1 answers. The empty map
        // means the request carries no parameters.
        analysisHttp.myPostRegMessage(map, handler, Api.CASH_INFORMATION_URL, 1);
    }

    @OnClick({R.id.iv_back, R.id.wxzf_layout, R.id.zfbzf_layout, R.id.ming_xi_layout, R.id.tuichu_layout})
    public void onViewClicked(View view) {
        // Built on every click, but only the ming_xi_layout case uses it, to open the record list.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.wxzf_layout:
                zfType = 1;
                myType(zfType);
                break;
            case R.id.zfbzf_layout:
                zfType = 2;
                myType(zfType);
                break;
            case R.id.ming_xi_layout:
                intent.setClass(TiXianActivity.this, TiXianListActivity.class);
                startActivity(intent);
                break;
            case R.id.tuichu_layout:
                // The name is checked before the account, so when both are empty only the name
                // message appears. The amount goes out exactly as typed in tixianMoney.
                if (realname.getText().toString().isEmpty()) {
                    MyToast.MyStringToast("姓名不能为空！");
                } else if (bankCard.getText().toString().isEmpty()) {
                    MyToast.MyStringToast("账号不能为空！");
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    // zfType is sent as its decimal string, so "1" or "2" depending on the last
                    // method row tapped.
                    map.put("type", zfType + "");
                    map.put("price", tixianMoney.getText().toString());
                    map.put("name", realname.getText().toString());
                    map.put("number", bankCard.getText().toString());
                    analysisHttp.myPostRegMessage(map, handler, Api.APPLY_CASH_URL, 2);
                }
                break;
        }
    }

    /**提现方式*/
    private void myType(int type) {
        // Any type other than 1 is treated as the second method, so exactly one row always shows
        // as selected.
        if (type == 1) {
            xzImg1.setImageResource(R.mipmap.xz_img);
            xzImg2.setImageResource(R.mipmap.wxz_img);
            bankCard.setHint("请填写微信账号");
        } else {
            xzImg2.setImageResource(R.mipmap.xz_img);
            xzImg1.setImageResource(R.mipmap.wxz_img);
            bankCard.setHint("请填写支付宝账号");
        }
    }

    /**
     * Created as a field initializer, so it already exists when onCreate passes it to the first
     * request. Every message is parsed as a GeneralEntity before the switch.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            GeneralEntity data = JSON.parseObject((String) msg.obj,
                    GeneralEntity.class);
            switch (msg.what) {
                case 1:/**提现信息*/
                    CashInformationBean informationBean = JSON.parseObject(data.getData(),
                            CashInformationBean.class);
                    // An error reply with no data shows its message instead of a balance.
                    if (informationBean == null) {
                        MyToast.MyStringToast(data.getMsg());
                        break;
                    }
                    userMoney.setText("账户余额：￥" + informationBean.getUser().getBalance());
                    break;
                case 2:
                    if (data.getCode().equals("200")) {
                        Intent intent = new Intent();
                        // The result code tells the calling screen the withdrawal was accepted.
                        // finish does not stop this method, so the server message below is still
                        // shown.
                        setResult(Api.DEPOSIT_CODE, intent);
                        finish();
                    }
                    MyToast.MyStringToast(data.getMsg());
                    break;
            }
        }
    };
}
