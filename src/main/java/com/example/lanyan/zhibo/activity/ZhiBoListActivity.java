/*
 * Lists the entries returned by MY_LIVE_URL in a two-column staggered grid. initAdapter builds an
 * empty ZhiBoListAdapter and then posts an empty request. When its what-1 reply has code "200",
 * the adapter data is replaced with the parsed MyWorksBean list.
 */
package com.example.lanyan.zhibo.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.adapter.ZhiBoListAdapter;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.bean.MyWorksBean;
import com.example.lanyan.zhibo.http.AnalysisHttp;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.utils.CustomAnimation;

import java.util.HashMap;
import java.util.List;

public class ZhiBoListActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private ZhiBoListAdapter mAdapter;
    private AnalysisHttp analysisHttp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhi_bo_list);

        ButterKnife.bind(this);

        analysisHttp = new AnalysisHttp(ZhiBoListActivity.this);

        initAdapter();
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; only handler case 1 fills it.
        mAdapter = new ZhiBoListAdapter(R.layout.item_jiang_shi_zb, null);
        mAdapter.openLoadAnimation(new CustomAnimation());
        mRecyclerView.setAdapter(mAdapter);
        // Overrides the linear manager set above, because the last layout manager set is the one
        // used.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2,
                OrientationHelper.VERTICAL));
        HashMap<String, String> map = new HashMap<>();
        // Sent after the adapter is attached, so the reply has an adapter to fill.
        analysisHttp.myPostRegMessage(map, handler, Api.MY_LIVE_URL, 1);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Parsed before the switch; a non-200 reply leaves the grid empty.
            GeneralEntity data = JSON.parseObject((String) msg.obj, GeneralEntity.class);
            switch (msg.what) {
                case 1:
                    if (data.getCode().equals("200")) {
                        List<MyWorksBean> detailsBean = JSON.parseArray(data.getData(), MyWorksBean.class);
                        mAdapter.setNewData(detailsBean);
                    }
                    break;
            }
        }
    };
}
