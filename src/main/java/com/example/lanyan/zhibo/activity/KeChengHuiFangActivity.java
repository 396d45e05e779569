/*
 * Lists replay courses. onCreate binds the views, wires the back button and posts one request. The
 * handler parses the reply into HuiFangKeChengBean items, fills the list and opens
 * HuiFangMuLuActivity for a tapped item, passing that item's channelId and img.
 */
package com.example.lanyan.zhibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.adapter.KeChengHuiFangAdapter;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.bean.HuiFangKeChengBean;
import com.example.lanyan.zhibo.http.AnalysisHttp;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.utils.MyToast;

import java.util.HashMap;
import java.util.List;

public class KeChengHuiFangActivity extends AppCompatActivity {

    @BindView(R.id.iv_huifang_back)
    LinearLayout ivBack;

    @BindView(R.id.lv_huifang)
    ListView lvHuifang;
    private AnalysisHttp analysisHttp;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kechenghuifang);
        ButterKnife.bind(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        analysisHttp = new AnalysisHttp(this);
        getData();
    }

    private void getData(){
        HashMap<String, String> map = new HashMap<>();
        // The request carries no parameters, and its reply reaches the handler tagged 1.
        analysisHttp.myPostRegMessage(map, handler, Api.HUIFANGKECHENG_URL, 1);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.what is not checked, because the handler answers only the single request sent
            // here.
            GeneralEntity data = JSON.parseObject((String) msg.obj, GeneralEntity.class);
            // Any code other than "200" leaves the list empty and shows no message.
            if (data.getCode().equals("200")) {
                // Declared final so the click listener can look up the tapped item in it.
                final List<HuiFangKeChengBean> detailsBean = JSON.parseArray(data.getData(), HuiFangKeChengBean.class);
                // An empty array shows a toast and sets no adapter.
                if (detailsBean.size() > 0){
                    KeChengHuiFangAdapter kchfa = new KeChengHuiFangAdapter(KeChengHuiFangActivity.this, detailsBean);
                    lvHuifang.setAdapter(kchfa);
                    lvHuifang.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent();
                            intent.setClass(KeChengHuiFangActivity.this,HuiFangMuLuActivity.class);
                            // position indexes detailsBean, the same list the adapter was given.
                            intent.putExtra("channelId",detailsBean.get(position).getChannelId());
                            intent.putExtra("img",detailsBean.get(position).getImg());
                            startActivity(intent);
                        }
                    });
                }else {
                    MyToast.MyStringToast("暂无回放课程");
                }
            }
        }
    };
}
