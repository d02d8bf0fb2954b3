/*
 * Shows the electric-vehicle condition screen. On start it reads the stored VIN, builds four
 * placeholder tire entries and up to four status rows picked by code from the "SnapshotList"
 * intent extra, then asks the presenter for a snapshot. getCarSnapshotResult takes the snapshot
 * and merges its values into those rows by status code. It also toggles three door overlays,
 * refreshes both lists and sets the "last updated" label from the newest collected upload time.
 * The title's refresh button opens PinActivity with request code 1008, and a successful result
 * forwards the PIN and operation to the presenter's requestControl. The tire switch folds and
 * unfolds the tire list.
 */
package com.quarero.jmc.core.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarero.arms.utils.UiUtils;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.component.DaggerAutoQueryComponent;
import com.quarero.jmc.core.contract.AutoQueryContract;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.model.entity.CarRemoteServiceItem;
import com.quarero.jmc.core.model.entity.ChildrenList;
import com.quarero.jmc.core.model.entity.SnapshotInfo;
import com.quarero.jmc.core.model.entity.SnapshotInfoTire;
import com.quarero.jmc.core.model.entity.response.CarSnapshotResponse;
import com.quarero.jmc.core.module.AutoQueryModule;
import com.quarero.jmc.core.presenter.AutoQueryPresenter;
import com.quarero.jmc.core.util.TimaDateUtil;
import com.quarero.jmc.core.util.TimaSpUtils;
import com.quarero.jmc.core.view.adapter.QueryAdapter;
import com.quarero.jmc.core.view.adapter.QueryTireAdapter;
import com.quarero.jmc.core.view.common.WEActivity;
import com.quarero.jmc.core.widget.DividerGridItemDecoration;
import com.quarero.jmc.core.widget.TimaTitleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p/>
 * 电动车车况查询页面
 */
public class AutoQueryTypeEVActivity extends WEActivity<AutoQueryPresenter> implements AutoQueryContract.View {

    @BindView(R.id.my_tima_title_view)
    TimaTitleView myTimaTitleView;
    @BindView(R.id.tv_car_condition_date)
    TextView tvCarConditionDate;
    @BindView(R.id.img_body)
    ImageView imgBody;
    @BindView(R.id.iv_front_far_light)
    ImageView ivFrontFarLight;
    @BindView(R.id.iv_front_near_light)
    ImageView ivFrontNearLight;
    @BindView(R.id.iv_right_front_door)
    ImageView ivRightFrontDoor;
    @BindView(R.id.iv_left_front_door)
    ImageView ivLeftFrontDoor;
    @BindView(R.id.iv_right_back_door)
    ImageView ivRightBackDoor;
    @BindView(R.id.iv_left_back_door)
    ImageView ivLeftBackDoor;
    @BindView(R.id.iv_back_door)
    ImageView ivBackDoor;
    @BindView(R.id.iv_left_front_light)
    ImageView ivLeftFrontLight;
    @BindView(R.id.iv_right_front_light)
    ImageView ivRightFrontLight;
    @BindView(R.id.iv_left_back_light)
    ImageView ivLeftBackLight;
    @BindView(R.id.iv_right_back_light)
    ImageView ivRightBackLight;
    @BindView(R.id.iv_lb_tire_status)
    ImageView ivLbTireStatus;
    @BindView(R.id.iv_rb_tire_status)
    ImageView ivRbTireStatus;
    @BindView(R.id.iv_lf_tire_status)
    ImageView ivLfTireStatus;
    @BindView(R.id.iv_rf_tire_status)
    ImageView ivRfTireStatus;
    @BindView(R.id.rl_car_bg)
    RelativeLayout rlCarBg;
    @BindView(R.id.rv_car_info)
    RecyclerView rvCarInfo;
    @BindView(R.id.iv_tire_switch)
    ImageView ivTireSwitch;
    @BindView(R.id.rv_car_tire_info)
    RecyclerView rvCarTireInfo;
    @BindView(R.id.ll_car_tire_info)
    LinearLayout llCarTireInfo;
    @BindView(R.id.sv_main)
    ScrollView svMain;

    /**
     * Loaded from shared preferences in initData. It is used both for the snapshot request and for
     * the PIN-confirmed control request.
     */
    private String vin = "";
    /**
     * True while the tire detail panel is shown. Only onClick changes it.
     */
    private boolean tag = false;

