/*
 * Shows the license agreement. After ButterKnife binds the title view and the web view, the web
 * view loads license.html from the app's assets folder.
 */
package com.quarero.jmc.core.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarero.jmc.core.R;
import com.quarero.jmc.core.widget.TimaTitleView;

/**
 * 许可协议：标题栏与显示协议正文的网页
 */
public class LicenseActivity extends AppCompatActivity {

    @BindView(R.id.ttv_msg_detail)
    TimaTitleView mTtvMsgDetail;
    @BindView(R.id.wv_msg_detail)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_license);
        // bind must follow setContentView, because the views it looks up exist only after the
        // layout is inflated, and webView stays null until then.
        ButterKnife.bind(this);
        webView.loadUrl("file:///android_asset/license.html");
    }
}
