/*
 * Shows a share poster with the user's QR code and shares or saves an image of it. onCreate
 * requests share details, and handler case 1 loads the returned QR image into erWeiMa when the
 * code is "200". Each share row first posts a share record with type 1, 2 or 3 under request code
 * 2. It then captures allRelative, hands the image to MyShare and calls mMobLink. Save captures
 * the same layout, passing true as the second argument.
 */
package com.example.lanyan.zhibo.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.bean.UserShareDetailsBean;
import com.example.lanyan.zhibo.http.AnalysisHttp;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.utils.MyShare;
import com.example.lanyan.zhibo.utils.MyToast;
import com.example.lanyan.zhibo.utils.ScreenShot;
import com.mob.moblink.ActionListener;
import com.mob.moblink.MobLink;
import com.mob.moblink.Scene;

import java.util.HashMap;

public class TuiGuangActivity extends AppCompatActivity {
    @BindView(R.id.all_layout)
    RelativeLayout allRelative;
    @BindView(R.id.er_wei_ma)
    ImageView erWeiMa;
    @BindView(R.id.quxiao_layout)
    TextView quxiaoLayout;
    @BindView(R.id.qq_layout)
    LinearLayout qqLayout;
    @BindView(R.id.weixin_layout)
    LinearLayout weixinLayout;
    @BindView(R.id.pyq_layout)
    LinearLayout pyqLayout;
    @BindView(R.id.baocun_layout)
    LinearLayout baocunLayout;

    private ScreenShot screenShot;
    private AnalysisHttp analysisHttp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tui_guang);
        ButterKnife.bind(this);
        analysisHttp = new AnalysisHttp(this);
        screenShot = new ScreenShot(TuiGuangActivity.this);
        HashMap<String, String> map = new HashMap<>();
        analysisHttp.myPostRegMessage(map, handler, Api.USER_SHARE_DETAILS_URL, 1);
    }

    @OnClick({R.id.baocun_layout, R.id.qq_layout, R.id.weixin_layout, R.id.pyq_layout, R.id.quxiao_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.baocun_layout:
                // true is the only argument that differs from the qq_layout call, which passes
                // false.
                screenShot.shoot(allRelative, true);
                MyToast.MyStringToast("保存成功");
                break;
            case R.id.qq_layout:
                HashMap<String, String> map = new HashMap<>();
                map.put("type", "1");
                analysisHttp.myPostRegMessage(map, handler, Api.JILUFENXIANG_URL, 2);
                // shoot runs before ScreenShot.getPath is read, so the path handed to
                // MyShare.QqShare is read after the capture.
                screenShot.shoot(allRelative, false);
                MyShare.QqShare(TuiGuangActivity.this, ScreenShot.getPath(), "分享");
                mMobLink();/**秒连接*/
                break;
            case R.id.weixin_layout:
                HashMap<String, String> map2 = new HashMap<>();
                map2.put("type", "2");
                analysisHttp.myPostRegMessage(map2, handler, Api.JILUFENXIANG_URL, 2);
                // Both chat rows pass the bitmap from takeScreenShot directly instead of a file
                // path. They differ only in the last argument: "1" here and "2" for pyq_layout.
                MyShare.WxShare("分享", "", screenShot.takeScreenShot(allRelative), "1");
                mMobLink();/**秒连接*/
                break;
            case R.id.pyq_layout:
                HashMap<String, String> map3 = new HashMap<>();
                map3.put("type", "3");
                analysisHttp.myPostRegMessage(map3, handler, Api.JILUFENXIANG_URL, 2);
                MyShare.WxShare("分享", "", screenShot.takeScreenShot(allRelative), "2");
                mMobLink();/**秒连接*/
                break;
            case R.id.quxiao_layout:
                finish();
                break;
        }
    }

    /**mob link*/
    private void mMobLink() {
        // Builds a MobLink scene whose path is "Login/Login" with one parameter, yqm set to "zc",
        // and asks the library for its MobID. Both callbacks have empty bodies, so neither outcome
        // changes this screen.
        HashMap<String, Object> senceParams = new HashMap<>();
        senceParams.put("yqm", "zc");
        Scene scene = new Scene();
        scene.path = "Login/Login";
        scene.params = senceParams;
        MobLink.getMobID(scene, new ActionListener() {
            @Override
            public void onResult(Object o) {
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every reply is parsed the same way before the switch, including the case 2 replies.
            GeneralEntity data = JSON.parseObject((String) msg.obj,
                    GeneralEntity.class);
            switch (msg.what) {
                case 1:/**分享详情*/
                    if (data.getCode().equals("200")) {
                        UserShareDetailsBean detailsBean = JSON.parseObject(data.getData(),
                                UserShareDetailsBean.class);
                        // The application context ties the Glide request to the application rather
                        // than to this activity.
                        Glide.with(TuiGuangActivity.this.getApplicationContext()).load(
                                detailsBean.getEwmimg()).into(erWeiMa);
                    }
                    break;
                case 2:
                    // Replies to the share-record posts arrive here and cause no change on screen.
                    break;
            }
        }
    };

}
