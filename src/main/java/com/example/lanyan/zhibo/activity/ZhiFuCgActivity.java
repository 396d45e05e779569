/*
 * Shows the activity_zhi_fu_cg layout and does nothing more: no views are bound and no requests
 * are sent.
 */
package com.example.lanyan.zhibo.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.example.lanyan.zhibo.R;

public class ZhiFuCgActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhi_fu_cg);
    }
}
