/*
 * Shows the learning record list. On create it sends one request with no parameters, and a reply
 * with code 200 replaces the adapter's contents with the parsed records. There is no paging,
 * refresh or retry, so a failed reply leaves the list empty.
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
import com.example.lanyan.zhibo.adapter.XueXiJlAdapter;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.bean.LearnRecordBean;
import com.example.lanyan.zhibo.http.AnalysisHttp;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.utils.CustomAnimation;

import java.util.HashMap;
import java.util.List;

/**
 * 学习记录
 */
public class XueXiJlActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private XueXiJlAdapter mAdapter;
    private AnalysisHttp analysisHttp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xue_xi_jl);
        ButterKnife.bind(this);
        analysisHttp = new AnalysisHttp(this);
        initAdapter();
    }

    /**
     * The adapter starts with no data and is filled only by the handler.
     */
    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new XueXiJlAdapter(R.layout.item_xue_xi_jl, null);
        mAdapter.openLoadAnimation(new CustomAnimation());
        mRecyclerView.setAdapter(mAdapter);
        HashMap<String, String> map = new HashMap<>();
        // The request carries no parameters. Its reply is handled under what 1.
        analysisHttp.myPostRegMessage(map, handler, Api.LEARN_RECORD_URL, 1);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            GeneralEntity data = JSON.parseObject((String) msg.obj, GeneralEntity.class);
            switch (msg.what) {
                case 1:
                    // Any code other than "200" leaves the list as it was, which means empty on
                    // first load.
                    if(data.getCode().equals("200")){
                        List<LearnRecordBean> detailsBean = JSON.parseArray(data.getData(), LearnRecordBean.class);
                        // setNewData replaces the whole list with the parsed records.
                        mAdapter.setNewData(detailsBean);
                    }
                    break;
            }
        }
    };


    /**
     * The back button closes this screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
