/*
 * Runs the form for applying to become a lecturer. The form is filled from a UserInfoBean passed
 * in the intent, and its status decides the title and whether the submit button shows. Picking the
 * ID or qualification image starts an upload, and a relay handler passes each reply to the main
 * handler as what 2 with the image slot in arg1. Each successful upload stores its returned URL in
 * shenFenUrl or ziZhiUrl, and both URLs go out with the form on submit. The submit reply arrives
 * as what 1 and closes the screen on code 200.
 */
package com.example.lanyan.zhibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.bean.UserInfoBean;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.http.HttpClient;
import com.example.lanyan.zhibo.mymethod.WanShanXxMethod;
import com.example.lanyan.zhibo.utils.MyMoreInfo;
import com.example.lanyan.zhibo.utils.MyToast;
import com.example.lanyan.zhibo.utils.Picture;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Response;

public class ChengWeiJsActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.wancheng_layout)
    TextView wanchengLayout;
    @BindView(R.id.username_tv)
    EditText usernameTv;
    @BindView(R.id.sex_tv)
    TextView sexTv;
    @BindView(R.id.age_tv)
    EditText ageTv;
    @BindView(R.id.tel_tv)
    EditText telTv;
    @BindView(R.id.shen_fen_img)
    ImageView shenFenImg;
    @BindView(R.id.shen_fen_layout)
    LinearLayout shenFenLayout;
    @BindView(R.id.zi_zhi_img)
    ImageView ziZhiImg;
    @BindView(R.id.zi_zhi_layout)
    LinearLayout ziZhiLayout;
    @BindView(R.id.sex_layout)
    LinearLayout sexLayout;
    @BindView(R.id.iv_back)
    LinearLayout ivBack;

    /**
     * This marks which image slot the current pick and upload belong to: "1" is the ID image and
     * "2" is the qualification image. It is set before the picker opens and read on the pick
     * result, which hands it to the upload.
     */
    private String typeImg = "1";
    /**
     * Both URLs start empty. Until an upload for a slot succeeds, submit sends "" for that image,
     * even when an image from myData is shown in its preview.
     */
    private String shenFenUrl = "";
    private String ziZhiUrl = "";

    private String mySex = "男";

    //资料信息
    private UserInfoBean myData;

    /**
     * Performs the image uploads started from onActivityResult; it reports through the relay
     * handler built there.
     */
    private WanShanXxMethod wanShanXxMethod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheng_wei_js);
        ButterKnife.bind(this);

        // myMoreInfo supplies the sex picker, which writes its choice straight into sexTv; submit
        // later reads that text.
        myMoreInfo = new MyMoreInfo(this);
        wanShanXxMethod = new WanShanXxMethod(this);
        myInit();
    }

    private void myInit() {
        // The "data" extra may be absent; the form then starts empty, the title stays plain and no
        // previews load.
        myData = (UserInfoBean) getIntent().getSerializableExtra("data");
        if (myData != null) {
            usernameTv.setText(myData.getT_username());
            sexTv.setText(myData.getT_sex());
            ageTv.setText(myData.getT_age());
            telTv.setText(myData.getT_tel());

            //主播状态
            if (!myData.getT_status().equals("0")) {
                // Status "1" (pending) and "2" (approved) hide the submit button. "3" (rejected)
                // keeps it so the form can be sent again. Any other non-"0" value changes nothing.
                if (myData.getT_status().equals("1")) {
                    wanchengLayout.setVisibility(View.GONE);

                    titleTv.setText(Html.fromHtml("成为讲师 <font color='#FA7C20'>（申请中）</font>"));
                } else if (myData.getT_status().equals("2")) {
                    wanchengLayout.setVisibility(View.GONE);

                    titleTv.setText(Html.fromHtml("成为讲师 <font color='#FA7C20'>（通过）</font>"));

                } else if (myData.getT_status().equals("3")) {
                    titleTv.setText(Html.fromHtml("成为讲师 <font color='#F24724'>（拒绝）</font>"));
                }
            }

            // These previews show the stored image URLs only; they do not fill shenFenUrl or
            // ziZhiUrl.
            Glide.with(this).load(myData.getT_sfz_img()).into(shenFenImg);
            Glide.with(this).load(myData.getT_zizhi_img()).into(ziZhiImg);
        }
    }

    private MyMoreInfo myMoreInfo;

    @OnClick({R.id.iv_back, R.id.wancheng_layout, R.id.sex_layout, R.id.shen_fen_img, R.id.zi_zhi_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.wancheng_layout:
                // Sends the text each field holds at this moment, including whatever the picker
                // put in sexTv, and both upload URLs. The reply is handled as what 1.
                HashMap<String, String> map = new HashMap<>();
                map.put("t_username", usernameTv.getText().toString());
                map.put("t_sex", sexTv.getText().toString());
                map.put("t_age", ageTv.getText().toString());
                map.put("t_tel", telTv.getText().toString());
                map.put("t_sfz_img", shenFenUrl);
                map.put("t_zizhi_img", ziZhiUrl);

                myLogin(map, handler);
                break;
            case R.id.sex_layout:
                // The picker writes its selection into sexTv itself, so no state on this screen
                // needs updating here.
                myMoreInfo.showSexPickView(sexTv);

                break;
            case R.id.shen_fen_img:
                typeImg = "1";
                Picture.choosePhoto(this,false);
                break;
            case R.id.zi_zhi_img:
                typeImg = "2";
                Picture.choosePhoto(this,false);
                break;
        }
    }

    private ArrayAdapter<String> spinnerAdapter;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        mySex = spinnerAdapter.getItem(position).toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message here carries the reply's JSON string in obj: submit replies come from
            // myLogin, and upload replies come through the relay in onActivityResult.
            GeneralEntity data = JSON.parseObject((String) msg.obj, GeneralEntity.class);

            switch (msg.what) {
                case 1:
                    Toast.makeText(ChengWeiJsActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();

                    // Any code other than 200 leaves the form open after the toast, so the user
                    // can correct it and submit again.
                    if (data.getCode().equals("200")) {
                        finish();
                    }
                    break;
                case 2:
                    // A failed upload keeps the slot's earlier URL and only shows the message.
                    if (!data.getCode().equals("200")) {
                        Toast.makeText(ChengWeiJsActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The URL is routed by the slot the upload was started for (arg1), so a new
                    // pick before this reply arrives cannot take it.
                    if (msg.arg1 == 1) {
                        shenFenUrl = data.getData();
                    } else {
                        ziZhiUrl = data.getData();
                    }

                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes only reach the super call. A null data intent is treated
        // as a cancelled pick.
        if (requestCode == Api.REQUEST_CODE) {
            if (data == null) {
                MyToast.MyStringToast("取消选择");
                return;
            }
            // The picker returns the chosen paths as a string list under "result".
            List<String> pathList = data.getStringArrayListExtra("result");
            // Only the first chosen path is used. The upload starts, and the local file is
            // previewed at once without waiting for the reply, which is handed on with the slot
            // it belongs to in arg1.
            final int slot = typeImg.equals("1") ? 1 : 2;
            // The relay handler is created here on the main thread. It keeps what and obj as
            // myUpload posted them and adds the slot as arg1. For example, a successful
            // qualification upload arrives with arg1 2 and fills ziZhiUrl.
            wanShanXxMethod.myUpload(pathList.get(0), new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    handler.obtainMessage(msg.what, slot, 0, msg.obj).sendToTarget();
                }
            });

            // The preview goes to the slot chosen by typeImg at pick time, the same slot the
            // upload reply will carry.
            if (typeImg.equals("1")) {
                Glide.with(this).load(pathList.get(0)).into(shenFenImg);
            } else {
                Glide.with(this).load(pathList.get(0)).into(ziZhiImg);
            }
        }
    }

    /**
     * Posts the form map to the apply-teacher endpoint and reports back through the given handler.
     */
    public void myLogin(final HashMap<String, String> map, final Handler handler) {
        // The body is read on the callback thread and handed to the main thread as what 1. On
        // failure a toast is posted to the main thread and the screen stays open.
        HttpClient.getInstance(this).post(Api.APPLY_TEACHER_URL, map, new HttpClient.MyCallback() {
            @Override
            public void success(Response response) throws IOException {
                Message msg = Message.obtain();
                // string() reads and consumes the whole body, so it can be read only once; the
                // handler parses this string.
                msg.obj = response.body().string();
                msg.what = 1;
                handler.sendMessage(msg);
            }

            @Override
            public void failed(IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ChengWeiJsActivity.this, "网络错误~！", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

}
