/*
 * Starts with a map URL in its intent extra, injects its dependencies, turns on JavaScript and
 * loads the URL into the web view. A WebViewClient shows a progress dialog around each page load,
 * and the close button finishes the activity. onDestroy hides the dialog in case a page was still
 * loading.
 */
package com.galdalin.driver2.features.orderstart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdalin.driver.R;
import com.galdalin.driver2.common.AbsDriverAct;
import com.galdalin.driver2.utils.ui.ProgressProvider;

import dagger.Lazy;

import javax.inject.Inject;

/**
 * In-app driving directions, used when the Google Maps app is not installed: shows the maps
 * directions URL (driver's position to the task's address) in a web view.
 */
public class DrivingDirectionActivity extends AbsDriverAct {

    /**
     * The key under which getStartIntent stores the URL and onCreate reads it back.
     */
    private static final String EXTRA_MAP_URL = "DrivingDirection.Url";

    @BindView(R.id.driver_direction_webview) WebView webView;

    /**
     * Lazy defers creating the ProgressProvider until the first page event, then returns that same
     * instance on every get().
     */
    @Inject Lazy<ProgressProvider> dialogLazy;

    public static Intent getStartIntent(Context context, String mapUrl) {
        Intent intent = new Intent(context, DrivingDirectionActivity.class);
        intent.putExtra(EXTRA_MAP_URL, mapUrl);
        return intent;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before the WebViewClient is set up, because its callbacks read
        // dialogLazy.
        getComponent().inject(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links stay inside this web view; the dialog shows while a page loads.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                dialogLazy.get().show(true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                dialogLazy.get().show(false);
            }
        });
        webView.loadUrl(getIntent().getStringExtra(EXTRA_MAP_URL));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_driving_direction;
    }

    @OnClick void onCloseClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // If the activity closes mid-load, onPageFinished may never fire, so the dialog is hidden
        // here. When no page ever started, this call is what first creates the ProgressProvider.
        dialogLazy.get().show(false);
        super.onDestroy();
    }
}
