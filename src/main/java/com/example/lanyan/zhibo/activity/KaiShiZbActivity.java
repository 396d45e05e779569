/*
 * Shows the activity_kai_shi_zb layout and does nothing else.
 */
package com.example.lanyan.zhibo.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.example.lanyan.zhibo.R;

public class KaiShiZbActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kai_shi_zb);
    }
}
