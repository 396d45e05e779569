/*
 * Builds a shareable card for the item whose id arrives as the "mid" extra. It fetches the share
 * details and fills in the title, the user name, the avatar, the cover image and a QR image. Each
 * share button first logs a share type to JILUFENXIANG_URL, then shares a screenshot of
 * allRelative and requests a MobLink ID. Detail replies come back with what code 1 and log replies
 * with what code 2; the log replies are ignored.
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
import com.example.lanyan.zhibo.bean.ShareDetailsBean;
import com.example.lanyan.zhibo.http.AnalysisHttp;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.utils.MyShare;
import com.example.lanyan.zhibo.utils.MyToast;
import com.example.lanyan.zhibo.utils.MyUtils;
import com.example.lanyan.zhibo.utils.RoundImageView;
import com.example.lanyan.zhibo.utils.ScreenShot;
import com.mob.moblink.ActionListener;
import com.mob.moblink.MobLink;
import com.mob.moblink.Scene;

import java.util.HashMap;

public class FenXiangActivity extends AppCompatActivity {
    @BindView(R.id.all_relative)
    RelativeLayout allRelative;
    @BindView(R.id.pyq_layout)
    LinearLayout pyqLayout;
    @BindView(R.id.qq_layout)
    LinearLayout qqLayout;
    @BindView(R.id.weixin_layout)
    LinearLayout weixinLayout;
    @BindView(R.id.baocun_layout)
    LinearLayout baocunLayout;
    @BindView(R.id.quxiao_layout)
    TextView quxiaoLayout;
    @BindView(R.id.img)
    RoundImageView img;
    @BindView(R.id.avatar_img)
    ImageView avatarImg;
    @BindView(R.id.ewmimg_img)
    ImageView ewmimgImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.username_tv)
    TextView usernameTv;

    /**
     * Created in onCreate; each share or save captures allRelative through it.
     */
    private ScreenShot screenShot;
    /**
     * Id from the Intent, sent with the detail request and placed in the MobLink scene parameters.
     */
    private String mid = "";
    private AnalysisHttp analysisHttp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fen_xiang);
        ButterKnife.bind(this);
        mid = getIntent().getStringExtra("mid");
        analysisHttp = new AnalysisHttp(this);
        screenShot = new ScreenShot(this);

        //sever
        HashMap<String, String> map = new HashMap<>();
        map.put("id", mid);
        analysisHttp.myPostRegMessage(map, handler, Api.SHARE_DETAILS_URL, 1);

    }


    @OnClick({R.id.pyq_layout, R.id.qq_layout, R.id.weixin_layout, R.id.baocun_layout, R.id.quxiao_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pyq_layout:
                HashMap<String, String> map = new HashMap<>();
                // pyq_layout logs type 3, qq_layout logs type 1 and weixin_layout logs type 2.
                // Each log request is sent before sharing, and nothing waits for its reply.
                map.put("type", "3");
                analysisHttp.myPostRegMessage(map, handler, Api.JILUFENXIANG_URL, 2);
                String s = titleTv.getText().toString();
                // The bitmap is captured at tap time, so it shows the card as currently loaded.
                // WxShare's last argument, "2" here and "1" for weixin_layout, separates the two
                // buttons.
                MyShare.WxShare("分享", s, screenShot.takeScreenShot(allRelative), "2");
                mMobLink();
                break;
            case R.id.qq_layout:
                HashMap<String, String> map1 = new HashMap<>();
                map1.put("type", "1");
                analysisHttp.myPostRegMessage(map1, handler, Api.JILUFENXIANG_URL, 2);
                // QqShare gets a file path rather than a bitmap, so shoot runs before
                // screenShot.getPath() is read.
                screenShot.shoot(allRelative, false);
                MyShare.QqShare(this, screenShot.getPath(), "分享");
                mMobLink();
                break;
            case R.id.weixin_layout:
                HashMap<String, String> map2 = new HashMap<>();
                map2.put("type", "2");
                analysisHttp.myPostRegMessage(map2, handler, Api.JILUFENXIANG_URL, 2);
                String s1 = titleTv.getText().toString();
                MyShare.WxShare("分享", s1, screenShot.takeScreenShot(allRelative), "1");
                mMobLink();
                break;
            case R.id.baocun_layout:
                screenShot.shoot(allRelative, true);
                // The toast appears as soon as shoot returns; no result from it is checked.
                MyToast.MyStringToast("保存成功");
                break;
            case R.id.quxiao_layout:
                finish();
                break;
        }
    }

    /**
     * Requests a MobLink ID for scene path "Class/ClassDetail" with yqm=zc and the course id. Both
     * callbacks are empty, so nothing here depends on the outcome.
     */
    private void mMobLink() {
        HashMap<String, Object> senceParams = new HashMap<>();
        senceParams.put("yqm", "zc");
        senceParams.put("id", mid);
        Scene s = new Scene();
        s.path = "Class/ClassDetail";
        s.params = senceParams;
        MobLink.getMobID(s, new ActionListener() {
            @Override
            public void onResult(Object o) {

            }

            @Override
            public void onError(Throwable throwable) {

            }

        });
    }

    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A reply after the screen was closed: Glide cannot load into a destroyed activity.
            if (isDestroyed()) {
                return;
            }
            GeneralEntity data = JSON.parseObject((String) msg.obj, GeneralEntity.class);
            switch (msg.what) {
                case 1:
                    if (data.getCode().equals("200")) {
                        ShareDetailsBean detailsBean = JSON.parseObject(data.getData(), ShareDetailsBean.class);
                        titleTv.setText(detailsBean.getList().getTitle());
                        usernameTv.setText(detailsBean.getUser().getUsername());
                        // The avatar goes through MyUtils.displayRound, while the cover and the QR
                        // image are loaded straight into their views with Glide.
                        MyUtils.displayRound(FenXiangActivity.this, avatarImg, detailsBean.getUser().getAvatar());
                        Glide.with(FenXiangActivity.this).load(detailsBean.getList().getImg()).into(img);
                        Glide.with(FenXiangActivity.this).load(detailsBean.getEwmimg()).into(ewmimgImg);
                    }
                    break;
                case 2:
                    // Share-log replies are parsed but otherwise ignored.
                    break;
            }
        }
    };


}
