/*
 * Shows a web page full screen. start packs a title and URL into the intent, and initView reads
 * them, sets the title and loads the URL with JavaScript enabled.
 */
package com.lornero.tanyue.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lornero.tanyue.R;
import com.lornero.tanyue.view.CommonTitle;

public class WebActivity extends BaseActivity {

    @BindView(R.id.head)
    CommonTitle head;

    @BindView(R.id.webview)
    WebView webview;
    String url;
    String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("web_url");
        title = getIntent().getStringExtra("web_title");
        webview.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webview.setWebViewClient(new WebViewClient());
        head.setOnBackListener(new CommonTitle.OnBackListener() {
            @Override
            public void onBack() {
                // Back steps through the page history first, and closes the screen only when no
                // history is left.
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
            }
        });

        head.setTitle(title);
        webview.loadUrl(url);
    }

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("web_title", title);
        intent.putExtra("web_url", url);
        context.startActivity(intent);
    }
}
