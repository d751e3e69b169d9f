/*
 * Opens a page in an in-app WebView, taking the address and the title-bar text from the starting
 * intent's extras; the bar's back icon closes the screen.
 */
package com.seldato.fvideopro.Activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.seldato.fvideopro.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

/**
 * Shows the page at extra "url" under a title bar with extra "title".
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        TitleBarView titleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        titleBar.setTitle(getIntent().getStringExtra("title"));
        finishOnBack(titleBar);
        WebView webView = (WebView) findViewById(R.id.id_webview);
        // A plain WebViewClient keeps followed links loading in this view instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
