/*
 * Shows the user's friend list as a vertical list loaded from Api.FRIEND_LIST_URL. Tapping an item
 * opens a dialog to set a remark name for that friend. The other item callback passes the friend's
 * fusion token, uid, username and avatar to RongUtils.myInit. Every request goes through
 * AnalysisHttp, and its reply comes back to the one handler field, tagged with what 1 for the list
 * or 2 for the remark. A remark reply therefore also triggers a fresh list request. The inflated
 * view is cached in mView between onCreateView calls and cleared in onDestroyView.
 */
package com.example.lanyan.zhibo.fragment.yaoqing;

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
import com.example.lanyan.zhibo.adapter.HaoYouListAdapter;
import com.example.lanyan.zhibo.bean.FriendListBean;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.http.AnalysisHttp;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.utils.CustomAnimation;
import com.example.lanyan.zhibo.utils.CustomDialog;
import com.example.lanyan.zhibo.utils.MyToast;
import com.example.lanyan.zhibo.utils.RongUtils;

import java.util.HashMap;
import java.util.List;

public class HaoYouListFrament extends Fragment {

    private FragmentActivity activity;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private Unbinder bind;
    private View mView = null;
    private HaoYouListAdapter mAdapter;
    private AnalysisHttp analysisHttp;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and the activity binding happen only on the first call, or again after
        // onDestroyView has reset mView. The fragment binding, the AnalysisHttp instance and the
        // adapter setup below run on every call.
        if (mView == null) {
            activity = getActivity();
            mView = inflater.inflate(R.layout.fragment_hao_you_list, container, false);
            bind = ButterKnife.bind(activity);
        }
        // A new unbinder is taken on each call because onDestroyView unbinds the previous one
        // every time.
        unbinder = ButterKnife.bind(this, mView);
        analysisHttp = new AnalysisHttp(getActivity());
        initAdapter();
        return mView;
    }

    private void initAdapter() {

        //设置是瀑布流还是线性布局
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Passing null data makes the list start empty until the what 1 reply fills it.
        mAdapter = new HaoYouListAdapter(R.layout.item_hao_you_list, null);
        mAdapter.openLoadAnimation(new CustomAnimation());
        mRecyclerView.setAdapter(mAdapter);

        HashMap<String, String> map = new HashMap<>();
        // The list request sends no parameters, and its reply reaches handler with what 1.
        analysisHttp.myPostRegMessage(map, handler, Api.FRIEND_LIST_URL, 1);

        mAdapter.setItemOnClickInterface(new HaoYouListAdapter.ItemOnClickInterface() {
            @Override
            public void onItemClick(String id, int position) {
                // The text the user enters comes back through onShown. It is posted together with
                // the tapped item's id as sid and name, and that reply reaches handler with what
                // 2.
                CustomDialog customDialog = new CustomDialog(getActivity(), "设置备注名", "请输入备注名", new CustomDialog.ShowCallBack() {
                    @Override
                    public void onShown(String s) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("sid", id);
                        map.put("name", s);
                        analysisHttp.myPostRegMessage(map, handler, Api.REMARK_NAME_URL, 2);
                    }
                });
                customDialog.show();
            }

            @Override
            public void onItemLtClick(FriendListBean listBean, int position) {
                RongUtils.myInit(getActivity(), listBean.getFusion().getToken(), listBean.getUid(), listBean.getUser().getUsername(), listBean.getUser().getAvatar());
            }
        });
    }

    /**
     * msg.obj is the response body text, or AnalysisHttp.NETWORK_ERROR when the network fails. A
     * status 500 sends no message at all, so this method does not run for it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String object = (String) msg.obj;
            GeneralEntity data = JSON.parseObject(object, GeneralEntity.class);
            switch (msg.what) {
                case 1:
                    // Only code "200" replaces the list, with data.getData parsed as a JSON array
                    // of FriendListBean. Any other code leaves the current items shown. For
                    // example, the network error text carries code "0".
                    if (data.getCode().equals("200")) {
                        List<FriendListBean> detailsBean = JSON.parseArray(data.getData(), FriendListBean.class);
                        mAdapter.setNewData(detailsBean);
                    }
                    break;
                case 2:
                    // The server message is toasted whatever the code is. The list is then
                    // re-requested in every case, and that reply comes back here as case 1.
                    MyToast.MyStringToast(data.getMsg());
                    HashMap<String, String> map = new HashMap<>();
                    analysisHttp.myPostRegMessage(map, handler, Api.FRIEND_LIST_URL, 1);
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // bind is non-null only after a fresh inflation. Clearing mView here therefore makes the
        // next onCreateView inflate and bind again.
        if (bind != null) {
            mView = null;
            bind.unbind();
            bind = null;
        }
        unbinder.unbind();
    }

}
