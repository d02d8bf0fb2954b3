/*
 * Runs the login screen. On start it restores the saved username, and the saved password unless
 * the last login was more than seven days ago. It then asks the presenter for a version check and
 * reports how the last self-update ended. The login button validates the phone number and password
 * before handing them to the presenter. Other buttons set UserContext.loginType and open the
 * reset-password or register screens. The update flow keeps the server's update details in fields
 * so the dialog callbacks can use them later: updateVersion, then checkNetwork, then downloadApk,
 * then installApk, whose preference flags updateResultVo reads on the next start.
 */
package com.quarero.jmc.core.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarero.arms.utils.UiUtils;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.component.DaggerLoginComponent;
import com.quarero.jmc.core.contract.LoginContract;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.model.entity.response.DownloadFileResponse;
import com.quarero.jmc.core.model.entity.response.UpdateResponse;
import com.quarero.jmc.core.module.LoginModule;
import com.quarero.jmc.core.presenter.LoginPresenter;
import com.quarero.jmc.core.util.AESUtils;
import com.quarero.jmc.core.util.DeviceUtils;
import com.quarero.jmc.core.util.FileUtils;
import com.quarero.jmc.core.util.NetworkUtils;
import com.quarero.jmc.core.util.RegExUtils;
import com.quarero.jmc.core.util.TimaPackageUtil;
import com.quarero.jmc.core.util.TimaSpUtils;
import com.quarero.jmc.core.view.common.WEActivity;
import com.quarero.jmc.core.widget.ClearEditText;
import com.quarero.jmc.core.widget.VisibalePwdEditText;

import java.io.File;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Description: 登录界面Activity
 */
public class LoginActivity extends WEActivity<LoginPresenter> implements LoginContract.View {
    /**
     * Password box; checkLoginDate fills it with the stored password, decrypted, or clears it.
     */
    @BindView(R.id.et_password)
    VisibalePwdEditText mEtPassword;
    @BindView(R.id.et_username)
    ClearEditText mEtUsername;


    /**
     * Set by login() and the forget-password branch, and reused unchanged by experience login,
     * which therefore sends whatever the last login() attempt stored.
     */
    private String mobile;
    private String pwd;
    /**
     * These four values are copied from the last update response because the dialog callbacks in
     * updateVersion and checkNetwork run after that method has returned.
     */
    private boolean isForce;
    private String fileUrl;
    private long fileSize;
    private String versionCode;


    /**
     * Every branch sets UserContext.loginType before acting, so later code sees whether this is a
     * normal or a mock login.
     */
    @OnClick({R.id.btn_login, R.id.tv_experience_login, R.id.tv_forget_password, R.id.btn_register, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                UserContext.loginType = UserContext.LoginType.COMMON;
                login();
                break;
            case R.id.tv_experience_login:
                UserContext.loginType = UserContext.LoginType.MOCK;
                // Experience login skips the input checks in login() and passes the current field
                // values straight to the presenter.
                mPresenter.doLogin(this, mobile, pwd);
                break;
            case R.id.tv_forget_password:
                UserContext.loginType = UserContext.LoginType.COMMON;
                // Only this branch trims the username; it goes to the reset screen as the "mobile"
                // extra.
                mobile = mEtUsername.getText().toString().trim();
                Intent intent = new Intent(this, ResetPasswordActivity.class);
                intent.putExtra("mobile", mobile);
                mPresenter.launchActivity(intent);
                break;
            case R.id.btn_register:
            // The register button and the title's right-hand text share one branch.
            case R.id.tv_title_right:
                UserContext.loginType = UserContext.LoginType.COMMON;
                mPresenter.launchActivity(new Intent(this, RegitsterActivity.class));
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with a LoginModule bound to this view and injects mPresenter, which
        // every click handler and initData step relies on.
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);

    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_login, null, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Order here: restore the password, restore the username, request the version check, then
        // report the outcome of any previous update.
        checkLoginDate();

        mEtUsername.setText(TimaSpUtils.getInstance(this).getString("username", ""));


        mPresenter.checkVersion(TimaPackageUtil.getVersion(this));

        updateResultVo();

    }

