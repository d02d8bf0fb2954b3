/*
 * Account screen that shows the user's mobile number, avatar and selected vehicle series, with
 * rows leading to other screens. Dagger supplies the presenter. initData asks it for account data,
 * and the presenter answers through loadAccountVo, loadAvatar and serviceAccountingSuccess.
 * Changing the avatar takes three activity results in turn: a gallery pick or camera shot, then a
 * square crop, then saving and upload of the cropped bitmap. EventBus events keep the vehicle
 * label and vin current while the screen exists.
 */
package com.quarero.jmc.core.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarero.arms.utils.UiUtils;
import com.quarero.arms.widget.imageloader.ImageLoader;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.app.EventBusTag;
import com.quarero.jmc.core.app.WEApplication;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.component.DaggerMyComponent;
import com.quarero.jmc.core.contract.MyContract;
import com.quarero.jmc.core.model.api.ModelServiceContext;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.model.entity.CarRemoteServiceItem;
import com.quarero.jmc.core.model.entity.response.AccountResponse;
import com.quarero.jmc.core.model.entity.response.ServiceAccountingResponse;
import com.quarero.jmc.core.model.entity.response.VehicleInfo;
import com.quarero.jmc.core.module.MyModule;
import com.quarero.jmc.core.presenter.MyPresenter;
import com.quarero.jmc.core.util.BitmapUtils;
import com.quarero.jmc.core.util.FileUtils;
import com.quarero.jmc.core.util.TimaSpUtils;
import com.quarero.jmc.core.view.common.WEActivity;
import com.quarero.jmc.core.widget.TimaListDialog;
import com.quarero.jmc.core.widget.TimaTitleView;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

/**
 * 我的页面
 */
public class MyActivity extends WEActivity<MyPresenter> implements MyContract.View {

    private ImageLoader mImageLoader;

    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on them to tell
     * the gallery pick, the camera shot and the crop apart, so they must stay distinct.
     */
    private static final int GET_PHOTO = 16;
    private static final int GET_CAMERA = 17;
    private static final int CLIP_IMAGE = 18;

    @BindView(R.id.my_tima_title_view)
    TimaTitleView myTimaTitleView;
    @BindView(R.id.civ_my_avatar)
    CircleImageView ivMyAvatar;
    @BindView(R.id.tv_my_mobile)
    TextView tvMyMobile;
    @BindView(R.id.rl_my_driver_behavior)
    RelativeLayout rlMyDriverBehavior;
    @BindView(R.id.rl_my_change)
    RelativeLayout rlMyChange;
    @BindView(R.id.rl_my_order)
    RelativeLayout rlMyOrder;
    @BindView(R.id.rl_my_contacts)
    RelativeLayout rlMyContacts;
    @BindView(R.id.rl_my_pin)
    RelativeLayout rlMyPin;
    @BindView(R.id.rl_my_password)
    RelativeLayout rlMyPassword;
    @BindView(R.id.rl_my_sort)
    RelativeLayout rlMySort;
    @BindView(R.id.rl_my_hot_point)
    RelativeLayout rlMyHotPoint;
    @BindView(R.id.rl_my_about)
    RelativeLayout rlMyAbout;

    @BindView(R.id.tv_my_change_car)
    TextView tvMyChangeCar;
    /**
     * Sent to the presenter's service accounting check when the hotspot row is tapped.
     */
    private String vin;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the component around a MyModule wrapping this view and injects mPresenter, which
        // every presenter call in this class relies on.
        DaggerMyComponent.builder().appComponent(appComponent).myModule(new MyModule(this)).build().inject(this);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_my, null, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // The saved vin is read here, and again on a vehicle change, for the hotspot service check.
        vin = TimaSpUtils.getInstance(this).getString("vin");

        // The label is only set when the caller passed a VehicleInfo extra; otherwise it keeps the
        // layout text until a CHANGE_VEHICLE event arrives.
        VehicleInfo vehicleInfo = (VehicleInfo) getIntent().getSerializableExtra("VehicleInfo");
        if (vehicleInfo != null) {
            // Assumes the extra carries both vehicle and model info; the chained getters are not
            // null-checked.
            tvMyChangeCar.setText(vehicleInfo.getVehicleVo().getModelInfo().getSeriesName());
        }

