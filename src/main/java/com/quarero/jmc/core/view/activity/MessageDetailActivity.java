/*
 * Shows one message's full content, read from the MessageItem extra that MessageCenterActivity
 * puts in. initData sets up the WebView, replaces the title with the label for a known alarm type
 * and then either loads the content as a page address or renders it as inline HTML. A loading
 * dialog is shown while each page loads. Back steps through the WebView's history before leaving,
 * and the WebView is destroyed with the activity.
 */
package com.quarero.jmc.core.view.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.quarero.jmc.core.R;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.model.entity.SelectBasicMessage;
import com.quarero.jmc.core.view.common.WEActivity;
import com.quarero.jmc.core.widget.TimaTitleView;

public class MessageDetailActivity extends WEActivity {
    @BindView(R.id.ttv_msg_detail)
    TimaTitleView mTtvMsgDetail;
    @BindView(R.id.tv_msg_detail_title)
    TextView msgTitle;
    @BindView(R.id.wv_msg_detail)
    WebView webView;

    private SelectBasicMessage basicMessage;

    //Tbox系统报警
    private  static  final  String ALARM_TYPE_TBOXSYSTEM = "TBOXSYSTEM";
    private  static  final  String ALARM_TYPE_TBOXSYSTEM_CN = "TBOX系统报警";
    //车辆异动
    private  static  final  String ALARM_TYPE_VEHICLECHANGE = "VEHICLECHANGE";
    private  static  final  String ALARM_TYPE_VEHICLECHANGE_CN = "车辆异动";
    //严重故障
    private  static  final  String ALARM_TYPE_GENERALFAULT = "GENERALFAULT";
    private  static  final  String ALARM_TYPE_GENERALFAULT_CN = "严重故障";
    //车辆被盗
    private  static  final  String ALARM_TYPE_BCMPROTECTED = "BCMPROTECTED";
    private  static  final  String ALARM_TYPE_BCMPROTECTED_CN = "车辆被盗";
    //车辆侧翻
    private  static  final  String ALARM_TYPE_CARTWHEEL = "CARTWHEEL";
    private  static  final  String ALARM_TYPE_CARTWHEEL_CN = "车辆侧翻";
    //紧急救援上报（手动）
    private  static  final  String ALARM_TYPE_EMERGENCY_MANUAL = "EMERGENCY_MANUAL";
    private  static  final  String ALARM_TYPE_EMERGENCY_MANUAL_CN = "紧急救援上报(手动)";
    //紧急救援上报（自动）
    private  static  final  String ALARM_TYPE_EMERGENCY_AUTO = "EMERGENCY_AUTO";
    private  static  final  String ALARM_TYPE_EMERGENCY_AUTO_CN = "紧急救援上报(自动)";

    /**
     * No component is built here, so nothing is injected into this screen.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_message_detail, null, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Scripts and pinch zoom are enabled, while the on-screen zoom buttons stay off; UTF-8 is
        // the default text encoding.
        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // 加载开始显示
                showLoadingDialog();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 加载结束消除
                dismissLoadingDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
                view.loadUrl(url);
                // Returning true tells the WebView the link is already handled, since loadUrl
                // above has loaded it in place.
                return true;
            }
        });

        // Callers must put a SelectBasicMessage under MessageItem; the code below reads it without
        // a null check.
        basicMessage = (SelectBasicMessage) getIntent().getSerializableExtra("MessageItem");

        if (basicMessage.getMessageParam() != null) {
            String type = basicMessage.getMessageParam().getParams().getAlarmType();
            // A type that matches none of the known values leaves the title as it is.
            if (type != null){
                if (type.equals(ALARM_TYPE_VEHICLECHANGE)){
                    mTtvMsgDetail.setTitle("车辆异动");
                }else if (type.equals(ALARM_TYPE_BCMPROTECTED)){
                    mTtvMsgDetail.setTitle("车辆被盗");
                }else if (type.equals(ALARM_TYPE_GENERALFAULT)){
                    mTtvMsgDetail.setTitle("严重故障");
                }else if (type.equals(ALARM_TYPE_CARTWHEEL)){
                    mTtvMsgDetail.setTitle("车辆侧翻");
                }else if (type.equals(ALARM_TYPE_TBOXSYSTEM)){
                    mTtvMsgDetail.setTitle("TBOX系统报警");
                }else if (type.equals(ALARM_TYPE_EMERGENCY_AUTO)){
                    mTtvMsgDetail.setTitle("紧急救援上报(自动)");
                }else if (type.equals(ALARM_TYPE_EMERGENCY_MANUAL)){
                    mTtvMsgDetail.setTitle("紧急救援上报(手动)");
                }
            }
        }

        msgTitle.setText(basicMessage.getTitle());
        if (basicMessage.content != null) {
            // Content typed html or url, in any letter case, is treated as an address and loaded;
            // any other type, or none, is rendered directly as HTML.
            if (basicMessage.contentType != null && (basicMessage.contentType.equalsIgnoreCase("html") || basicMessage.contentType.equalsIgnoreCase("url"))) {
                //为了增加网址识别
                if (!basicMessage.content.contains("http://") && !basicMessage.content.contains("https://")){
                    basicMessage.content = "http://" + basicMessage.content;
                }
                webView.loadUrl(basicMessage.content);
            } else {
                //特别注意，前面增加给content的必须为UTF-8，否则显示不出中文
                webView.loadData(basicMessage.content, "text/html; charset=UTF-8", null);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Goes back in the WebView's history first, and only leaves the screen once there is no
        // earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Releases the WebView's resources once the activity is torn down.
            webView.destroy();
        }
    }
}
