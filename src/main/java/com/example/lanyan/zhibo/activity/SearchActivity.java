/*
 * Shows clickable labels fetched from the server for the "type" extra, and opens
 * SearchListActivity with a title taken from a tapped label or from the text typed when the
 * keyboard's search action fires. onCreate sends the label request through AnalysisHttp tagged 1.
 * On code "200", handler parses the data array and passes it to myInit, which fills and wires the
 * LabelsView. Both paths pass the text under the "title" extra.
 */
package com.example.lanyan.zhibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.donkingliang.labels.LabelsView;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.bean.IndexSearchTitleBean;
import com.example.lanyan.zhibo.http.AnalysisHttp;
import com.example.lanyan.zhibo.http.Api;

import java.util.HashMap;
import java.util.List;

public class SearchActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.search_tv)
    EditText searchTv;
    private AnalysisHttp analysisHttp;

    /**
     * onCreate overwrites this with the "type" extra; when that extra is absent, getStringExtra
     * returns null and the default "1" is lost.
     */
    private String myType="1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        myType = getIntent().getStringExtra("type");

        analysisHttp = new AnalysisHttp(this);
        HashMap<String, String> map = new HashMap<>();
        map.put("type",myType);
        // Tag 1 selects the only case in handler that acts on a reply.
        analysisHttp.myPostRegMessage(map, handler, Api.INDEX_SEARCH_TITLE_URL, 1);

        searchTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only IME_ACTION_SEARCH is consumed; returning false for other actions keeps
                // their default handling. The text is sent as typed, even when empty.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Intent intent = new Intent();
                    intent.putExtra("title",searchTv.getText().toString());
                    intent.setClass(SearchActivity.this,SearchListActivity.class);
                    startActivity(intent);
                    return true;
                }
                return false;
            }

        });
    }

    /**
     * Each label displays its bean's title. The click listener reads the label's displayed text
     * rather than the bean, so the title passed on is exactly what the user saw.
     */
    private void myInit(List<IndexSearchTitleBean> detailsBean) {
        labels.setLabels(detailsBean, new LabelsView.LabelTextProvider<IndexSearchTitleBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, IndexSearchTitleBean data) {
                return data.getTitle();
            }
        });
        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                Intent intent = new Intent();
                intent.putExtra("title",label.getText().toString());
                intent.setClass(SearchActivity.this,SearchListActivity.class);
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * msg.obj is parsed as GeneralEntity before what is checked, so every message sent to this
     * handler must carry a JSON string.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            GeneralEntity data = JSON.parseObject((String) msg.obj, GeneralEntity.class);
            switch (msg.what) {
                case 1:
                    // Other codes leave the label area empty and show no message.
                    if (data.getCode().equals("200")) {
                        List<IndexSearchTitleBean> detailsBean = JSON.parseArray(data.getData(), IndexSearchTitleBean.class);
                        myInit(detailsBean);
                    }
                    break;
                default:
                    break;
            }
        }
    };

}
