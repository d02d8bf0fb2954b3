/*
 * Shows two tabbed pages, each a fragment in a ViewPager, and lets the user share a screenshot to
 * the WeChat timeline. initData builds the tabs, the fragment list and the pager adapter, links
 * the TabLayout to the ViewPager, and creates and registers the WeChat API object. Tapping share
 * writes a screenshot to savePath and opens a bottom dialog. Only the dialog's timeline option
 * reaches sendImg, which reads that file back. setupActivityComponent injects the presenter
 * through Dagger. The View callbacks turn loading and message requests into dialogs and toasts.
 */
package com.quarero.jmc.core.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.quarero.arms.utils.UiUtils;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.component.DaggerDriverAnalysisComponent;
import com.quarero.jmc.core.contract.DriverAnalysisContract;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.module.DriverAnalysisModule;
import com.quarero.jmc.core.presenter.DriverAnalysisPresenter;
import com.quarero.jmc.core.util.BitmapUtils;
import com.quarero.jmc.core.util.FileUtils;
import com.quarero.jmc.core.util.NetworkUtils;
import com.quarero.jmc.core.util.ScreenShotUtils;
import com.quarero.jmc.core.view.adapter.DriverAnalysisViewPagerAdapter;
import com.quarero.jmc.core.view.common.WEActivity;
import com.quarero.jmc.core.view.fragment.DriverAdviceFragment;
import com.quarero.jmc.core.view.fragment.DriverAnalysisFragment;
import com.quarero.jmc.core.widget.BottemDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DriverAnalysisActivity extends WEActivity<DriverAnalysisPresenter> implements DriverAnalysisContract.View {

    @BindView(R.id.tl_driver_analysis)
    TabLayout tabLayout;
    @BindView(R.id.vp_driver_analysis)
    ViewPager viewPager;
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private DriverAnalysisFragment driverAnalysisFragment;
    private DriverAdviceFragment driverAdviceFragment;
    private DriverAnalysisViewPagerAdapter adapter;
    /**
     * Index i labels page i, so this order must match the order of the fragments added in
     * initData.
     */
    private String[] titles = new String[]{"驾驶分析", "驾驶贴士"};

    @OnClick({R.id.iv_title_back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                killMyself();
                break;
            case R.id.iv_share:
                Bitmap snapshot = ScreenShotUtils.shotScreen(this);
                // savePath always comes from the fixed name imgShare, so every share reuses one
                // file. The old copy is deleted before the new screenshot is written.
                savePath = FileUtils.getFilePath(this, imgShare);
                File file = new File(savePath);
                if (file.exists()) {
                    file.delete();
                }

                BitmapUtils.copyBitmapToFile(snapshot, savePath);
                // Recycled once saved. sendImg later decodes the file and never uses this bitmap.
                snapshot.recycle();
                // The timeline option dismisses the dialog and then sends. Cancel only dismisses.
                // In both cases the saved file stays on disk.
                final BottemDialog dialog = new BottemDialog(this);
                dialog.setTimeLineShareListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        sendImg();
                    }
                }).setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }).initDialog().show();
                break;
        }
    }

    /**
     * Stays null until initData runs. sendImg calls it without a null check.
     */
    private IWXAPI wxapi;
    private String appId = "WECHAT_APP_ID_PLACEHOLDER";
    private String imgShare = "img_share.jpg";
    private String savePath;
    private UserContext.LoginType temp;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // The module receives this activity as its view. inject then sets the presenter through
        // the generated members injector.
        DaggerDriverAnalysisComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .driverAnalysisModule(new DriverAnalysisModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_driver_analysis, null, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Adds one tab per title.
        for (int i = 0; i < titles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles[i]));
        }

        driverAnalysisFragment = new DriverAnalysisFragment();
        driverAdviceFragment = new DriverAdviceFragment();
        fragments.add(driverAnalysisFragment);
        fragments.add(driverAdviceFragment);

        adapter = new DriverAnalysisViewPagerAdapter(getSupportFragmentManager(), fragments);
        // The same titles array labels the pages. Index 0 is the analysis fragment and index 1 is
        // the advice fragment, matching the add order above.
        adapter.setTitles(titles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        // The API object is created and registered with the same appId before any share can use
        // it.
        wxapi = WXAPIFactory.createWXAPI(this, appId);
        wxapi.registerApp(appId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showMessage(String message) {
        UiUtils.makeText(message);
    }

    /**
     * Left empty, so requests from the presenter to start another activity have no effect.
     */
    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }




    private void sendImg() {
        // The checks run in order, network first and then whether WeChat is installed. Either
        // failure shows a toast and sends nothing.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            UiUtils.makeText("网络连接异常");
            return;
        }
        if (!wxapi.isWXAppInstalled()) {
            UiUtils.makeText("您未安装微信客户端");
            return;
        }
        WXImageObject imageObject = new WXImageObject();
        imageObject.setImagePath(savePath);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        // Decodes the screenshot saved by onViewClicked, scales it to a 50 by 50 pixel thumbnail
        // with filtering, then frees the full-size bitmap.
        Bitmap bmp = BitmapFactory.decodeFile(savePath);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 50, 50, true);
        bmp.recycle();
        msg.thumbData = BitmapUtils.bitmapToByteArray(thumbBmp, true);
        msg.title = getResources().getString(R.string.str_friend_title);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Tagged with "img" plus the current time in milliseconds, so two requests get the same
        // tag only if they are sent within the same millisecond.
        req.transaction = "img" + String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // The timeline scene posts the image to the user's timeline rather than to a chat.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;

        wxapi.sendReq(req);
    }
}
