/*
 * Loads the page named by the URL extra, with JavaScript on, and shows the Title extra in the
 * header. The plain WebViewClient keeps link taps inside this WebView. The system back key and the
 * back image both step back through the page history before closing the screen.
 */
package com.ZalneRen.activities.WebLoader;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ZalneRen.R;
import com.ZalneRen.utils.BaseActivity;

/**
 * Shows the page of the "URL" extra in a WebView under the "Title" extra.
 */
public class WebAppActivity extends BaseActivity {

    @Override
    protected int getActivityLayout() {
        return R.layout.web_screen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.titleTxt)).setText(getIntent().getStringExtra("Title"));
        WebView webView = findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("URL"));
        findViewById(R.id.backImage).setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        WebView webView = findViewById(R.id.webView);
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
