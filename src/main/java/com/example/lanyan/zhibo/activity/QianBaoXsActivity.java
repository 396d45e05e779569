/*
 * Loads the wallet's money and balance from MY_WALLET_URL on start and shows them once handler
 * sees a "200" code. Clicks open other screens chosen by view id. The screens opened from
 * duihuan_layout and tixian_layout are started for a result. When either one returns,
 * onActivityResult repeats the wallet request whatever the request or result code is, so both
 * amounts are fetched again.
 */
package com.example.lanyan.zhibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.bean.MyWalletBean;
import com.example.lanyan.zhibo.http.AnalysisHttp;
import com.example.lanyan.zhibo.http.Api;

import java.util.HashMap;

public class QianBaoXsActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.balance_tv)
    TextView balanceTv;
    @BindView(R.id.duihuan_layout)
    TextView duihuanLayout;
    @BindView(R.id.tixian_layout)
    TextView tixianLayout;
    @BindView(R.id.dashang_layout)
    LinearLayout dashangLayout;
    @BindView(R.id.fenxiao_layout)
    LinearLayout fenxiaoLayout;
    @BindView(R.id.tixian_jl_layout)
    LinearLayout tixianJlLayout;
    @BindView(R.id.chongzhi_layout)
    LinearLayout chongzhiLayout;
    /**
     * Created in onCreate and reused for every reload after a screen returns.
     */
    private AnalysisHttp analysisHttp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qian_bao_xs);
        ButterKnife.bind(this);
        analysisHttp = new AnalysisHttp(this);
        HashMap<String, String> map = new HashMap<>();
        analysisHttp.myPostRegMessage(map, handler, Api.MY_WALLET_URL, 1);
    }


    /**
     * Runs on the main thread that built the activity. Replies with a code other than "200" leave
     * both amounts as they were.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            GeneralEntity data = JSON.parseObject((String) msg.obj, GeneralEntity.class);
            switch (msg.what) {
                case 1:
                    if (data.getCode().equals("200")) {
                        MyWalletBean walletBean = JSON.parseObject(data.getData(), MyWalletBean.class);
                        moneyTv.setText(walletBean.getMoney());
                        balanceTv.setText(walletBean.getBalance());
                    }
                    break;
            }
        }
    };


    @OnClick({R.id.iv_back, R.id.duihuan_layout, R.id.tixian_layout, R.id.dashang_layout,
            R.id.fenxiao_layout, R.id.tixian_jl_layout,R.id.chongzhi_layout})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.duihuan_layout:
                // The duihuan_layout view opens ChongZhiActivity under RECHARGE_CODE, carrying the
                // money text as currently shown in the "money" extra.
                intent.setClass(this, ChongZhiActivity.class);
                intent.putExtra("money", moneyTv.getText().toString());
                startActivityForResult(intent, Api.RECHARGE_CODE);
                break;
            case R.id.tixian_layout:
                intent.setClass(this, TiXianActivity.class);
                // Started for a result only so that coming back triggers the wallet reload in
                // onActivityResult.
                startActivityForResult(intent, Api.DEPOSIT_CODE);
                break;
            case R.id.dashang_layout:
                intent.setClass(this, SongLiListActivity.class);
                startActivity(intent);
                break;
            case R.id.fenxiao_layout:
                intent.setClass(this, FenXiaoListActivity.class);
                startActivity(intent);
                break;
            case R.id.tixian_jl_layout:
                intent.setClass(this, TiXianListActivity.class);
                startActivity(intent);
                break;
            case R.id.chongzhi_layout:
                intent.setClass(this, ChongZhiListActivity.class);
                startActivity(intent);
                break;

        }
    }


    /**
     * 返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            // No requestCode is checked here. Returning from ChongZhiActivity or TiXianActivity,
            // with any result including a cancel, reloads the wallet. The list screens are opened
            // with startActivity and do not come back here.
            HashMap<String, String> map = new HashMap<>();
            analysisHttp.myPostRegMessage(map, handler, Api.MY_WALLET_URL, 1);

    }
}
