/*
 * Shows one of two text documents that the caller passes in. The "type" extra picks the title and
 * chooses whether the "law" or the "privacy" extra fills the content view; no network request is
 * made.
 */
package com.example.lanyan.zhibo.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.lanyan.zhibo.R;

public class FaLvActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.content_tv)
    TextView contentTv;

    private String myType = "";
    private String myData = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fa_lv);
        ButterKnife.bind(this);
        myInit();
    }

    private void myInit() {
        myType = getIntent().getStringExtra("type");
        // Only "1" selects the legal terms, and every other value shows the privacy policy. A
        // missing "type" extra makes equals throw.
        if (myType.equals("1")) {
            titleTv.setText("法律条款");
            myData = getIntent().getStringExtra("law");
        } else {
            titleTv.setText("隐私权保护政策");
            myData = getIntent().getStringExtra("privacy");
        }
        contentTv.setText(myData);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