    /**
     * 检查SharedPreference中记录的最后登录时间和当前的时间差
     * 如果大于7天，则清除密码，否则解密保存的密码并填入
     */
    private void checkLoginDate() {


        // Whole days since the last login, using integer division. Example: 7.9 days gives 7, so
        // the password is kept; 8 days clears it. A stored time of 0 or less never clears it.
        Long lastLoginTime = TimaSpUtils.getInstance(this).getLong("last_login_time");
        //时间相差天数

        Long day = (Calendar.getInstance().getTimeInMillis() - lastLoginTime) / (24 * 60 * 60 * 1000);
        if (lastLoginTime > 0 && day > 7) {
            //清空密码
            mEtPassword.setText("");
            TimaSpUtils.getInstance(this).putString("password", "");
        } else {
            // The device ID is the decryption key, so a stored password can only be restored on
            // the same device.
            mEtPassword.setText(AESUtils.decrypt(DeviceUtils.getDeviceId(this), TimaSpUtils.getInstance(this).
                    getString("password", "")));
        }
    }

    private void updateResultVo() {
        // installApk sets this flag just before launching the installer.
        boolean doDownload = TimaSpUtils.getInstance(this).getBoolean("do_download");//true表示上次执行了下载安装操作

        if (doDownload) {
            String versionFrom = TimaSpUtils.getInstance(this).getString("old_version");
            String versionTo = TimaPackageUtil.getVersion(this);
            int versionCodeFrom = TimaSpUtils.getInstance(this).getInt("old_version_code");
            int versionCodeTo = TimaPackageUtil.getVersionCode(this);

            // Success means the installed version code went up. Example: stored 12 and now 13
            // gives SUCCEED; still 12 gives FAILED.
            String s = versionCodeTo > versionCodeFrom ? "SUCCEED" : "FAILED";
            mPresenter.reportUpdateResult(versionTo, versionFrom, s);

            // Clearing the flag makes the report go out once per download.
            TimaSpUtils.getInstance(this).putBoolean("do_download", false);
        }
    }

