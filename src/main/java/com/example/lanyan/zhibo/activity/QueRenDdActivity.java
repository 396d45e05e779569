/*
 * Confirms the purchase of one item, passed in as a CurriculumDetailsBean.ListBean under the
 * "data" extra, and submits it with one of three options. onViewClicked stores the chosen option
 * in zfType and redraws the markers through setType. The confirm button calls myQueRen, which
 * builds the request for that option and sends it through HttpClient (myPayOrder, myPayCode) or
 * through AnalysisHttp. Every reply comes back to mHandler, tagged with its request's what value.
 * Case 1 hands a prepay order to WX_Pay, case 2 runs an Alipay PayTask on a worker thread that
 * posts back under SDK_PAY_FLAG, and case 3 reports the result of a typed code.
 */
package com.example.lanyan.zhibo.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.bean.CurriculumDetailsBean;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.bean.PayOrderBean;
import com.example.lanyan.zhibo.http.AnalysisHttp;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.http.HttpClient;
import com.example.lanyan.zhibo.utils.RoundImageView;
import com.example.lanyan.zhibo.wxapi.WX_Pay;
import com.example.lanyan.zhibo.zfbapi.PayResult;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class QueRenDdActivity extends AppCompatActivity {

    @BindView(R.id.que_ren_layout)
    TextView queRenLayout;
    @BindView(R.id.wxzf_layout)
    LinearLayout wxzfLayout;
    @BindView(R.id.zfbzf_layout)
    LinearLayout zfbzfLayout;
    @BindView(R.id.xz_img1)
    ImageView xzImg1;
    @BindView(R.id.xz_img2)
    ImageView xzImg2;
    @BindView(R.id.xz_img3)
    ImageView xzImg3;
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.img)
    RoundImageView img;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.yprice_tv)
    TextView ypriceTv;
    @BindView(R.id.dhmzf_layout)
    LinearLayout dhmzfLayout;
    @BindView(R.id.dhm_ed)
    EditText dhmEd;
    @BindView(R.id.dhm_ed_layout)
    LinearLayout dhmEdLayout;
    /**
     * Sends the option-2 request; its reply comes back on mHandler under the what value passed
     * with it.
     */
    private AnalysisHttp analysisHttp;

    /**
     * This is the selected payment method and starts at 1 without setType being called.
     */
    private int zfType = 1;
    /**
     * The item being confirmed, read once in onCreate; its id goes into every request, and its
     * title, price and image fill the header.
     */
    private CurriculumDetailsBean.ListBean myData;

    /**
     * Picks myDuiHuan's path: true posts the typed code directly, false defers to myQueRen.
     */
    private boolean duihuanType=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_que_ren_dd);
        // Must follow setContentView so the @BindView fields resolve to views in this layout.
        ButterKnife.bind(this);

        analysisHttp = new AnalysisHttp(this);

        // The launching Intent must carry a serializable ListBean under "data"; myInit
        // dereferences it straight away, so a missing extra throws there.
        myData = (CurriculumDetailsBean.ListBean) getIntent().getSerializableExtra("data");

        myInit();

    }

    /**
     * Both price views show the same value with a ￥ prefix; a price of "99" shows "￥99" in each.
     */
    private void myInit() {
        titleTv.setText(myData.getTitle());
        ypriceTv.setText("￥" + myData.getPrice());
        priceTv.setText("￥" + myData.getPrice());
        Glide.with(this).load(myData.getImg()).into(img);
    }

    /**
     * The three option rows only change zfType and the markers, so the choice can be switched
     * freely; nothing is sent until que_ren_layout is tapped.
     */
    @OnClick({R.id.iv_back, R.id.wxzf_layout,R.id.que_ren_layout, R.id.dhmzf_layout,R.id.zfbzf_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.wxzf_layout:
                zfType = 1;
                setType(zfType);
                break;
            case R.id.zfbzf_layout:
                zfType = 2;
                setType(zfType);
                break;
            case R.id.que_ren_layout:
                myQueRen();
                break;
            case R.id.dhmzf_layout:
                zfType = 3;
                setType(zfType);
                break;
        }
    }

    /**
     * Options 1 and 2 send the same id/type/price map, but to different endpoints through
     * different clients; option 3 sends id and the typed code instead of a price.
     */
    private void myQueRen() {
        if (zfType == 1) {
            HashMap<String, String> map = new HashMap<>();
            map.put("id", myData.getId());
            map.put("type", "1");
            map.put("price", myData.getPrice());
            myPayOrder(map, mHandler);
        }else if(zfType==2){
            HashMap<String, String> map = new HashMap<>();
            map.put("id", myData.getId());
            map.put("type", "1");
            map.put("price", myData.getPrice());
            // zfType, which is 2 here, doubles as the message tag, routing the reply to mHandler
            // case 2.
            analysisHttp.myPostRegMessage(map, mHandler, Api.ZHIFU_PAY_URL, zfType);
        }else if(zfType==3){
            HashMap<String, String> map = new HashMap<>();
            map.put("id", myData.getId());
            // The code is sent exactly as typed, including an empty string; the user sees whatever
            // msg the server returns.
            map.put("code",dhmEd.getText().toString());
            myPayCode(map, mHandler);
        }
    }

    /**
     * The true branch builds the same request as option 3 in myQueRen; the false branch uses
     * whichever option is currently selected.
     */
    public void myDuiHuan(){
        if(duihuanType){
            HashMap<String, String> map = new HashMap<>();
            map.put("id", myData.getId());
            map.put("code",dhmEd.getText().toString());
            myPayCode(map, mHandler);
        }else{
            myQueRen();
        }
    }

    /**
     * Exactly one marker gets xz_img and the other two get wxz_img. The code field is visible only
     * for option 3; switching to option 1 or 2 hides it but keeps its text.
     */
    private void setType(int type) {
        if (type == 1) {
            xzImg1.setImageResource(R.mipmap.xz_img);
            xzImg2.setImageResource(R.mipmap.wxz_img);
            xzImg3.setImageResource(R.mipmap.wxz_img);
            dhmEdLayout.setVisibility(View.GONE);
        } else if (type == 2) {
            xzImg1.setImageResource(R.mipmap.wxz_img);
            xzImg2.setImageResource(R.mipmap.xz_img);
            xzImg3.setImageResource(R.mipmap.wxz_img);
            dhmEdLayout.setVisibility(View.GONE);
        } else if (type == 3) {
            xzImg1.setImageResource(R.mipmap.wxz_img);
            xzImg2.setImageResource(R.mipmap.wxz_img);
            xzImg3.setImageResource(R.mipmap.xz_img);
            dhmEdLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The reply goes to case 1 whatever method is picked while it is on its way.
     */
    public void myPayOrder(HashMap<String, String> map, Handler handler) {
        // The body is read to a String inside the callback and sent as msg.obj, so parsing happens
        // later in mHandler on the thread that owns it.
        HttpClient.getInstance(this).post(Api.PAY_ORDER_URL, map, new HttpClient.MyCallback() {
            @Override
            public void success(Response response) throws IOException {
                Message msg = Message.obtain();
                msg.obj = response.body().string();
                msg.what = 1;
                handler.sendMessage(msg);
            }

            @Override
            public void failed(IOException e) {
                // A failure only posts a Toast to the handler's thread; no message is sent, so the
                // screen stays open for another try.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(QueRenDdActivity.this, "网络错误~！", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Works like myPayOrder, but posts to Api.PAY_CODE_URL and tags the reply 3.
     */
    public void myPayCode(HashMap<String, String> map, Handler handler) {
        HttpClient.getInstance(this).post(Api.PAY_CODE_URL, map, new HttpClient.MyCallback() {
            @Override
            public void success(Response response) throws IOException {
                Message msg = Message.obtain();
                msg.obj = response.body().string();
                msg.what = 3;
                handler.sendMessage(msg);
            }

            @Override
            public void failed(IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(QueRenDdActivity.this, "网络错误~！", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    GeneralEntity data = JSON.parseObject((String) msg.obj, GeneralEntity.class);
                    // Only code "200" goes on. The same JSON is then parsed a second time as
                    // PayOrderBean to reach getPrepay_order.
                    if (data.getCode().equals("200")) {
                        PayOrderBean payOrderBean = JSON.parseObject((String) msg.obj, PayOrderBean.class);
                        WX_Pay pay = new WX_Pay(QueRenDdActivity.this);
                        pay.pay(payOrderBean.getPrepay_order());
                        Intent intent = new Intent();
                        setResult(Api.RECHARGE_CODE, intent);
                        // setResult and finish run as soon as pay returns.
                        finish();
                    }else{
                        Toast.makeText(QueRenDdActivity.this,data.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 2:
                    GeneralEntity dataZfb = JSON.parseObject((String) msg.obj, GeneralEntity.class);
                    // Only on "200" is getData handed to payV2; any other code leaves the screen
                    // unchanged and shows nothing.
                    if (dataZfb.getCode().equals("200")) {
                        // payV2 blocks until the Alipay flow returns, so it runs on a new thread
                        // instead of the handler's thread.
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(QueRenDdActivity.this);
                                Map<String, String> result = alipay.payV2(dataZfb.getData(), true);

                                // The result map goes back to mHandler under SDK_PAY_FLAG, so
                                // reading it and finishing happen on the handler's thread again.
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                    break;
                // default comes before cases 3 and SDK_PAY_FLAG, but Java matches case labels
                // regardless of their order, so those cases are still reached.
                default:
                    break;
                case 3:
                    // The server's msg is shown on success and on failure alike; only "200" also
                    // sets the result and finishes.
                    GeneralEntity dataDui = JSON.parseObject((String) msg.obj, GeneralEntity.class);
                    Toast.makeText(QueRenDdActivity.this,dataDui.getMsg(),Toast.LENGTH_SHORT).show();
                    if(dataDui.getCode().equals("200")){
                        Intent intent = new Intent();
                        setResult(Api.RECHARGE_CODE, intent);
                        finish();
                    }
                    break;
                // SDK_PAY_FLAG is a compile-time constant (4), so it can label a case even though
                // it is declared below the handler.
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only status "9000" opens ZhiFuCgActivity. Every status, "9000" or not, still
                    // sets RECHARGE_CODE and closes this screen.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        startActivity(new Intent(QueRenDdActivity.this, ZhiFuCgActivity.class));
                    }
                    Intent intent = new Intent();
                    setResult(Api.RECHARGE_CODE, intent);
                    finish();
                    break;
                }

            }
        }
    };
    /**
     * Its value differs from the request tags 1 to 3, so the Alipay result has a case of its own.
     */
    private static final int SDK_PAY_FLAG = 4;
    private static final int SDK_AUTH_FLAG = 5;

}