    private QueryAdapter mQueryAdapter;
    private QueryTireAdapter mQueryTireAdapter;
    /**
     * Grid rows. They are appended once in initItemData, and their status values are overwritten
     * in bindView by matching status code.
     */
    private List<SnapshotInfo> mSnapshotInfos = new ArrayList<>();
    /**
     * Four tire entries. updateTireState maps list index 0..3 to left-front, right-front,
     * left-back and right-back icons.
     */
    private List<SnapshotInfoTire> mSnapshotInfoTires = new ArrayList<>();
    /**
     * Upload times collected during bindView. updateTime shows the largest one.
     */
    private List<Long> timestamps = new ArrayList<>();

    /**
     * Last non-zero upload time shown. 0 means none has been shown yet, which makes a null
     * response show the error text.
     */
    private long timestamp = 0L;

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_main_auto_query_ev, null, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The VIN must be read before getVehicleSnapshotData, which sends it.
        vin = TimaSpUtils.getInstance(this).getString("vin");
        // Rows and adapters are set up before the request, so bindView has lists and adapters to
        // update when a result arrives.
        initItemData();
        getVehicleSnapshotData();
        myTimaTitleView.setOnRightRefreshListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onActivityResult expects this item back under the "data" extra, together with a
                // "pin" extra, and needs its op and opType to be non-empty.
                CarRemoteServiceItem carRemoteServiceItem = new CarRemoteServiceItem("车况查询", "vquy0", "STATUS_QUERY", "OPEN");
                Intent intent = new Intent(AutoQueryTypeEVActivity.this, PinActivity.class);
                intent.putExtra("item", carRemoteServiceItem);
                // This request code must match the case handled in onActivityResult.
                startActivityForResult(intent, 1008);
            }
        });
    }

    private void initItemData() {
        // i runs 1..4, giving positions "1" to "4", all with status false, so every tire icon
        // starts with the normal image.
        for (int i = 1; i < 5; i++) {
            SnapshotInfoTire snapshotInfo = new SnapshotInfoTire();
            snapshotInfo.setPosition(String.valueOf(i));
            snapshotInfo.setStatus(false);
            mSnapshotInfoTires.add(snapshotInfo);
        }
        rvCarTireInfo.setLayoutManager(new LinearLayoutManager(this));
        rvCarTireInfo.setItemAnimator(new DefaultItemAnimator());
        mQueryTireAdapter = new QueryTireAdapter(this, mSnapshotInfoTires);
        rvCarTireInfo.setAdapter(mQueryTireAdapter);

        // Two-column grid for the status rows.
        rvCarInfo.setLayoutManager(new GridLayoutManager(this, 2));
        rvCarInfo.setFocusable(false);
        rvCarInfo.setItemAnimator(new DefaultItemAnimator());
        rvCarInfo.addItemDecoration(new DividerGridItemDecoration(this));
        // An adapter is attached even while the list is empty, so the grid has one when the extra
        // is absent.
        mQueryAdapter = new QueryAdapter(this, mSnapshotInfos);
        rvCarInfo.setAdapter(mQueryAdapter);

        // When the extra is absent this is null and the grid stays empty.
        List<ChildrenList.Children> childrenLists = (List<ChildrenList.Children>) getIntent().getSerializableExtra("SnapshotList");
        if (childrenLists != null) {
            // Only four codes are kept, and rows follow the extra's order, not their position
            // field. For example, children with codes E028 and then V015 give rows [驱动电机状态
            // (position 3), 总里程 (position 0)]. A code that appears twice yields two rows.
            for (ChildrenList.Children children : childrenLists) {
                if (children.getCode().equalsIgnoreCase("V015")) {
                    SnapshotInfo snapshotInfo = new SnapshotInfo();
                    snapshotInfo.setPosition(0);
                    snapshotInfo.setId(children.getId() + "");
                    snapshotInfo.setStatusCode(children.getCode());
                    snapshotInfo.setStatusNameCn("总里程");
                    mSnapshotInfos.add(snapshotInfo);
                }
                if (children.getCode().equalsIgnoreCase("V014")) {
                    SnapshotInfo snapshotInfo = new SnapshotInfo();
                    snapshotInfo.setPosition(1);
                    snapshotInfo.setId(children.getId() + "");
                    snapshotInfo.setStatusCode(children.getCode());
                    snapshotInfo.setStatusNameCn("门锁");
                    mSnapshotInfos.add(snapshotInfo);
                }
                if (children.getCode().equalsIgnoreCase("V131")) {
                    SnapshotInfo snapshotInfo = new SnapshotInfo();
                    snapshotInfo.setPosition(2);
                    snapshotInfo.setId(children.getId() + "");
                    snapshotInfo.setStatusCode(children.getCode());
                    snapshotInfo.setStatusNameCn("驻车灯");
                    mSnapshotInfos.add(snapshotInfo);
                }
                if (children.getCode().equalsIgnoreCase("E028")) {
                    SnapshotInfo snapshotInfo = new SnapshotInfo();
                    snapshotInfo.setPosition(3);
                    snapshotInfo.setId(children.getId() + "");
                    snapshotInfo.setStatusCode(children.getCode());
                    snapshotInfo.setStatusNameCn("驱动电机状态");
                    mSnapshotInfos.add(snapshotInfo);
                }
            }
            // A new adapter replaces the first one so the grid shows the rows just appended.
            mQueryAdapter = new QueryAdapter(this, mSnapshotInfos);
            rvCarInfo.setAdapter(mQueryAdapter);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK return for request 1008 is acted on; any other result is ignored.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 1008:
                    CarRemoteServiceItem carRemoteServiceItem = (CarRemoteServiceItem) data
                            .getSerializableExtra("data");
                    String pin = data.getStringExtra("pin");
                    // The control request is sent only when the returned item, both of its op
                    // fields and the PIN are all present and non-empty.
                    if (carRemoteServiceItem != null && !TextUtils.isEmpty(carRemoteServiceItem.getOp()) && !TextUtils.isEmpty(carRemoteServiceItem.getOpType()) && !TextUtils.isEmpty(pin)) {
                        // Arguments go in the order pin, VIN, opType, op.
                        mPresenter.requestControl(pin, vin, carRemoteServiceItem.getOpType(), carRemoteServiceItem.getOp());
                    }
                    break;
            }
        }
    }

    @Override
    public void getVehicleSnapshotData() {
        mPresenter.getVehicleSnapshotData(vin, "", "");
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // inject(this) is what sets mPresenter, which initData and onActivityResult call.
        DaggerAutoQueryComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .autoQueryModule(new AutoQueryModule(this))
                .build()
                .inject(this);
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

    @Override
    public void getCarSnapshotResult(CarSnapshotResponse carSnapshotResponse) {
        // A non-null response is merged even if its result list is null or empty. bindView then
        // skips the merge but still refreshes the lists and the time label.
        if (carSnapshotResponse != null) {
            bindView(carSnapshotResponse.getResult());
        } else {
            // With no response, the previous time is kept on screen; only a screen that never
            // showed a time gets the error text.
            if (timestamp == 0L) {
                tvCarConditionDate.setText(R.string.data_update_date_time_error);
            } else {
                tvCarConditionDate.setText(getString(R.string.data_update_date_time, TimaDateUtil.formatTimeShort(timestamp, "MM-dd HH:mm")));
            }
        }
    }

    private void updateTireState() {
        // Index decides the icon: 0 left-front, 1 right-front, 2 left-back, 3 right-back. A true
        // status picks the abnormal image, and left and right tires use separate images. Entries
        // past index 3 fall to default and are ignored.
        for (int i = 0; i < mSnapshotInfoTires.size(); i++) {
            SnapshotInfoTire snapshotInfo = mSnapshotInfoTires.get(i);
            switch (i) {
                case 0:
                    if (snapshotInfo.isStatus()) {
                        ivLfTireStatus.setImageResource(R.mipmap.tire_status_left_abnormal);
                    } else {
                        ivLfTireStatus.setImageResource(R.mipmap.tire_status_left_normal);
                    }
                    break;
                case 1:
                    if (snapshotInfo.isStatus()) {
                        ivRfTireStatus.setImageResource(R.mipmap.tire_status_right_abnormal);
                    } else {
                        ivRfTireStatus.setImageResource(R.mipmap.tire_status_right_normal);
                    }
                    break;
                case 2:
                    if (snapshotInfo.isStatus()) {
                        ivLbTireStatus.setImageResource(R.mipmap.tire_status_left_abnormal);
                    } else {
                        ivLbTireStatus.setImageResource(R.mipmap.tire_status_left_normal);
                    }
                    break;
                case 3:
                    if (snapshotInfo.isStatus()) {
                        ivRbTireStatus.setImageResource(R.mipmap.tire_status_right_abnormal);
                    } else {
                        ivRbTireStatus.setImageResource(R.mipmap.tire_status_right_normal);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void bindView(List<CarSnapshotResponse.Result> infos) {
        // The outer loop runs once per row. If mSnapshotInfos is empty, nothing is merged, the
        // door overlays are left as they were, and timestamps keeps its earlier contents.
        for (int i = 0; i < mSnapshotInfos.size(); i++) {
            SnapshotInfo snapshotInfo = mSnapshotInfos.get(i);
            if (infos != null && infos.size() > 0) {
                // timestamps is cleared at the start of each row's pass. After the loop it
                // therefore holds only the last row's matches plus the door times. Example: rows
                // [V015, V014]; results V015 at 100, V014 at 200, V006 at 150. The final list is
                // [200, 150], so updateTime shows 200.
                timestamps.clear();
                for (CarSnapshotResponse.Result info : infos) {
                    // If several results share a row's code, the last one's value is the one kept.
                    if (snapshotInfo.getStatusCode().equalsIgnoreCase(info.getStatusCode())) {
                        String statusVal = info.getStatusVal();
                        mSnapshotInfos.get(i).setStatusVal(statusVal);
                        timestamps.add(Long.valueOf(info.getUploadTime()));
                    }
                }

                // Door codes are checked inside every row pass. Each pass sets the same
                // visibility: V006 is the left-front, V005 the right-front and V003 the right-back
                // overlay. Value "1" shows the overlay and anything else hides it.
                for (CarSnapshotResponse.Result info : infos) {
                    if ("V006".equalsIgnoreCase(info.getStatusCode())) {
                        timestamps.add(Long.valueOf(info.getUploadTime()));
                        if (info.getStatusVal().equalsIgnoreCase("1")) {
                            ivLeftFrontDoor.setVisibility(View.VISIBLE);
                        } else {
                            ivLeftFrontDoor.setVisibility(View.GONE);
                        }
                    }

                    if ("V005".equalsIgnoreCase(info.getStatusCode())) {
                        timestamps.add(Long.valueOf(info.getUploadTime()));
                        if (info.getStatusVal().equalsIgnoreCase("1")) {
                            ivRightFrontDoor.setVisibility(View.VISIBLE);
                        } else {
                            ivRightFrontDoor.setVisibility(View.GONE);
                        }
                    }

                    if ("V003".equalsIgnoreCase(info.getStatusCode())) {
                        timestamps.add(Long.valueOf(info.getUploadTime()));
                        if (info.getStatusVal().equalsIgnoreCase("1")) {
                            ivRightBackDoor.setVisibility(View.VISIBLE);
                        } else {
                            ivRightBackDoor.setVisibility(View.GONE);
                        }
                    }
                }

            }
        }
        // mSnapshotInfoTires is not changed in this method, so the tire list and icons show
        // whatever that list already holds.
        mQueryTireAdapter.updateData(mSnapshotInfoTires);
        mQueryAdapter.updateData(mSnapshotInfos);
        // updateTime must follow the merge because it reads the timestamps just collected.
        updateTime();
        updateTireState();
    }

    private void updateTime() {
        // For a non-mock login, the largest collected time is shown. For example, [200, 150] gives
        // 200, which is also stored in timestamp.
        if (!UserContext.loginType.equals(UserContext.LoginType.MOCK)) {
            long max = timestamps.isEmpty() ? 0L : Collections.max(timestamps);
            // An empty list or a largest value of 0 shows "--" and leaves timestamp unchanged.
            if (max == 0L) {
                tvCarConditionDate.setText(getString(R.string.data_update_date_time, "--"));
            } else {
                timestamp = max;
                tvCarConditionDate.setText(getString(R.string.data_update_date_time, TimaDateUtil.formatTimeShort(timestamp, "MM-dd HH:mm")));
            }
        } else {
            // A mock login shows the current clock time and does not store it in timestamp.
            tvCarConditionDate.setText(getString(R.string.data_update_date_time, TimaDateUtil.formatTimeShort(System.currentTimeMillis(), "MM-dd HH:mm")));
        }
    }

    @OnClick(R.id.iv_tire_switch)
    public void onClick() {
        // Expanding shows the panel, flips the arrow icon to "up" and scrolls to the bottom.
        // Collapsing hides the panel and restores the "down" icon.
        if (!tag) {
            llCarTireInfo.setVisibility(View.VISIBLE);
            ivTireSwitch.setImageResource(R.mipmap.cehicle_condition_up);
            tag = true;
            // Posting runs the scroll after the current click handling, giving the newly visible
            // panel a chance to be laid out first.
            svMain.post(new Runnable() {
                @Override
                public void run() {
                    svMain.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
        } else {
            llCarTireInfo.setVisibility(View.GONE);
            ivTireSwitch.setImageResource(R.mipmap.cehicle_condition_down);
            tag = false;
        }
    }
}
