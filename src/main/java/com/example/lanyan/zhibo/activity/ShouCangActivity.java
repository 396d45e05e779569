/*
 * Lists the user's collected items in a RecyclerView backed by ShouCangAdapter. initAdapter
 * attaches an adapter with no data, then sends two AnalysisHttp requests tagged 2 and 1. When the
 * tag-1 reply has code "200", handler parses it as a CollectMyBean list and swaps it into the
 * adapter.
 */
package com.example.lanyan.zhibo.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.adapter.ShouCangAdapter;
import com.example.lanyan.zhibo.bean.CollectMyBean;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.http.AnalysisHttp;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.utils.CustomAnimation;

import java.util.HashMap;
import java.util.List;

public class ShouCangActivity extends AppCompatActivity {

    private ShouCangAdapter mAdapter;
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.title_tv)
    TextView titleTv;
    private AnalysisHttp analysisHttp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shou_cang);
        ButterKnife.bind(this);

        analysisHttp = new AnalysisHttp(this);

        initAdapter();

    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with null data, so the list stays empty until a reply arrives and setNewData
        // replaces it.
        mAdapter = new ShouCangAdapter(R.layout.item_shou_cang_list, null);
        mAdapter.openLoadAnimation(new CustomAnimation());
        mRecyclerView.setAdapter(mAdapter);

        HashMap<String, String> mapReadSave = new HashMap<>();
        mapReadSave.put("type","2");
        // Tagged 2, so its reply reaches the handler's default branch, which takes no action on
        // it.
        analysisHttp.myPostRegMessage(mapReadSave, handler, Api.READ_SAVE_URL, 2);

        HashMap<String, String> map = new HashMap<>();
        // Sent with an empty map, so this request adds no parameters of its own.
        analysisHttp.myPostRegMessage(map, handler, Api.COLLECT_MY_URL, 1);

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            // Parsed before the switch, so every reply, the tag-2 one included, must be a JSON
            // string.
            GeneralEntity data = JSON.parseObject((String) msg.obj, GeneralEntity.class);
            switch (msg.what) {
                case 1:
                    // Codes other than "200" leave the list as it was and show no message.
                    if (data.getCode().equals("200")) {
                        List<CollectMyBean> detailsBean = JSON.parseArray(data.getData(), CollectMyBean.class);
                        mAdapter.setNewData(detailsBean);
                    }

                    break;
                default:
                    break;
            }
        }
    };
}
