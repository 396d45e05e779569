/*
 * Shows one web page in a WebView under a title bar, taking the address and title from the intent.
 * The system back key first steps back through the page's own history and only closes the screen
 * when none is left, while the top-bar back button closes it at once.
 */
package com.example.lanyan.zhibo.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.lanyan.zhibo.R;

/**
 * 网页：extras "url"（地址）和 "title"（标题）。
 */
public class WebViewActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.web_view)
    WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        // A missing title extra becomes empty text instead of null.
        titleTv.setText(title == null ? "" : title);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // DOM storage is on for pages that keep data in localStorage or sessionStorage.
        settings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode scales the page to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Links open inside this screen, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // Without a url extra the WebView stays blank and nothing is loaded.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's history; only when it cannot go back does the activity
        // close.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Closes directly, skipping any web history, unlike the system back key.
        finish();
    }
}
