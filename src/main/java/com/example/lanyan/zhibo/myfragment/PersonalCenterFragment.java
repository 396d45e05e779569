/*
 * Shows the signed-in user's profile page and routes taps on its rows to other screens. Each
 * onCreateView binds the views and posts a user-info request. The raw reply goes to the handler as
 * what=1, which, on code "200", fills the name, ID and avatar and passes the token to RongUtils.
 * Settings is opened for a result, so coming back from it with Api.USER_INFO_CODE refetches the
 * profile. onDestroyView unbinds the views, and the handler checks for that before touching them.
 */
package com.example.lanyan.zhibo.myfragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.easefun.polyv.thirdpart.blankj.utilcode.util.ToastUtils;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.ChengWeiJsActivity;
import com.example.lanyan.zhibo.activity.FenXiaoHyActivity;
import com.example.lanyan.zhibo.activity.KeChengHuiFangActivity;
import com.example.lanyan.zhibo.activity.LiXianKcActivity;
import com.example.lanyan.zhibo.activity.QianBaoXsActivity;
import com.example.lanyan.zhibo.activity.QieHuanLsActivity;
import com.example.lanyan.zhibo.activity.SheZhiActivity;
import com.example.lanyan.zhibo.activity.TuiGuangActivity;
import com.example.lanyan.zhibo.activity.WoDeDdActivity;
import com.example.lanyan.zhibo.activity.WoDeGzActivity;
import com.example.lanyan.zhibo.activity.WoDeScActivity;
import com.example.lanyan.zhibo.activity.XueXiJlActivity;
import com.example.lanyan.zhibo.activity.YaoQingHyActivity;
import com.example.lanyan.zhibo.activity.YiGouKcActivity;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.bean.UserInfoBean;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.http.HttpClient;
import com.example.lanyan.zhibo.utils.MyUtils;
import com.example.lanyan.zhibo.utils.RongUtils;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Response;

public class PersonalCenterFragment extends Fragment {

