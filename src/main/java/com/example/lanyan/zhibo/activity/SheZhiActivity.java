/*
 * Routes taps on its rows to other activities and ends the session from the tuichu_layout row.
 * Back, through iv_back or the hardware key, returns Api.USER_INFO_CODE to the caller. Logout
 * signs out of RongIM, blanks the stored "token" through SPUtils, starts LoginActivity, and
 * finishes both this activity and MainActivity.instance.
 */
package com.example.lanyan.zhibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.utils.MyToast;
import com.example.lanyan.zhibo.utils.SPUtils;

import io.rong.imkit.RongIM;

public class SheZhiActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tuichu_layout)
    TextView tuichuLayout;
    @BindView(R.id.yijian_layout)
    LinearLayout yijianLayout;
    @BindView(R.id.gen_ren_layout)
    LinearLayout genRenLayout;
    @BindView(R.id.guan_yu_layout)
    LinearLayout guanYuLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_she_zhi);
        ButterKnife.bind(this);
    }

    /**
     * One Intent is created per click and used either as the result or as the launch intent,
     * depending on the row; bang_ding_layout is handled by id only and has no bound field.
     */
    @OnClick({R.id.iv_back, R.id.tuichu_layout, R.id.yijian_layout, R.id.gen_ren_layout, R.id.guan_yu_layout, R.id.bang_ding_layout})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_back:
                setResult(Api.USER_INFO_CODE, intent);
                finish();
                break;
            case R.id.tuichu_layout:
                // The session is ended and the token blanked before LoginActivity starts.
                // MainActivity.instance must be non-null at this point, or the finish call on it
                // throws.
                RongIM.getInstance().logout();
                SPUtils.setSharedStringData(this, "token", "");
                intent.setClass(this, LoginActivity.class);
                startActivity(intent);
                finish();
                MainActivity.instance.finish();
                MyToast.MyStringToast("退出成功");
                break;
            case R.id.yijian_layout:
                intent.setClass(this, YiJianFkActivity.class);
                startActivity(intent);
                break;
            case R.id.gen_ren_layout:
                intent.setClass(this, GeRenXxActivity.class);
                startActivity(intent);
                break;
            case R.id.bang_ding_layout:
                intent.setClass(this, BangDingActivity.class);
                startActivity(intent);
                break;
            case R.id.guan_yu_layout:
                intent.setClass(this, GuanYuActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * The hardware back key returns the same USER_INFO_CODE result as iv_back; super is still
     * called afterwards for the default key-up handling.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        //监听是否点击了返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            Intent intent = new Intent();
            setResult(Api.USER_INFO_CODE, intent);
            finish();
        }
        return super.onKeyUp(keyCode, event);
    }
}
