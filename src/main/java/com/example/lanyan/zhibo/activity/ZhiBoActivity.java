/*
 * Shows the activity_zhi_bo layout and finishes the activity when the back view is tapped.
 */
package com.example.lanyan.zhibo.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.lanyan.zhibo.R;

/**
 * 直播：只有返回键（见 ZhiBoActivity_ViewBinding）。
 */
public class ZhiBoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhi_bo);
        // Must follow setContentView, since the binding looks up views in the layout just set.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
