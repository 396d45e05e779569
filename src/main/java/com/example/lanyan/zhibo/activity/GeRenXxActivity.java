/*
 * Lets the user view and edit a profile: name, sex, birthday, description and avatar. onCreate
 * asks Api.USER_INFO_URL for the current values (reply tag 1), and the handler fills the fields
 * and keeps the server avatar address in urlAvatar. Picking a photo stores its local path in
 * myAvatar through onActivityResult. Saving posts every field to Api.PERFECT_INFORMATION_URL (tag
 * 3). It does so at once with urlAvatar, or, when a new photo was picked, after WanShanXxMethod
 * uploads it and the handler takes the upload reply as tag 2.
 */
package com.example.lanyan.zhibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.bean.UserInfoBean;
import com.example.lanyan.zhibo.http.AnalysisHttp;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.mymethod.WanShanXxMethod;
import com.example.lanyan.zhibo.utils.MyMoreInfo;
import com.example.lanyan.zhibo.utils.MyToast;
import com.example.lanyan.zhibo.utils.MyUtils;
import com.example.lanyan.zhibo.utils.Picture;

import java.util.HashMap;
import java.util.List;

/**
 * 个人信息
 */
public class GeRenXxActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.username_tv)
    EditText usernameTv;
    @BindView(R.id.sex_tv)
    TextView sexTv;
    @BindView(R.id.sex_layout)
    LinearLayout sexLayout;
    @BindView(R.id.birthday_tv)
    TextView birthdayTv;
    @BindView(R.id.birthday_layout)
    LinearLayout birthdayLayout;
    @BindView(R.id.details_tv)
    EditText detailsTv;
    @BindView(R.id.avatar_img)
    ImageView avatarImg;
    @BindView(R.id.tuichu_layout)
    TextView tuichuLayout;


    private AnalysisHttp analysisHttp;
    private MyMoreInfo myMoreInfo;
    private WanShanXxMethod wanShanXxMethod;

    /**
     * Local path of a newly picked avatar. Empty means none was picked, so the save keeps the
     * server avatar.
     */
    private String myAvatar = "";
    /**
     * Avatar address from the last user-info reply, sent back unchanged when no new photo is
     * chosen.
     */
    private String urlAvatar = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ge_ren_xx);
        ButterKnife.bind(this);

        analysisHttp = new AnalysisHttp(this);
        myMoreInfo = new MyMoreInfo(this);
        wanShanXxMethod = new WanShanXxMethod(this);

        HashMap<String, String> map = new HashMap<>();
        // The request body is empty; the reply, tag 1, fills the form.
        analysisHttp.myPostRegMessage(map, handler, Api.USER_INFO_URL, 1);

    }


    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            GeneralEntity data = JSON.parseObject((String) msg.obj, GeneralEntity.class);
            switch (msg.what) {
                case 1:
                    // A failed reply (or network failure) carries no user info.
                    if (!"200".equals(data.getCode())) {
                        MyToast.MyStringToast(data.getMsg());
                        break;
                    }
                    // The fields are filled from the reply only once. Whatever the user edits
                    // afterwards is read back from the views at save time.
                    UserInfoBean userInfoBean = JSON.parseObject(data.getData(), UserInfoBean.class);
                    usernameTv.setText(userInfoBean.getUsername());
                    sexTv.setText(userInfoBean.getSex());
                    birthdayTv.setText(userInfoBean.getBirthday());
                    detailsTv.setText(userInfoBean.getDetails());
                    urlAvatar = userInfoBean.getAvatar();
                    MyUtils.displayRound(GeRenXxActivity.this, avatarImg, userInfoBean.getAvatar());
                    break;
                // Reply to the avatar upload. On "200" its data is the stored avatar, which goes
                // into the profile post in place of the local path.
                case 2:
                    GeneralEntity dataImg = JSON.parseObject((String) msg.obj, GeneralEntity.class);
                    if (dataImg.getCode().equals("200")){
                        HashMap<String, String> map = new HashMap<>();
                        map.put("username", usernameTv.getText().toString());
                        map.put("sex", sexTv.getText().toString());
                        map.put("birthday", birthdayTv.getText().toString());
                        map.put("details", detailsTv.getText().toString());
                        map.put("avatar", dataImg.getData());
                        analysisHttp.myPostRegMessage(map, handler, Api.PERFECT_INFORMATION_URL, 3);
                    } else {
                        Toast.makeText(GeRenXxActivity.this, dataImg.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                // Shows the server message and closes the screen, whatever code came back.
                case 3:
                    MyToast.MyStringToast(data.getMsg());
                    finish();
                    break;
            }
        }
    };


    @OnClick({R.id.iv_back, R.id.sex_layout, R.id.birthday_layout, R.id.avatar_img,R.id.tuichu_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.sex_layout:
                // The save reads sex and birthday back from sexTv and birthdayTv, so the picker's
                // choice has to end up in these views.
                myMoreInfo.showSexPickView(sexTv);
                break;
            case R.id.birthday_layout:
                myMoreInfo.showBirthdayPickView(birthdayTv);
                break;
            case R.id.avatar_img:
                Picture.choosePhoto(this, false);
                break;
            case R.id.tuichu_layout:

                // With no new photo, the profile is sent at once with the old avatar address.
                // Otherwise the photo is uploaded first, and the tag 2 reply carries on with the
                // save.
                if (myAvatar.isEmpty()){
                    HashMap<String, String> map = new HashMap<>();
                    map.put("username", usernameTv.getText().toString());
                    map.put("sex", sexTv.getText().toString());
                    map.put("birthday", birthdayTv.getText().toString());
                    map.put("details", detailsTv.getText().toString());
                    map.put("avatar", urlAvatar);
                    analysisHttp.myPostRegMessage(map, handler, Api.PERFECT_INFORMATION_URL, 3);
                }else {
                    wanShanXxMethod.myUpload(myAvatar, handler);
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Api.REQUEST_CODE) {
            // A null Intent is treated as the user leaving the picker; myAvatar keeps its old
            // value.
            if (data == null) {
                MyToast.MyStringToast("取消选择");
            } else {
                List<String> pathList = data.getStringArrayListExtra("result");
                // Only the first path of the "result" list is used. It is shown at once but
                // uploaded only when the user saves.
                myAvatar = pathList.get(0);
                MyUtils.displayRound(GeRenXxActivity.this, avatarImg, pathList.get(0));
            }
        }
    }

}
