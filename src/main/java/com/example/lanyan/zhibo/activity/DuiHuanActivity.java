/*
 * Lets the user exchange gold coins for money. It reads the available balance from the launching
 * Intent and shows a live price, which is the typed count divided by 100. On start it asks the
 * server for the exchange history and the minimum per exchange. All replies come back through one
 * handler and are told apart by the what code: 1 fills the record list and the limit, and 2
 * reports the exchange result and closes the screen with a result code. Until reply 1 arrives,
 * myLimit stays 0.
 */
package com.example.lanyan.zhibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.adapter.DuiHuanJlAdapter;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.bean.GoldRecordBean;
import com.example.lanyan.zhibo.http.AnalysisHttp;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.utils.MyToast;

import java.util.HashMap;

public class DuiHuanActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.money_ed)
    EditText moneyEd;
    @BindView(R.id.rmb_tv)
    TextView rmbTv;
    @BindView(R.id.que_ren_layout)
    TextView queRenLayout;
    @BindView(R.id.limit_tv)
    TextView limitTv;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.all_layout)
    TextView allLayout;
    /**
     * Balance exactly as the caller passed it; the "all" button copies this text into the input
     * field.
     */
    private String myMoney = "";
    /**
     * Parsed balance, used only for the price shown when "all" is tapped.
     */
    private Double intMoney = 0.0;
    /**
     * Last parsed value of the input field; it only feeds the price label.
     */
    private Double realMoney = 0.0;
    /**
     * Minimum count per exchange, taken from reply 1; it is 0 until that reply arrives.
     */
    private int myLimit = 0;
    private DuiHuanJlAdapter mAdapter;
    private AnalysisHttp analysisHttp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dui_huan);
        ButterKnife.bind(this);
        // Must exist before initAdapter, which sends the first request.
        analysisHttp= new AnalysisHttp(this);
        myInit();
        initAdapter();
    }

    private void myInit() {
        myMoney = getIntent().getStringExtra("money");
        // Expects the "money" extra to be a numeric string; a missing or non-numeric extra makes
        // Double.valueOf throw inside onCreate.
        intMoney = Double.valueOf(myMoney);
        moneyTv.setText("可兑换金币" + myMoney);
        moneyEd.addTextChangedListener(textWatcher);
    }

    /**
     * 金币数量变化
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!s.toString().isEmpty()) {
                // Example: typing 250 gives 250.0 and shows 2.5.
                realMoney = Double.valueOf(s.toString());
                //真实的价格(数量÷100)
                rmbTv.setText("" + realMoney / 100);
            } else {
                // An empty field is never parsed, because Double.valueOf would throw on an empty
                // string.
                rmbTv.setText("0");
            }
        }
    };

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        // Starts with no data; reply 1 supplies the list through setNewData.
        mAdapter = new DuiHuanJlAdapter(R.layout.item_dui_huan_list, null);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(mAdapter);

        //sever
		HashMap<String, String> map = new HashMap<>();
        // The record request carries no parameters; what code 1 routes its reply to the list
        // branch.
        analysisHttp.myPostRegMessage(map, handler, Api.GOLD_RECORD_URL, 1);
    }

    @OnClick({R.id.iv_back, R.id.que_ren_layout, R.id.all_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.que_ren_layout:
                //确认兑换
                if (moneyEd.getText().toString().isEmpty()) {
                    MyToast.MyStringToast("最低兑换200金币");
                } else if (Double.valueOf(moneyEd.getText().toString()) < myLimit) {
                    MyToast.MyStringToast("最低兑换200金币");
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    // Sends the count as the typed text, not the parsed double.
                    map.put("number", moneyEd.getText().toString());
                    map.put("type", "1");
                    analysisHttp.myPostRegMessage(map, handler, Api.GOLD_EXCHANGE_URL, 2);
                }
                break;
            case R.id.all_layout:
                // setText fires the watcher, which already updates rmbTv. The next line then
                // writes the same value from intMoney; for example, a balance of 500 shows 5.0.
                moneyEd.setText(myMoney);
                rmbTv.setText("" + intMoney / 100);
                break;
        }
    }


    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every reply is parsed into GeneralEntity before branching, so msg.obj must hold a
            // JSON string.
            GeneralEntity data = JSON.parseObject((String) msg.obj, GeneralEntity.class);
            switch (msg.what) {
                case 1:
                    if (data.getCode().equals("200")) {
                        GoldRecordBean goldRecordBean = JSON.parseObject(data.getData(), GoldRecordBean.class);
                        mAdapter.setNewData(goldRecordBean.getList());
                        myLimit = goldRecordBean.getSet().getLimit();
                        // The label combines the limit with the server's count of coins per one
                        // unit of money.
                        limitTv.setText("（每次最低兑换）" +myLimit  + "金币   " + goldRecordBean.getSet().getNumber() + "金币等于1元");
                    }
                    break;
                case 2:
                    // Shows the server message whatever its code, then returns Api.EXCHANGE_CODE
                    // to the caller and closes.
                    MyToast.MyStringToast(data.getMsg());
                    Intent intent = new Intent();
                    setResult(Api.EXCHANGE_CODE, intent);
                    finish();
                    break;
            }
        }
    };


}
