/*
 * Opens the message detail screen and reads the UserInformationBean passed in under the intent
 * extra "data".
 */
package com.example.lanyan.zhibo.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.bean.UserInformationBean;

public class XiaoXiXqActivity extends AppCompatActivity{

    private UserInformationBean myData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiao_xi_xq);

        myData= (UserInformationBean) getIntent().getSerializableExtra("data");


    }
}
