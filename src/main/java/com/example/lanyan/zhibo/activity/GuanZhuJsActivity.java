/*
 * Lists recommended lecturers in a two-column grid and lets the user follow a chosen set of them.
 * On creation it binds the views, builds the adapter with no data and sends a request tagged 1.
 * The shared handler parses each reply as a GeneralEntity and then switches on that tag. The
 * follow button joins the ids of the adapter's selected lecturers and sends a request tagged 2. A
 * successful reply to that request sets Api.ATTENTION_CODE as the result and closes the screen.
 */
package com.example.lanyan.zhibo.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.adapter.GuanZhuJsAdapter;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.bean.RecommendedLecturerBean;
import com.example.lanyan.zhibo.http.AnalysisHttp;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.utils.CustomAnimation;
import com.example.lanyan.zhibo.utils.MyToast;

import java.util.HashMap;
import java.util.List;

public class GuanZhuJsActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.guanzhu_layout)
    TextView guanzhuLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private GuanZhuJsAdapter mAdapter;
    private AnalysisHttp analysisHttp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guan_zhu_js);
        ButterKnife.bind(this);
        // Must exist before initAdapter runs, because initAdapter sends the first request through
        // it.
        analysisHttp=new AnalysisHttp(this);
        initAdapter();
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; rows arrive only when the tag-1 reply succeeds.
        mAdapter = new GuanZhuJsAdapter(R.layout.item_guan_zhu_js, null);
        mAdapter.openLoadAnimation(new CustomAnimation());
        mRecyclerView.setAdapter(mAdapter);
        // Two columns, scrolling vertically.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2,OrientationHelper.VERTICAL));
        HashMap<String, String> map = new HashMap<>();
        // No parameters are put in the map; tag 1 is the value the handler's case 1 matches.
        analysisHttp.myPostRegMessage(map,handler, Api.RECOMMENDED_LECTURER_URL,1);
    }

    @OnClick({R.id.iv_back, R.id.guanzhu_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.guanzhu_layout:
                List<RecommendedLecturerBean> selectedItem = mAdapter.getSelectedItem();
                // An empty selection sends nothing and only shows a prompt.
                if (selectedItem.size()==0){
                    MyToast.MyStringToast("请选择关注讲师~！");
                }else {
                    // Comma-separated ids of the selected lecturers
                    StringBuffer stringBuffer =new StringBuffer();
                    for (RecommendedLecturerBean lecturerBean:selectedItem) {
                        stringBuffer.append(lecturerBean.getId());
                        stringBuffer.append(",");
                    }
                    // Drops the trailing comma, so ids 3 and 7 build "3,7," and leave "3,7". The
                    // buffer is never empty here because the selection holds at least one item.
                    stringBuffer.deleteCharAt(stringBuffer.length()-1);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("id",stringBuffer.toString());
                    // Tag 2 routes this reply to the handler's case 2.
                    analysisHttp.myPostRegMessage(map,handler, Api.ACONCERN_URL,2);
                }
                break;
        }
    }
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            GeneralEntity data = JSON.parseObject((String) msg.obj, GeneralEntity.class);
            switch (msg.what){
                case 1:
                    // An error reply has no list, and the grid stays as it was.
                    if (data.getCode().equals("200")){
                        List<RecommendedLecturerBean> detailsBean = JSON.parseArray(data.getData(), RecommendedLecturerBean.class);
                        mAdapter.setNewData(detailsBean);
                        mAdapter.updateDataSet(detailsBean);
                    }
                    break;
                case 2:
                    MyToast.MyStringToast(data.getMsg());
                    // Only a followed reply closes the screen; after an error the choice stays.
                    if (data.getCode().equals("200")){
                        Intent intent=new Intent();
                        // The screen that started this one receives Api.ATTENTION_CODE as its
                        // result code.
                        setResult(Api.ATTENTION_CODE,intent);
                        finish();
                    }
                    break;

            }
        }
    };

}