        // The title bar's right button asks for confirmation first; only the positive button logs
        // out, passing the code M001 and this activity to the presenter, and both buttons dismiss
        // the dialog.
        myTimaTitleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog dialog = new AlertDialog.Builder(MyActivity.this).setTitle("提示")
                        .setMessage("是否退出登录")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                mPresenter.logout("M001", MyActivity.this);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create();
                dialog.show();
            }
        });
        // 获取账户信息
        mPresenter.getAccountInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and dropped in onDestroy, so change-vehicle events
        // update the label and vin only while this screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each posted EventBusTag while the screen is
     * registered. Only the CHANGE_VEHICLE tag is handled: its message becomes the series label and
     * vin is reread.
     */
    public void onEventMainThread(EventBusTag eventBusTag) {

        if (eventBusTag.getTag().equals("CHANGE_VEHICLE")) {
            tvMyChangeCar.setText(eventBusTag.getMessage());
            vin = TimaSpUtils.getInstance(this).getString("vin");
        }
    }

    @OnClick({R.id.civ_my_avatar, R.id.rl_my_driver_behavior, R.id.rl_my_change, R.id.rl_my_order,
            R.id.rl_my_contacts, R.id.rl_my_pin, R.id.rl_my_password, R.id.rl_my_sort, R.id.rl_my_hot_point,
            R.id.rl_my_about})
    public void onClick(View view) {
        // Butter Knife routes clicks from all ten bound ids here; most rows open a screen, and a
        // few are guarded first.
        switch (view.getId()) {
            case R.id.civ_my_avatar:
//                获取头像
                setAvatar();
                break;

//            驾驶行为
            case R.id.rl_my_driver_behavior:
                Intent intent = new Intent(this, DriverAnalysisActivity.class);
                startActivity(intent);
                break;
//            选择车辆
            case R.id.rl_my_change:
                Intent intent1 = new Intent(this, VehiclesSelectActivity.class);
                startActivity(intent1);
                break;

//                我的订单
            case R.id.rl_my_order:

                Intent intentOrder = new Intent(this, MyOrderActivity.class);
                startActivity(intentOrder);
                break;

//            我的联系人
            case R.id.rl_my_contacts:
                // Contacts and PIN reset are blocked for MOCK logins; checkMock shows a toast
                // instead of opening the screen.
                if (checkMock()) {
                    Intent intentLinkMan = new Intent(this, LinkedActivity.class);
                    startActivity(intentLinkMan);
                }
                break;

//            重置AppPin码
            case R.id.rl_my_pin:
                if (checkMock()) {
                    Intent intentPinActivity = new Intent(this, ResetPinActivity.class);
                    startActivity(intentPinActivity);
                }
                break;

//            修改密码
            case R.id.rl_my_password:
                Intent intent2 = new Intent(this, UpdatePwdActivity.class);
                startActivity(intent2);
                break;

//            wifi热点
            case R.id.rl_my_hot_point:
                // ModelServiceContext.HOT gates the row. When it is set, the presenter checks
                // whether this vin has the service item vset0000, and serviceAccountingSuccess
                // decides whether to open the hotspot screen.
                if (!ModelServiceContext.HOT) {
                    showMessage("该车型不支持wifi热点服务");
                } else {
                    mPresenter.serviceAccountingCheck(vin, new CarRemoteServiceItem("vset0000"));
                }
                break;

//            关于
            case R.id.rl_my_about:
                Intent intentAbout = new Intent(this, AboutActivity.class);
                startActivity(intentAbout);
                break;
            default:
                break;
        }
    }

    /**
     * Returns false and shows the mock-owner toast when the login type is MOCK; returns true for
     * any other login.
     */
    private boolean checkMock() {
        boolean check = true;
        if (UserContext.loginType.equals(UserContext.LoginType.MOCK)) {
            toastShort(R.string.str_mock_owner_message);
            check = false;
        }

        return check;
    }

    //    获取头像地址
    private void setAvatar() {
        // The dialog offers a gallery pick and a camera capture; each option dismisses the dialog
        // and starts an activity for result with its own request code.
        TimaListDialog dialog = new TimaListDialog(this);
        dialog.setSeletctPhoto(null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // 系统常量， 启动相册的activity
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(intent, GET_PHOTO);
            }
        }).setSelectPicture(null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // 系统常量， 启动相机的activity
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera is told to write its photo to temp.jpg under the FileUtils path, the
                // same file GET_CAMERA falls back to; without mounted storage nothing is launched
                // and a toast is shown.
                if (FileUtils.isSDCardMounted()) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(new File(FileUtils.getFilePath(MyActivity.this,
                                    "temp.jpg"))));
                    startActivityForResult(intent, GET_CAMERA);
                } else {
                    Toast.makeText(MyActivity.this, "请挂载SD卡！", Toast.LENGTH_SHORT).show();
                }
            }
        }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK, so cancelled picks, shots or crops are ignored.
        if (resultCode == -1) {
            switch (requestCode) {
                // 选择从相册获取图片
                case GET_PHOTO:
                    // The gallery result is assumed to carry a data URI, which goes straight to
                    // cropping.
                    Uri uri = data.getData();
                    clipImage(uri);
                    break;

                // 选择从相机获取图片
                case GET_CAMERA:
                    // A URI in the result is used when present; otherwise the photo is read from
                    // the temp.jpg file that was passed as EXTRA_OUTPUT.
                    if (data != null && data.getData() != null) {
                        uri = data.getData();
                    } else {
                        File temp = new File(FileUtils.getFilePath(this,
                                "temp.jpg"));
                        uri = Uri.fromFile(temp);
                    }
                    clipImage(uri);
                    break;

                // 截取图片
                case CLIP_IMAGE:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            // Because clipImage sets return-data, the crop result carries the
                            // bitmap under "data". It is shown at once, written to compressed.jpg,
                            // and that file is then uploaded.
                            Bitmap bitmap = bundle.getParcelable("data");
                            ivMyAvatar.setImageDrawable(new BitmapDrawable(bitmap));
                            // 存储到本地
                            String compressPath = FileUtils.getFilePath(this,
                                    "compressed.jpg");
                            BitmapUtils.copyBitmapToFile(bitmap, compressPath);
                            // 上传头像
                            uploadHeadImage(compressPath);
                        }
                    }
                    break;
            }
        }
    }


    /**
     * 截取图片信息
     *
     * @param uri 图片地址
     */
    private void clipImage(Uri uri) {
        // 启动裁剪activity
        Intent intent = new Intent("com.android.camera.action.CROP");
        // 设置裁剪数据类型
        intent.setDataAndType(uri, "image/*");
        // 允许裁剪
        intent.putExtra("crop", "true");
        // A 1:1 aspect with 320 by 320 output yields a square bitmap, which comes back in the
        // result Intent because return-data is true.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 设置输出的尺寸
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 320);
        // 返回结果为bitmap
        intent.putExtra("return-data", true);
        // The cropped result returns to onActivityResult under CLIP_IMAGE.
        startActivityForResult(intent, CLIP_IMAGE);
    }

    /**
     * Wraps the saved crop path in a File and hands it to the presenter for upload.
     */
    private void uploadHeadImage(String compressPath) {
        File avtar = new File(compressPath);
        mPresenter.uploadAvatar(avtar);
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
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Presenter callback with account data. The mobile number is only replaced when it is
     * non-empty, so an empty value keeps the current text.
     */
    @Override
    public void loadAccountVo(AccountResponse.AccountVo accountVo) {
        // 更新手机号
        String mobile = accountVo.getMobile();
        if (!TextUtils.isEmpty(mobile)) {
            tvMyMobile.setText(mobile);
        }
        String headPicPath = accountVo.getHeadPicPath();
        // The avatar is cached locally by file name. If a file of that name already exists under
        // the FileUtils path it is shown; otherwise the presenter is asked to download the remote
        // path.
        if (headPicPath != null) {
            // lastIndexOf gives -1 when there is no slash, so the whole string is kept. For
            // example, a/b/c.png becomes c.png, and c.png stays c.png.
            String fileName = headPicPath.substring(headPicPath.lastIndexOf("/") + 1);
            String filePath = FileUtils.getFilePath(WEApplication.getContext(), fileName);
            if (FileUtils.isFileExist(filePath)) {
                ivMyAvatar.setImageBitmap(BitmapUtils.fileToBitmap(filePath));
            } else {
                // 下载新头像
                mPresenter.downloadAvatar(headPicPath);
            }
        }
    }

    /**
     * Shows the avatar image file found at the given path.
     */
    @Override
    public void loadAvatar(String filePath) {
        // 更新头像
        ivMyAvatar.setImageBitmap(BitmapUtils.fileToBitmap(filePath));
    }

    /**
     * Looks for a returned sid equal to the requested item's code. On the first match it opens the
     * hotspot screen, unless the login is MOCK, and returns. A null or empty list shows the
     * service_accounting message. A non-empty list with no match does nothing.
     */
    @Override
    public void serviceAccountingSuccess(ServiceAccountingResponse serviceAccountingResponse, CarRemoteServiceItem mItem) {
        //判断是否开通wifi服务
        List<ServiceAccountingResponse.ServiceAccounting> accountings = serviceAccountingResponse.getSids();


        if (accountings != null && accountings.size() != 0) {

            for (ServiceAccountingResponse.ServiceAccounting item : accountings) {

                if (item.getSid().equals(mItem.getCode())) {
                    if (checkMock()) {
                        Intent intent = new Intent(this, HotSpotActivity.class);
                        startActivity(intent);
                    }
                    return;
                }
            }

        } else {
            UiUtils.makeText(getString(R.string.service_accounting));
        }
    }
}
