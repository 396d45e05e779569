/*
 * Shows a course's comments and lets the user toggle a like by tapping a row. A tap posts the
 * comment id to COMMENT_FABULOUS_URL through AnalysisHttp, and the reply is routed to handler.
 * When the reply code is "200", handler flips the row's like flag and count, refreshes that row
 * and shows the server's message. The comment list comes from the one-argument constructor and is
 * kept in myDetails, which both the tap and the reply index by row position. Load-more is turned
 * off, and its listener only ends loading.
 */
package com.example.lanyan.zhibo.fragment.coursexq;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.adapter.CourseZbAdapter;
import com.example.lanyan.zhibo.bean.CurriculumDetailsBean;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.http.AnalysisHttp;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.utils.CustomAnimation;
import com.example.lanyan.zhibo.utils.MyToast;

import java.util.HashMap;
import java.util.List;

public class CourseXqZbFrament extends Fragment {
    Unbinder unbinder;
    private Unbinder bind;
    private FragmentActivity activity;
    private View mView = null;
    CourseZbAdapter mAdapter;
    AnalysisHttp analysisHttp;
    @BindView(R.id.tool_recyclerView)
    RecyclerView mRecyclerView;
    private List<CurriculumDetailsBean.CommentBean> myDetails;
    /**
     * Index of the row whose like reply is being handled; each request's reply sets it to the row
     * tapped for that request.
     */
    private int myPosition = 0;

    public CourseXqZbFrament() {
    }

    @SuppressLint("ValidFragment")
    public CourseXqZbFrament(List<CurriculumDetailsBean.CommentBean> myDetails) {
        this.myDetails = myDetails;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            activity = getActivity();
            mView = inflater.inflate(R.layout.fragment_course_xq_zb, container, false);
            bind = ButterKnife.bind(activity);
        }
        unbinder = ButterKnife.bind(this, mView);
        // A new AnalysisHttp tied to the current activity is built on each view creation.
        analysisHttp = new AnalysisHttp(getActivity());
        // myInit creates mAdapter, so it must run before setData.
        myInit();
        setData(myDetails);
        return mView;
    }

    private void setData(List<CurriculumDetailsBean.CommentBean> details) {
        // Kept so that taps and like replies look up comments by the same positions the adapter
        // shows.
        myDetails = details;
        if(getActivity() == null && mAdapter == null){
            return;
        }
        mAdapter.setNewData(details);
    }

    private void myInit() {
        initAdapter();
        mAdapter.setEnableLoadMore(false);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                HashMap<String, String> map = new HashMap<>();
                // Sends the tapped comment's id; the reply comes back to handler as what 1, with
                // myPosition set to this row.
                map.put("id",myDetails.get(position).getId());
                analysisHttp.myPostRegMessage(map, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        // Set just before delegating, so handler acts on the row this request was
                        // sent for.
                        myPosition = position;
                        handler.handleMessage(msg);
                    }
                }, Api.COMMENT_FABULOUS_URL, 1);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //假装加载更多
                loadMore();
            }
        }, mRecyclerView);
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Starts with no data; setData supplies the comments afterwards.
        mAdapter = new CourseZbAdapter(R.layout.item_course_xq_zb, null);
        mAdapter.openLoadAnimation(new CustomAnimation());
        mRecyclerView.setAdapter(mAdapter);
    }

    private void loadMore() {
        // Marks loading as finished with nothing more to show; no further page is requested.
        mAdapter.loadMoreEnd();
    }

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that
     * constructs the fragment.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    String content = (String) msg.obj;
                    GeneralEntity data = JSON.parseObject(content, GeneralEntity.class);
                    // Any other code leaves the row and its count unchanged and shows no message.
                    if (data.getCode().equals("200")) {
                        // A flag of "1" means liked: "1" with a count of 5 becomes "2" with 4, and
                        // any other value becomes "1" with the count raised by one.
                        if (myDetails.get(myPosition).getFabulous().equals("1")) {
                            myDetails.get(myPosition).setFabulous("2");
                            myDetails.get(myPosition).setFabulous_number(myDetails.get(myPosition).getFabulous_number() - 1);
                        } else {
                            myDetails.get(myPosition).setFabulous("1");
                            myDetails.get(myPosition).setFabulous_number(myDetails.get(myPosition).getFabulous_number() + 1);
                        }
                        mAdapter.notifyItemChanged(myPosition);
                        MyToast.MyStringToast(data.getMsg());
                    }
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bind != null) {
            mView = null;
            bind.unbind();
            bind = null;
        }
        unbinder.unbind();
    }
}