    private void login() {
        mobile = mEtUsername.getText().toString();
        pwd = mEtPassword.getText().toString();


        // Checks run in order, and the first failure shows a toast and stops. doLogin is reached
        // only when all four pass.
        if (TextUtils.isEmpty(mobile)) {
            UiUtils.makeText("请输入手机号");
        } else if (!RegExUtils.matchPhoneNumber(mobile)) {
            UiUtils.makeText("手机号码格式不对");
        } else if (TextUtils.isEmpty(pwd)) {
            UiUtils.makeText("请输入密码");
        } else if (!RegExUtils.matchPwd(pwd)) {
            UiUtils.makeText("密码为6-20位字母和数字构成");
        } else {
            mPresenter.doLogin(this, mobile, pwd);
        }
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

    @Override
    public void launchActivity(Intent intent) {
        // Every launch from this screen uses request code 1000, which onActivityResult matches in
        // order to read back a "mobile" extra.
        startActivityForResult(intent, 1000);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With RESULT_OK on request 1000, the returned mobile becomes the username; a missing
        // extra leaves the box empty.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            String mobile = data.getStringExtra("mobile");
            mEtUsername.setText(mobile == null ? "" : mobile);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void updateVersion(UpdateResponse updateResponse) {
        // Nothing is shown when the response is null, no update is needed, or the update details
        // are missing.
        if (updateResponse != null && updateResponse.isNeedUpdate()) {
            UpdateResponse.UpdateVo updateVo = updateResponse.getUpdateVo();
            if (updateVo != null) {
                fileSize = updateVo.getFileSize();
                fileUrl = updateVo.getFileUrl();
                isForce = updateVo.isForce();
                versionCode = updateVo.getVersionCode();

                String title = "版本升级";
                String msg = "发现新版本，是否立即升级";
                String positive = "升级";
                String negative = "取消";
                // A forced update relabels the buttons, and its negative button exits the app
                // instead of simply closing.
                if (isForce) {
                    title = "版本强制升级";
                    msg = "发现新版本，需要立即升级";
                    positive = "立即升级";
                    negative = "退出应用";
                }


                // Not cancelable, so back or an outside tap cannot dismiss it; the user must pick
                // a button.
                AlertDialog dialog = new AlertDialog.Builder(this)
                        .setTitle(title)
                        .setMessage(msg)
                        .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                checkNetwork();

                            }
                        })
                        .setNegativeButton(negative, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                // For an optional update, the negative button only closes the
                                // dialog.
                                if (isForce) {
                                    exitApp();
                                }
                            }
                        }).setCancelable(false).create();
                dialog.show();

            }
        }

    }

    @Override
    public void showProgressDialog() {
        showProgressLoadingDialog();
    }

    @Override
    public void dismissProgressDialog() {
        dismissProgressLoadingDialog();
    }

    /**
     * 强制退出应用
     */
    private void exitApp() {
        finish();
        // After finishing this activity, System.exit ends the whole process.
        System.exit(0);
    }

    /**
     * 检查网络
     */
    private void checkNetwork() {
        if (!NetworkUtils.isWifi(this)) {
            // Bytes to megabytes, rounded half-up to two places. Example: 1572864 bytes is 1.5,
            // shown as "1.50". Going through String.valueOf keeps BigDecimal from showing the
            // double's binary expansion.
            double mSize = (double) fileSize * 1.0 / 1024 / 1024;

            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setTitle("升级")
                    .setMessage(String.format("您当前处于移动网络，文件大小%sM，是否继续下载？",
                            new BigDecimal(String.valueOf(mSize)).setScale(2, BigDecimal.ROUND_HALF_UP).toString())
                    )
                    .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            downloadApk();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            // On mobile data, declining a forced update also exits.
                            if (isForce) {
                                exitApp();
                            }
                        }
                    }).setCancelable(false).create();
            alertDialog.show();

        } else {
            // On Wi-Fi the download starts without a prompt.
            downloadApk();
        }
    }

    private void downloadApk() {
        // Uses the URL kept by updateVersion. The presenter reports progress through showProgress
        // and the finished file through installApk.
        mPresenter.downloadApk(fileUrl);
    }

    @Override
    public void showProgress(int progress) {

        // The percentage is passed straight on to the progress dialog.
        setProgressLoadingPercent(progress);

    }

    @Override
    public void installApk(DownloadFileResponse downloadFileResponse) {
        if (downloadFileResponse.getFileInfo() != null) {

            String filePath = downloadFileResponse.getFileInfo().getFilePath();

            if (filePath != null) {
                // The flags are written before the file-type and signature checks, so a rejected
                // file still makes the next start report FAILED, since the version code stays the
                // same.
                TimaSpUtils.getInstance(this).putBoolean("do_download", true);
                TimaSpUtils.getInstance(this).putString("old_version", TimaPackageUtil.getVersion(this));
                TimaSpUtils.getInstance(this).putInt("old_version_code", TimaPackageUtil.getVersionCode(this));

                if (FileUtils.isApk(filePath)) {
                    File file = new File(filePath);
                    if (file.exists()) {
                        // A signature mismatch stops here with a toast, and the installer is never
                        // opened.
                        if (!hasSameSignature(file.getAbsolutePath())) {
                            UiUtils.makeText("文件校验失败");
                            return;
                        }
                        //打开另外一个应用，替换安装应用
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // Opens the downloaded file through a VIEW intent with the APK MIME type,
                        // which hands it to the system package installer.
                        intent.setDataAndType(Uri.parse("file://" + file.toString()), "application/vnd.android.package-archive");
                        startActivity(intent);

                    }
                } else {
                    UiUtils.makeText("文件格式错误");
                }


            }
        }
    }

    private boolean hasSameSignature(String apkPath) {
        try {
            PackageManager pm = getPackageManager();
            // Returns true only if the archive parses, carries at least one signature, has this
            // app's package name, and its signature array equals the installed one element by
            // element in order.
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return archive != null && archive.signatures != null && archive.signatures.length > 0
                    && getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // If this app's own package info cannot be found, the check fails.
            return false;
        }
    }
}
