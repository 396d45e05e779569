/*
 * Runs the recharge screen. It loads a price list into a three-column grid, lets the user pick a
 * price and choose WeChat or Alipay, then posts an order. All replies meet in one handler keyed by
 * what: 1 is the price list, 2 a WeChat order and 3 an Alipay order. A WeChat order starts the
 * WeChat payment, sets the result and closes the screen. An Alipay order runs the blocking Alipay
 * payment on a new thread, whose result comes back as SDK_PAY_FLAG.
 */
package com.example.lanyan.zhibo.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.adapter.ChongZhiMoneyAdapter;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.bean.GoldPriceBean;
import com.example.lanyan.zhibo.bean.PayOrderBean;
import com.example.lanyan.zhibo.http.AnalysisHttp;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.loadview.LoadingPager;
import com.example.lanyan.zhibo.utils.CustomAnimation;
import com.example.lanyan.zhibo.utils.MyToast;
import com.example.lanyan.zhibo.wxapi.WX_Pay;
import com.example.lanyan.zhibo.zfbapi.PayResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChongZhiActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tool_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.wxzf_layout)
    LinearLayout wxzfLayout;
    @BindView(R.id.zfbzf_layout)
    LinearLayout zfbzfLayout;
    @BindView(R.id.xz_img1)
    ImageView xzImg1;
    @BindView(R.id.xz_img2)
    ImageView xzImg2;
    @BindView(R.id.money_ed)
    TextView moneyEd;
    @BindView(R.id.que_ren_layout)
    TextView queRenLayout;
    @BindView(R.id.load_view)
    LoadingPager loadView;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.limit_tv)
    TextView limitTv;

    /**
     * 1 selects WeChat and 2 selects Alipay. On confirm it picks the order endpoint and the reply
     * code, 2 or 3.
     */
    private int zfType = 1;

    private String myMoney = "";

    private ChongZhiMoneyAdapter mAdapter;
    private AnalysisHttp analysisHttp;

    /**
     * Until an item is tapped, confirm uses the first price row's price together with the number
     * "10".
     */
    private int myPosition = 0;
    private String myNumber = "10";

    //价格列表
    private List<GoldPriceBean> recordBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chong_zhi);
        ButterKnife.bind(this);
        // The "money" extra is shown as given; a missing extra gives null, which TextView shows as
        // empty text.
        myMoney = getIntent().getStringExtra("money");
        moneyEd.setText(myMoney);

        analysisHttp = new AnalysisHttp(this);
        myLoading();
        initAdapter();
    }

    private void myLoading() {
        // Starts in the loading state. The retry listener requests the list again, and the reply
        // goes through the same what 1 path as the first load.
        loadView.setState(LoadingPager.STATE_LOADING);
        loadView.setFreshListener(new LoadingPager.RefreshListener() {
            @Override
            public void refresh() {
                loadView.setState(LoadingPager.STATE_LOADING);
                HashMap<String, String> map = new HashMap<>();
                analysisHttp.myPostRegMessage(map, handler, Api.GOLD_PRICE_URL, 1);
            }
        });
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no items; they arrive with the what 1 reply.
        mAdapter = new ChongZhiMoneyAdapter(R.layout.item_chong_zhi_money_list, null);
        mAdapter.openLoadAnimation(new CustomAnimation());
        mRecyclerView.setAdapter(mAdapter);
        // Three columns filling downward; this manager is set last, so it is the one the list
        // uses.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mRefresh.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        HashMap<String, String> map = new HashMap<>();
        analysisHttp.myPostRegMessage(map, handler, Api.GOLD_PRICE_URL, 1);

        // position indexes recordBeans, the same list handed to the adapter, so the button text
        // shows the tapped row's price.
        mAdapter.setItemOnClickInterface(new ChongZhiMoneyAdapter.ItemOnClickInterface() {
            @Override
            public void onItemClick(String gold, String id, int position) {
                myPosition = position;
                myNumber = gold;
                queRenLayout.setText("确认充值（" + recordBeans.get(position).getPrice() + "元）");
            }
        });
    }

    private void refresh() {
        // The swipe spinner is cleared at once, not on the reply. The new list replaces the shown
        // one when the what 1 reply arrives.
        mRefresh.setRefreshing(false);
        mAdapter.setEnableLoadMore(true);
        HashMap<String, String> map = new HashMap<>();
        analysisHttp.myPostRegMessage(map, handler, Api.GOLD_PRICE_URL, 1);
    }

    /**
     * Created on the activity's thread, so every case, including the Alipay result posted from the
     * payment thread, runs on the main looper.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    GeneralEntity data = JSON.parseObject((String) msg.obj, GeneralEntity.class);
                    loadView.setCode(data.getCode());

                    recordBeans = JSON.parseArray(data.getData(), GoldPriceBean.class);
                    // An error reply with no data: setCode above already shows the error view.
                    if (recordBeans == null) {
                        break;
                    }

                    // An empty list leaves the adapter's earlier items in place. loadMoreEnd marks
                    // the list as having no further pages.
                    if (recordBeans.size() > 0) {
                        mAdapter.setData(recordBeans);
                        mAdapter.setNewData(recordBeans);
                        mAdapter.loadMoreEnd();
                    }
                    // The empty view shows only when the adapter holds nothing; for example, a
                    // first load returning [] leaves the count at 0 and gives STATE_EMPTY.
                    if (mAdapter.getItemCount() == 0) {
                        loadView.setState(LoadingPager.STATE_EMPTY);
                    }
                    break;
                case 2:
                    GeneralEntity dataWx = JSON.parseObject((String) msg.obj, GeneralEntity.class);
                    // A refused order shows its message and the screen stays open.
                    if (!"200".equals(dataWx.getCode())) {
                        MyToast.MyStringToast(dataWx.getMsg());
                        break;
                    }
                    // The order fields are read from the top level of the whole reply string, not
                    // from its data field.
                    PayOrderBean payOrderBean = JSON.parseObject((String) msg.obj, PayOrderBean.class);

                    // The payment is launched, then the result is set and the screen closes right
                    // away, without waiting for WeChat's outcome.
                    WX_Pay wx_pay = new WX_Pay(ChongZhiActivity.this);
                    wx_pay.pay(payOrderBean.getPrepay_order());

                    Intent intent = new Intent();
                    // Api.RECHARGE_CODE is passed as the result code, with an empty intent, for
                    // the calling screen.
                    setResult(Api.RECHARGE_CODE, intent);
                    finish();

                    break;
                case 3:
                    // aliPay
                    GeneralEntity dataZfb = JSON.parseObject((String) msg.obj, GeneralEntity.class);
                    // Any code other than 200 ends here without a message.
                    if (dataZfb.getCode().equals("200")) {
                        // payV2 blocks until the Alipay flow ends, so it runs on its own thread;
                        // its result map is posted back to this handler.
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(ChongZhiActivity.this);
                                // The true argument lets the Alipay SDK show its own loading
                                // indicator while paying.
                                Map<String, String> result = alipay.payV2(dataZfb.getData(), true);

                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                handler.sendMessage(msg);
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                    break;
                case SDK_PAY_FLAG:
                    // obj is the map payV2 returned; PayResult reads the status and result strings
                    // out of it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    }
                    break;
            }
        }
    };

    /**
     * 4 keeps the Alipay SDK result apart from the request replies 1, 2 and 3 that share this
     * handler.
     */
    private static final int SDK_PAY_FLAG = 4;

    @OnClick({R.id.wxzf_layout, R.id.zfbzf_layout, R.id.iv_back, R.id.que_ren_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.wxzf_layout:
                // 微信支付
                zfType = 1;
                myType(zfType);
                break;
            case R.id.zfbzf_layout:
                // 支付宝支付
                zfType = 2;
                myType(zfType);
                break;
            case R.id.que_ren_layout:
                // recordBeans is null until a price list has been parsed, for example after a
                // failed load; no order is sent then.
                if (recordBeans == null) {
                    MyToast.MyStringToast("网络错误~！");
                    return;
                }
                // Both orders send type "1" with the chosen number and that row's price; only the
                // endpoint and the reply code differ.
                if (zfType == 1) {
                    // 微信支付
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", "1");
                    map.put("number", myNumber);
                    map.put("price", recordBeans.get(myPosition).getPrice());
                    analysisHttp.myPostRegMessage(map, handler, Api.PAY_RECHARGE_URL, 2);
                } else {
                    // 支付宝支付
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", "1");
                    map.put("number", myNumber);
                    map.put("price", recordBeans.get(myPosition).getPrice());
                    analysisHttp.myPostRegMessage(map, handler, Api.ZFB_PAY_RECHARGE_URL, 3);
                }
                break;
        }
    }

    /**
     * 1 marks WeChat as chosen and clears Alipay; any other value does the reverse.
     */
    private void myType(int i) {
        if (i == 1) {
            xzImg1.setImageResource(R.mipmap.xz_img);
            xzImg2.setImageResource(R.mipmap.wxz_img);
        } else {
            xzImg2.setImageResource(R.mipmap.xz_img);
            xzImg1.setImageResource(R.mipmap.wxz_img);
        }
    }

}
