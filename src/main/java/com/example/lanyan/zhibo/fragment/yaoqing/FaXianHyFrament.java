/*
 * Shows recommended users and lets one be followed: onCreateView binds the list, initAdapter
 * installs the adapter and its follow callback, then myInit fetches the list. The Handler splits
 * replies by what: 1 fills the list, and 2 reports a follow and, on success, fetches the whole
 * list again.
 */
package com.example.lanyan.zhibo.fragment.yaoqing;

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
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.adapter.FaXianHyAdapter;
import com.example.lanyan.zhibo.bean.FindFriendBean;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.http.AnalysisHttp;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.utils.CustomAnimation;
import com.example.lanyan.zhibo.utils.MyToast;

import java.util.HashMap;
import java.util.List;

/**
 * 发现好友：推荐的用户（FIND_FRIEND_URL），点"关注"关注后重新加载。
 */
public class FaXianHyFrament extends Fragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    Unbinder unbinder;
    private Unbinder bind;
    private FragmentActivity activity;
    private View mView = null;
    private FaXianHyAdapter mAdapter;
    private AnalysisHttp analysisHttp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            activity = getActivity();
            mView = inflater.inflate(R.layout.fragment_fa_xian_hy, container, false);
            bind = ButterKnife.bind(activity);
        }
        unbinder = ButterKnife.bind(this, mView);
        analysisHttp = new AnalysisHttp(getActivity());
        initAdapter();
        return mView;
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new FaXianHyAdapter(R.layout.item_fa_xian_hy, null);
        mAdapter.openLoadAnimation(new CustomAnimation());
        mRecyclerView.setAdapter(mAdapter);
        // A follow tap posts the row's id to FOLLOW_URL tagged 2; the index argument is not used.
        mAdapter.setItemOnClickInterface(new FaXianHyAdapter.ItemOnClickInterface() {
            @Override
            public void onItemClick(String id, int index) {
                HashMap<String, String> map = new HashMap<>();
                map.put("id", id);
                analysisHttp.myPostRegMessage(map, handler, Api.FOLLOW_URL, 2);
            }
        });
        myInit();
    }

    private void myInit() {
        HashMap<String, String> map = new HashMap<>();
        // Sends no parameters of its own and tags the reply 1.
        analysisHttp.myPostRegMessage(map, handler, Api.FIND_FRIEND_URL, 1);
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The reply envelope is parsed once before the switch, so both cases read the same
            // code and msg.
            GeneralEntity data = JSON.parseObject((String) msg.obj, GeneralEntity.class);
            switch (msg.what) {
                case 1:
                    if (data.getCode().equals("200")) {
                        // The data string is parsed as a JSON array; a code other than 200 leaves
                        // the shown rows unchanged.
                        List<FindFriendBean> list = JSON.parseArray(data.getData(), FindFriendBean.class);
                        mAdapter.setNewData(list);
                    }
                    break;
                case 2:/**关注*/
                    // The server message is shown whether or not the follow worked.
                    MyToast.MyStringToast(data.getMsg());
                    if (data.getCode().equals("200")) {
                        // Reloads every row instead of patching the tapped one, so the list
                        // reflects the server after the follow.
                        myInit();
                    }
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // bind is set on each first inflate, so mView is cleared here and the next onCreateView
        // inflates a new view.
        if (bind != null) {
            mView = null;
            bind.unbind();
            bind = null;
        }
        unbinder.unbind();
    }
}
