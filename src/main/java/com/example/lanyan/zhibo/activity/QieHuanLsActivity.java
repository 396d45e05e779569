/*
 * Shows a profile header (name, content text, counts and a round avatar) above a one-row
 * horizontal list, and routes clicks to related screens. onCreate starts two requests. myLogin
 * posts to USER_TEACHER_IF_URL, and its reply reaches handler as what 1, which fills the header.
 * initAdapter posts to MY_LIVE_URL with the tag 2, and that reply fills the list and its count
 * label. The two replies may arrive in either order, because each case updates only its own views.
 * The message button opens RongIM's conversation list rather than a screen of this app.
 */
package com.example.lanyan.zhibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.adapter.ZhiBoAdapter;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.bean.MyLiveBean;
import com.example.lanyan.zhibo.bean.TserTeacherIfBean;
import com.example.lanyan.zhibo.http.AnalysisHttp;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.http.HttpClient;
import com.example.lanyan.zhibo.utils.MyToast;
import com.example.lanyan.zhibo.utils.MyUtils;

import io.rong.imkit.RongIM;
import io.rong.push.RongPushClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class QieHuanLsActivity extends AppCompatActivity {

    @BindView(R.id.jsqhsf_layout)
    ImageView jsqhsfLayout;
    @BindView(R.id.t_username_tv)
    TextView tUsernameTv;
    @BindView(R.id.id_tv)
    TextView idTv;
    @BindView(R.id.curriculum_count_tv)
    TextView curriculumCountTv;
    @BindView(R.id.fans_number_tv)
    TextView fansNumberTv;
    @BindView(R.id.follow_tv)
    TextView followTv;
    @BindView(R.id.avatar_img)
    ImageView avatarImg;
    @BindView(R.id.xiaoxi_layout)
    LinearLayout xiaoxiLayout;
    @BindView(R.id.qian_bao_layout)
    LinearLayout qianBaoLayout;
    @BindView(R.id.zhibo_tv)
    TextView zhiboTv;
    @BindView(R.id.kaishi_zb_layout)
    LinearLayout kaishiZbLayout;
    @BindView(R.id.tool_recyclerView)
    RecyclerView mRecyclerView;
    private AnalysisHttp analysisHttp;
    private ZhiBoAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qie_huan_ls);
        ButterKnife.bind(this);
        // analysisHttp must exist before initAdapter runs, because initAdapter uses it for the
        // list request.
        analysisHttp=new AnalysisHttp(this);
        myInit();
        initAdapter();
    }

    private void myInit() {
        HashMap<String,String> map=new HashMap<>();
        // This request goes through HttpClient directly rather than analysisHttp, but it reports
        // to the same handler as what 1.
        myLogin(map, handler);
    }


    private void initAdapter() {

        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        // Horizontal, so the items sit in one row that scrolls sideways.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Empty until case 2 in handler calls setNewData.
        mAdapter = new ZhiBoAdapter(R.layout.item_course_xq,null);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(mAdapter);

        HashMap<String,String> map=new HashMap<>();
        // The tag 2 routes this reply to the second case in handler, separate from the header
        // reply.
        analysisHttp.myPostRegMessage(map,handler,Api.MY_LIVE_URL,2);
    }

    @OnClick({ R.id.jsqhsf_layout, R.id.qian_bao_layout,
            R.id.xiaoxi_layout, R.id.kaishi_zb_layout,R.id.all_layout,R.id.zuopin_layout,R.id.fensi_layout,R.id.guanzhu_layout})
    public void onViewClicked(View view) {
        Intent intent=new Intent();
        switch (view.getId()) {
            case R.id.all_layout:
                intent.setClass(this,ZhiBoListActivity.class);
                startActivity(intent);
                break;
            case R.id.guanzhu_layout:
                intent.setClass(this,WoDeGzActivity.class);
                startActivity(intent);
                break;
            case R.id.jsqhsf_layout:
                // The jsqhsf_layout view closes this screen and returns to the one below it.
                finish();
                break;
            case R.id.zuopin_layout:
                intent.setClass(this,ZuoPinActivity.class);
                startActivity(intent);
                break;
            case R.id.fensi_layout:
                intent.setClass(this,FenSiActivity.class);
                startActivity(intent);
                break;
            case R.id.qian_bao_layout:
                intent.setClass(this,QianBaoActivity.class);
                startActivity(intent);
                break;
            case R.id.xiaoxi_layout:

                Map<String, Boolean> supportedConversation = new HashMap<>();
                // The map is keyed by conversation type name. Only the private type is given, with
                // the value false, and RongIM opens its conversation list with it.
                supportedConversation.put(RongPushClient.ConversationType.PRIVATE.getName(), false);
                RongIM.getInstance().startConversationList(this, supportedConversation);
                break;
            case R.id.kaishi_zb_layout:
                intent.setClass(this,TeacherListActivity.class);
                startActivity(intent);
                break;
        }

    }


    /**
     * Built on the main thread with the activity, so both cases can update views. Each reply is
     * parsed as GeneralEntity before its code is checked.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            GeneralEntity data= JSON.parseObject((String) msg.obj,GeneralEntity.class);
            switch (msg.what){
                case 1:
                    if(data.getCode().equals("200")){
                        TserTeacherIfBean teacherIfBean= JSON.parseObject(data.getData(),TserTeacherIfBean.class);
                        // Here getList() returns a single object rather than a collection; its
                        // name, content and avatar fill the header.
                        tUsernameTv.setText(teacherIfBean.getList().getT_username());
                        idTv.setText(teacherIfBean.getList().getT_content());
                        curriculumCountTv.setText(teacherIfBean.getCurriculum_count());
                        fansNumberTv.setText(teacherIfBean.getFans_number());
                        followTv.setText(teacherIfBean.getFollow());
                        // Loads the avatar URL into avatarImg through MyUtils.displayRound, using
                        // the application context.
                        MyUtils.displayRound(getApplication(),avatarImg,teacherIfBean.getList().getAvatar());
                    }
                    break;
                case 2:
                    // Like the header, an error reply (which has no list) changes nothing.
                    if(data.getCode().equals("200")){
                        List<MyLiveBean> liveBean= JSON.parseArray(data.getData(), MyLiveBean.class);
                        // Example: a list of 3 gives the label "直播 （3）".
                        zhiboTv.setText("直播 （"+liveBean.size()+"）");
                        mAdapter.setNewData(liveBean);
                    }
                    break;
            }
        }
    };



    /**
     * Posts to USER_TEACHER_IF_URL and passes the raw response text to handler as what 1; a
     * failure shows a toast.
     */
    public void myLogin(HashMap<String,String> map,final Handler handler){
        HttpClient.getInstance(this).post(Api.USER_TEACHER_IF_URL,map, new HttpClient.MyCallback() {
            @Override
            public void success(Response response) throws IOException {
                Message msg=Message.obtain();
                // string() reads the whole body and may throw IOException, which the success
                // signature lets through. The text is handed to handler, so parsing and view
                // updates happen on the handler's thread.
                msg.obj=response.body().string();
                msg.what=1;
                handler.sendMessage(msg);
            }

            @Override
            public void failed(IOException e) {
                // Posted to handler so the toast is shown on the handler's thread, whichever
                // thread the failure callback runs on.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        MyToast.MyStringToast("网络错误~！");
                    }
                });
            }
        });
    }
}
