/*
 * Shows an available app update, then downloads and installs it. initData takes the version,
 * release notes, file URL and size from the UpdateResponse extra. On Wi-Fi the update button
 * starts the presenter's download at once; on other networks it first asks for confirmation,
 * showing the size in megabytes. showProgress and the loading callbacks drive a progress dialog.
 * installApk, given the download result, records the current version in preferences and opens the
 * downloaded APK with the system installer.
 */
package com.quarero.jmc.core.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarero.arms.utils.UiUtils;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.component.DaggerAppUpdateComponent;
import com.quarero.jmc.core.contract.AppUpdateContract;
import com.quarero.jmc.core.model.entity.response.DownloadFileResponse;
import com.quarero.jmc.core.model.entity.response.UpdateResponse;
import com.quarero.jmc.core.module.AppUpdateModule;
import com.quarero.jmc.core.presenter.AppUpdatePresenter;
import com.quarero.jmc.core.util.FileUtils;
import com.quarero.jmc.core.util.NetworkUtils;
import com.quarero.jmc.core.util.TimaPackageUtil;
import com.quarero.jmc.core.util.TimaSpUtils;
import com.quarero.jmc.core.view.common.WEActivity;

import java.io.File;
import java.math.BigDecimal;

public class UpdateActivity extends WEActivity<AppUpdatePresenter> implements AppUpdateContract.View {
  @BindView(R.id.tv_app_update_version)
  TextView tvAppUpdateVersion;
  @BindView(R.id.tv_update_content)
  TextView tvUpdateContent;

  //下载地址，大小，版本号
  private long fileSize = 0L;
  private String fileUrl = "";
  private String versionCode = "";

  @OnClick({R.id.btn_app_update})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_app_update:
        // A null URL or a zero size shows an invalid-file message and stops; a zero size is what
        // remains when initData found no update data.
        if (fileUrl == null || fileSize == 0) {
          UiUtils.makeText("文件无效");
          return;
        }
        //如果网络是wifi则不提示,如果网络不是wifi，则提示用户
        if (NetworkUtils.isWifi(this)) {
          downloadApk();
        } else {
          // Converts bytes to megabytes for the prompt: 3,500,000 bytes is about 3.338, which
          // BigDecimal rounds half-up to two places as "3.34".
          final double size = fileSize * 1.0 / 1024 / 1024;
          AlertDialog dialog = new AlertDialog.Builder(this).setTitle("升级").setMessage(String.format("您当前处于移动网络，文件大小%sM，是否继续下载？", new BigDecimal(String.valueOf(size)).setScale(2, BigDecimal.ROUND_HALF_UP).toString())).setPositiveButton("下载",
          new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              // The positive button starts the download and closes the dialog, while the negative
              // button only closes it.
              downloadApk();
              dialog.dismiss();
            }
          }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              dialog.dismiss();
            }
          }).create();
          dialog.show();
        }
        break;
    }
  }

  @Override
  protected void setupActivityComponent(AppComponent appComponent) {
    DaggerAppUpdateComponent
    .builder()
    .appComponent(appComponent)
    .appUpdateModule(new AppUpdateModule(this))
    .build()
    .inject(this);
  }

  @Override
  protected View initView() {
    View view = LayoutInflater.from(this).inflate(R.layout.activity_update, null, false);
    return view;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    UpdateResponse updateResponse = (UpdateResponse)getIntent().getSerializableExtra("updateResponse");
    if (updateResponse == null) {
      return;
    }
    UpdateResponse.UpdateVo updateVo = updateResponse.getUpdateVo();
    if (updateVo == null) {
      return;
    }
    fileSize = updateVo.getFileSize();
    fileUrl = updateVo.getFileUrl();
    versionCode = updateVo.getVersionCode();
    String versionDetail = updateVo.getVersionDetail();
    // A null versionCode or versionDetail leaves its label unchanged; otherwise the value is
    // appended to the text the layout already shows.
    if (versionCode != null) {
      tvAppUpdateVersion.setText(tvAppUpdateVersion.getText() + "V " + versionCode);
    }
    if (versionDetail != null) {
      tvUpdateContent.setText(tvUpdateContent.getText() + versionDetail);
    }
  }

  private void downloadApk() {
    mPresenter.downloadApk(fileUrl);
  }

  /**
   * 升级进度条
   */
  @Override
  public void showProgress(int progress) {
    // Updates the percentage on the progress dialog that showLoading opens.
    setProgressLoadingPercent(progress);
  }

  @Override
  public void showLoading() {
    showProgressLoadingDialog();
  }

  @Override
  public void hideLoading() {
    dismissProgressLoadingDialog();
  }

  @Override
  public void showMessage(String message) {
    UiUtils.makeText(message);
  }

  @Override
  public void launchActivity(Intent intent) {
    startActivity(intent);
  }

  @Override
  public void killMyself() {
    finish();
  }

  @Override
  public void installApk(DownloadFileResponse downloadFileResponse) {
    // Returns without installing when the result has no file info or no path.
    if (downloadFileResponse.getFileInfo() == null) {
      return;
    }
    String filePath = downloadFileResponse.getFileInfo().getFilePath();
    if (filePath == null) {
      return;
    }
    // These preference writes happen before the APK check, so they are kept even when the file is
    // not an APK or no longer exists.
    TimaSpUtils.getInstance(this).putBoolean("do_download", true);
    TimaSpUtils.getInstance(this).putString("old_version", TimaPackageUtil.getVersion(this));
    TimaSpUtils.getInstance(this).putInt("old_version_code", TimaPackageUtil.getVersionCode(this));
    if (!FileUtils.isApk(filePath)) {
      UiUtils.makeText("文件格式错误");
      return;
    }
    File file = new File(filePath);
    if (file.exists()) {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setDataAndType(Uri.parse("file://" + file.toString()), "application/vnd.android.package-archive");
      startActivity(intent);
    }
  }
}