    @BindView(R.id.avatar_img)
    ImageView avatarImg;
    @BindView(R.id.username_tv)
    TextView usernameTv;
    @BindView(R.id.id_tv)
    TextView idTv;
    @BindView(R.id.wo_de_dd_layout)
    LinearLayout woDeDdLayout;
    @BindView(R.id.xue_xi_jl_layout)
    LinearLayout xueXiJlLayout;
    @BindView(R.id.li_xian_kc_layout)
    LinearLayout liXianKcLayout;
    @BindView(R.id.wo_de_sc_layout)
    LinearLayout woDeScLayout;
    @BindView(R.id.wo_de_gz_layout)
    LinearLayout woDeGzLayout;
    @BindView(R.id.wo_de_qb_layout)
    LinearLayout woDeQbLayout;
    @BindView(R.id.yao_qing_hy_layout)
    LinearLayout yaoQingHyLayout;
    @BindView(R.id.yi_gou_kc_layout)
    LinearLayout yiGouKcLayout;
    @BindView(R.id.shezhi_layout)
    LinearLayout shezhiLayout;
    Unbinder unbinder;
    @BindView(R.id.fen_xiao_hy_layout)
    LinearLayout fenXiaoHyLayout;
    @BindView(R.id.cheng_wei_js_layout)
    LinearLayout chengWeiJsLayout;
    @BindView(R.id.fen_xiang_tg_layout)
    LinearLayout fenXiangTgLayout;
    @BindView(R.id.jsqhsf_layout)
    LinearLayout jsqhsfLayout;
    Unbinder unbinder1;
    /**
     * Assigned only when the layout is first inflated, at the same time as bind.
     */
    private FragmentActivity activity;
    /**
     * Inflated only while null. onDestroyView sets it back to null whenever bind is still set, so
     * the next onCreateView inflates a fresh layout.
     */
    private View mView = null;
    /**
     * Binding made against the host activity, separate from unbinder, which binds this fragment's
     * fields to mView.
     */
    private Unbinder bind;
    /**
     * Null until the first reply with code "200". The cheng_wei_js and jsqhsf click branches read
     * it.
     */
    private UserInfoBean userInfoBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            activity = getActivity();
            mView = inflater.inflate(R.layout.fragment_personal_center, container, false);
            // Binds the activity itself, not this fragment. The fragment's fields are bound on the
            // next line.
            bind = ButterKnife.bind(activity);
        }
        // Runs on every onCreateView so that the @BindView fields always point at children of the
        // current mView.
        unbinder = ButterKnife.bind(this, mView);
        // The request is sent each time the view is created, so returning to this page reloads the
        // profile.
        myInit();
        return mView;
    }

    private void myInit() {
        // The user-info request is posted with no form fields.
        HashMap<String, String> map = new HashMap<>();
        myLogin(map, handler);
    }

    /**
     * Failure is ignored, so after a network error the handler gets no message and the views keep
     * whatever they showed before.
     */
    public void myLogin(HashMap<String, String> map, final Handler handler) {
        HttpClient.getInstance(getActivity()).post(Api.USER_INFO_URL, map, new HttpClient.MyCallback() {
            @Override
            public void success(Response response) throws IOException {
                Message msg = Message.obtain();
                // The body is read on the HTTP callback's thread before posting, so the handler
                // only receives a finished string.
                msg.obj = response.body().string();
                msg.what = 1;
                handler.sendMessage(msg);
            }

            @Override
            public void failed(IOException e) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the settings screen is started with this request code, so only returning from it
        // triggers a reload.
        if (requestCode == Api.USER_INFO_CODE) {
            myInit();
        }
    }

    /**
     * Built with the no-argument Handler constructor, so messages run on the looper of the thread
     * that constructs the fragment.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The reply came after onDestroyView unbound the views.
            if (usernameTv == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    GeneralEntity data = JSON.parseObject((String) msg.obj, GeneralEntity.class);
                    // Any code other than "200" leaves the views unchanged and userInfoBean as it
                    // was.
                    if (data.getCode().equals("200")) {
                        // The data field is itself a JSON string. It is parsed a second time into
                        // the bean, which replaces any earlier one.
                        userInfoBean = JSON.parseObject(data.getData(), UserInfoBean.class);
                        usernameTv.setText(userInfoBean.getUsername());
                        // Shows the yqm value after the "ID：" prefix, which uses a full-width
                        // colon.
                        idTv.setText("ID：" + userInfoBean.getYqm());
                        MyUtils.displayRound(getActivity(), avatarImg, userInfoBean.getAvatar());

                        // Called again after every successful load, including each reload after
                        // returning from settings.
                        RongUtils.myInit(getActivity(), userInfoBean.getToken(), null, null, null);

                    }
                    break;
            }
        }
    };

    /**
     * Every id listed is looked up as required when binding, so each one, ke_cheng_hf_layout
     * included, must exist in the layout.
     */
    @OnClick({R.id.wo_de_dd_layout, R.id.jsqhsf_layout, R.id.shezhi_layout, R.id.yi_gou_kc_layout, R.id.xue_xi_jl_layout, R.id.li_xian_kc_layout, R.id.wo_de_sc_layout, R.id.wo_de_gz_layout, R.id.wo_de_qb_layout, R.id.yao_qing_hy_layout, R.id.ke_cheng_hf_layout, R.id.fen_xiao_hy_layout, R.id.cheng_wei_js_layout, R.id.fen_xiang_tg_layout})
    public void onViewClicked(View view) {
        // One Intent per tap. Only the branch matching the tapped id gives it a target.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.wo_de_dd_layout:
                intent.setClass(getActivity(), WoDeDdActivity.class);
                startActivity(intent);
                break;
            case R.id.xue_xi_jl_layout:
                intent.setClass(getActivity(), XueXiJlActivity.class);
                startActivity(intent);
                break;
            case R.id.li_xian_kc_layout:
                intent.setClass(getActivity(), LiXianKcActivity.class);
                startActivity(intent);
                break;
            case R.id.wo_de_sc_layout:
                intent.setClass(getActivity(), WoDeScActivity.class);
                startActivity(intent);
                break;
            case R.id.wo_de_gz_layout:
                intent.setClass(getActivity(), WoDeGzActivity.class);
                startActivity(intent);
                break;
            case R.id.wo_de_qb_layout:
                intent.setClass(getActivity(), QianBaoXsActivity.class);
                startActivity(intent);
                break;
            case R.id.yao_qing_hy_layout:
                intent.setClass(getActivity(), YaoQingHyActivity.class);
                startActivity(intent);
                break;
            case R.id.yi_gou_kc_layout:
                intent.setClass(getActivity(), YiGouKcActivity.class);
                startActivity(intent);
                break;
            case R.id.ke_cheng_hf_layout:
                intent.setClass(getActivity(), KeChengHuiFangActivity.class);
                startActivity(intent);
                break;
            case R.id.shezhi_layout:
                intent.setClass(getActivity(), SheZhiActivity.class);
                // The only destination opened for a result. See onActivityResult for the reload it
                // causes.
                startActivityForResult(intent, Api.USER_INFO_CODE);
                break;
            case R.id.fen_xiao_hy_layout:
                intent.setClass(getActivity(), FenXiaoHyActivity.class);
                startActivity(intent);
                break;
            case R.id.cheng_wei_js_layout:
                intent.setClass(getActivity(), ChengWeiJsActivity.class);
                // Passes the currently loaded bean, which is still null if no successful reply has
                // arrived.
                intent.putExtra("data", userInfoBean);
                startActivity(intent);
                break;
            case R.id.fen_xiang_tg_layout:
                intent.setClass(getActivity(), TuiGuangActivity.class);
                startActivity(intent);
                break;
            case R.id.jsqhsf_layout:
                // user info may not have loaded yet
                if (userInfoBean != null && "1".equals(userInfoBean.getLv())) {
                    intent.setClass(getActivity(), QieHuanLsActivity.class);
                    startActivity(intent);
                } else {
                    // Shown both when the bean is null and when lv holds anything other than "1".
                    ToastUtils.showShort("只有讲师可以进入");

                }
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // True only on the first destroy after an inflate, since bind is nulled here and set again
        // only when mView is re-inflated.
        if (bind != null) {
            mView = null;
            bind.unbind();
            bind = null;
        }
        // After this, usernameTv is null, which turns a late user-info reply into a no-op in the
        // handler.
        unbinder.unbind();
    }
}
