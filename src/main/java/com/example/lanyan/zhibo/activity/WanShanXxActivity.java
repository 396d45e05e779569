/*
 * Completes a user profile by uploading a chosen avatar and then submitting the profile fields. A
 * picked image returns through onActivityResult, which stores its path in myAvatar and shows a
 * round preview. The complete button checks the name and the avatar, then myUpload sends the
 * image. Handler case 2 takes the uploaded avatar value from that reply and calls myLogin with the
 * profile map. Case 1 opens MainActivity and finishes when that reply's code is "200".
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
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.mymethod.WanShanXxMethod;
import com.example.lanyan.zhibo.utils.MyToast;
import com.example.lanyan.zhibo.utils.MyUtils;
import com.example.lanyan.zhibo.utils.Picture;

import java.util.HashMap;
import java.util.List;

/**
 * 完善资料
 */

public class WanShanXxActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.avatar_img)
    ImageView avatarImg;
    @BindView(R.id.username_ed)
    EditText usernameEd;
    @BindView(R.id.details_ed)
    EditText detailsEd;
    @BindView(R.id.tg_layout)
    TextView tgLayout;
    @BindView(R.id.wc_layout)
    TextView wcLayout;

    /**
     * Holds the local path of the chosen image. It stays empty until a picture comes back in
     * onActivityResult, and myPerfect treats empty as no avatar.
     */
    private String myAvatar = "";
    WanShanXxMethod wanShanXxMethod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wan_shan_xx);
        ButterKnife.bind(this);

        wanShanXxMethod = new WanShanXxMethod(WanShanXxActivity.this);
    }

    @OnClick({R.id.avatar_img, R.id.iv_back,R.id.tg_layout, R.id.wc_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.avatar_img:
                Picture.choosePhoto(WanShanXxActivity.this, false);
                break;
            case R.id.tg_layout:
                // Opens the main screen without calling finish, unlike the success path in handler
                // case 1.
                MainActivity.startAction(WanShanXxActivity.this);
                break;
            case R.id.wc_layout:
                myPerfect();
                break;
        }
    }

    private void myPerfect() {
        // The name is checked before the avatar, so when both are missing only the name message
        // appears.
        if (usernameEd.getText().toString().isEmpty()) {
            MyToast.MyStringToast("姓名不能为空！");
        } else if (myAvatar.isEmpty()) {
            MyToast.MyStringToast("头像不能为空！");
        } else {
            wanShanXxMethod.myUpload(myAvatar, handler);
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    GeneralEntity data = JSON.parseObject((String) msg.obj,
                            GeneralEntity.class);
                    if (data.getCode().equals("200")) {
                        MainActivity.startAction(WanShanXxActivity.this);
                        finish();
                    }
                    // Shown whether or not the code was "200"; finish above does not end this
                    // method.
                    Toast.makeText(WanShanXxActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                    break;
                case 2:/**上传图片*/
                    GeneralEntity dataImg = JSON.parseObject((String) msg.obj,
                            GeneralEntity.class);
                    if (dataImg.getCode().equals("200")) {
                        // Runs only after a successful upload, so the avatar sent is the value in
                        // the upload reply's data, not the local myAvatar path. sex and birthday
                        // go out as empty strings.
                        HashMap<String, String> map = new HashMap<>();
                        map.put("username", usernameEd.getText().toString());
                        map.put("sex", "");
                        map.put("birthday", "");
                        map.put("details", detailsEd.getText().toString());
                        map.put("avatar", dataImg.getData());
                        wanShanXxMethod.myLogin(map, handler);
                    } else {
                        Toast.makeText(WanShanXxActivity.this, dataImg.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with Api.REQUEST_CODE is handled here without looking at resultCode, and null
        // data counts as a cancelled pick.
        if (requestCode == Api.REQUEST_CODE) {
            /**头像*/
            if (data == null) {
                MyToast.MyStringToast("取消选择");
            } else {
                List<String> pathList = data.getStringArrayListExtra("result");
                // Only the first path in the list is kept and previewed.
                myAvatar = pathList.get(0);
                MyUtils.displayRound(WanShanXxActivity.this, avatarImg, pathList.get(0));
            }
        }
    }
}
