/*
 * Shows the playback list for one channel and plays the chosen entry in an embedded player. The
 * channelId and img extras drive a request tagged 1. On a 200 reply the handler parses the list,
 * marks the first entry selected in xuanzeList, loads its url into the player with img as the
 * thumbnail, and hands both lists to HuiFangAdapter. Tapping a row loads that row's url and moves
 * the single true flag to it, and the adapter redraws from the shared xuanzeList. An empty list
 * only shows a toast, and leaving the screen releases every video.
 */
package com.example.lanyan.zhibo.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.adapter.HuiFangAdapter;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.bean.HuiFangMuLuBean;
import com.example.lanyan.zhibo.http.AnalysisHttp;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.utils.MyToast;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HuiFangMuLuActivity extends AppCompatActivity {

    @BindView(R.id.iv_huifang_back)
    LinearLayout ivHuifangBack;
    @BindView(R.id.jiecao_Player)
    JCVideoPlayerStandard jiecaoPlayer;
    @BindView(R.id.lv_huifang)
    ListView lvHuifang;
    private AnalysisHttp analysisHttp;
    private String channelId;
    private String img;
    // Selection state per playback item; only one entry is true at a time
    private List<Boolean> xuanzeList = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huifangmulu);
        ButterKnife.bind(this);

        // Either extra is null when the starting intent does not carry it.
        channelId = getIntent().getStringExtra("channelId");
        img = getIntent().getStringExtra("img");
        ivHuifangBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        analysisHttp=new AnalysisHttp(this);
        // Must follow the AnalysisHttp construction, because the request uses it.
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player and its decoder are released with the screen.
        JCVideoPlayer.releaseAllVideos();
    }

    private void getData() {
        HashMap<String, String> map=new HashMap<>();
        map.put("channelId",channelId);
        analysisHttp.myPostRegMessage(map,handler, Api.HUIFANGMULULIEBIAO_URL,1);
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            GeneralEntity data = JSON.parseObject((String) msg.obj, GeneralEntity.class);
            // Any other code leaves the player and the list untouched and shows nothing.
            if (data.getCode().equals("200")) {
                // Final so that the row click listener below can keep using the same list.
                final List<HuiFangMuLuBean> detailsBean = JSON.parseArray(data.getData(), HuiFangMuLuBean.class);
                if (detailsBean.size()>0) {
                    for (int i = 0; i < detailsBean.size(); i++) {
                        if (i == 0) {
                            xuanzeList.add(true);
                        } else {
                            xuanzeList.add(false);
                        }
                    }
                    // The first entry is ready to play as soon as the list arrives; the empty
                    // string is the title.
                    jiecaoPlayer.setUp(detailsBean.get(0).getUrl()
                            , JCVideoPlayer.SCREEN_LAYOUT_LIST, "");
                    jiecaoPlayer.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    // Every entry shows the same thumbnail, the img extra, loaded with the
                    // application context.
                    Glide.with(getApplication()).load(img).into(jiecaoPlayer.thumbImageView);
                    // The adapter gets the same xuanzeList object, so later set calls on that list
                    // are what the adapter sees.
                    final HuiFangAdapter kchfa = new HuiFangAdapter(HuiFangMuLuActivity.this, detailsBean, xuanzeList);
                    lvHuifang.setAdapter(kchfa);
                    lvHuifang.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // Position i indexes detailsBean directly, since the adapter is built
                            // on that list.
                            jiecaoPlayer.setUp(detailsBean.get(i).getUrl()
                                    , JCVideoPlayer.SCREEN_LAYOUT_LIST, "");
                            jiecaoPlayer.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            Glide.with(getApplication()).load(img).into(jiecaoPlayer.thumbImageView);
                            // Tapping position 2 of four rows leaves the flags as false, false,
                            // true, false.
                            for (int in = 0; in < xuanzeList.size(); in++) {
                                if (in == i) {
                                    xuanzeList.set(in, true);
                                } else {
                                    xuanzeList.set(in, false);
                                }
                            }
                            // Redraws the rows so the highlight follows the new flags.
                            kchfa.notifyDataSetChanged();

                        }
                    });
                }else {
                    MyToast.MyStringToast("暂无回放目录");
                }

            }
        }
    };
}
