/*
 * Shows an about page. One request to Api.ABOUT_URL fills the title, text, version and image, and
 * keeps the parsed AboutBean. The law and privacy rows use its addresses to open WebViewActivity.
 * Until a "200" reply arrives, detailsBean stays null and those two rows do nothing.
 */
package com.example.lanyan.zhibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.bean.AboutBean;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.http.AnalysisHttp;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.utils.MyToast;
import com.example.lanyan.zhibo.utils.MyUtils;

import java.util.HashMap;

/**
 * 关于界面
 */

public class GuanYuActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.edition_tv)
    TextView editionTv;
    @BindView(R.id.yijian_layout)
    LinearLayout yijianLayout;
    @BindView(R.id.law_layout)
    LinearLayout lawLayout;
    @BindView(R.id.privacy_tv)
    LinearLayout privacyTv;
    @BindView(R.id.downlink_tv)
    TextView downlinkTv;

    private AnalysisHttp analysisHttp;
    /**
     * Set only by a "200" about reply. The link clicks read it and skip while it is null.
     */
    private AboutBean detailsBean = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guan_yu);
        ButterKnife.bind(this);
        analysisHttp = new AnalysisHttp(this);

        HashMap<String, String> map = new HashMap<>();
        // No parameters are needed; the reply comes back as tag 1.
        analysisHttp.myPostRegMessage(map, handler, Api.ABOUT_URL, 1);
    }


    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            GeneralEntity data = JSON.parseObject((String) msg.obj, GeneralEntity.class);
            switch (msg.what) {
                case 1:
                    // Any other code leaves the layout's own text in place and shows no message.
                    if (data.getCode().equals("200")) {
                        detailsBean = JSON.parseObject(data.getData(), AboutBean.class);
                        titleTv.setText(detailsBean.getTitle());
                        contentTv.setText(detailsBean.getContent());
                        editionTv.setText(detailsBean.getEdition());
                        // The image is drawn with the same MyUtils.displayRound helper that the
                        // profile screen uses for avatars.
                        MyUtils.displayRound(GuanYuActivity.this, img, detailsBean.getImg());
                    }

                    break;
            }
        }
    };


    @OnClick({R.id.iv_back, R.id.yijian_layout, R.id.law_layout, R.id.privacy_tv})
    public void onViewClicked(View view) {
        // One Intent is built for every click, but only the two link rows fill and start it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.yijian_layout:
                // Shows a fixed up-to-date message; no version check is made here.
                MyToast.MyStringToast("已经是最新版本了~！");
                break;
            case R.id.law_layout:
                // 信息尚未加载成功时不跳转
                if (detailsBean == null) {
                    break;
                }
                // WebViewActivity gets the page address under "url" and the heading under "title".
                intent.setClass(GuanYuActivity.this, WebViewActivity.class);
                intent.putExtra("url", detailsBean.getLaw_url());
                intent.putExtra("title", "法律条款");
                startActivity(intent);
                break;
            case R.id.privacy_tv:
                if (detailsBean == null) {
                    break;
                }
                // Same extras as the law row, with the privacy address and heading.
                intent.setClass(GuanYuActivity.this, WebViewActivity.class);
                intent.putExtra("url", detailsBean.getPrivacy_url());
                intent.putExtra("title", "隐私权保护政策");
                startActivity(intent);
                break;
        }
    }
}
