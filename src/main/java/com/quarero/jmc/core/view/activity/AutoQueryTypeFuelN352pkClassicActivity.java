/*
 * Shows a vehicle status screen with door icons, four tire icons carrying temperature and pressure
 * flags, a grid of summary values and the time of the newest upload. On start it reads the vin
 * from shared preferences and builds four tire entries. It builds the summary entries from the
 * "SnapshotList" intent extra, loads the item list stored earlier for the current base URL and vin
 * from the local snapshot table, and then asks the presenter for snapshot data. The presenter
 * answers through getCarSnapshotResult, and bindView turns each status code into view state,
 * settling borderline tire readings with the flags stored last time, then refreshes the adapters,
 * time label and tire icons and writes the new item list back to the table. The stored list links
 * one response to the next, so initDB runs before each request. The title refresh button goes
 * through PinActivity under request code 1008, and a returned pin leads to the presenter's
 * requestControl.
 */
package com.quarero.jmc.core.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarero.arms.utils.UiUtils;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.component.DaggerAutoQueryComponent;
import com.quarero.jmc.core.contract.AutoQueryContract;
import com.quarero.jmc.core.dao.Snapshot;
import com.quarero.jmc.core.dao.SnapshotDao;
import com.quarero.jmc.core.dao.SnapshotDb;
import com.quarero.jmc.core.dao.SnapshotDbManager;
import com.quarero.jmc.core.dao.SnapshotItem;
import com.quarero.jmc.core.model.api.HttpContext;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.model.entity.CarRemoteServiceItem;
import com.quarero.jmc.core.model.entity.ChildrenList;
import com.quarero.jmc.core.model.entity.SnapshotInfo;
import com.quarero.jmc.core.model.entity.SnapshotInfoTire;
import com.quarero.jmc.core.model.entity.response.CarSnapshotResponse;
import com.quarero.jmc.core.module.AutoQueryModule;
import com.quarero.jmc.core.presenter.AutoQueryPresenter;
import com.quarero.jmc.core.util.GsonUtils;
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
 * Implements the presenter's view contract; the Butter Knife fields below must match ids in the
 * layout returned by initView, and the presenter used throughout comes from the injection in
 * setupActivityComponent.
 */
public class AutoQueryTypeFuelN352pkClassicActivity extends WEActivity<AutoQueryPresenter> implements AutoQueryContract.View {
    @BindView(R.id.my_tima_title_view)
    TimaTitleView myTimaTitleView;
    @BindView(R.id.iv_left_front_door)
    ImageView ivLeftFrontDoor;
    @BindView(R.id.iv_right_front_door)
    ImageView ivRightFrontDoor;
    @BindView(R.id.iv_left_back_door)
    ImageView ivLeftBackDoor;
    @BindView(R.id.iv_right_back_door)
    ImageView ivRightBackDoor;
    @BindView(R.id.iv_lf_tire_status)
    ImageView ivLfTireStatus;
    @BindView(R.id.iv_rf_tire_status)
    ImageView ivRfTireStatus;
    @BindView(R.id.iv_lb_tire_status)
    ImageView ivLbTireStatus;
    @BindView(R.id.iv_rb_tire_status)
    ImageView ivRbTireStatus;
    @BindView(R.id.tv_car_condition_date)
    TextView tvCarConditionDate;
    @BindView(R.id.iv_tire_switch)
    ImageView ivTireSwitch;
    @BindView(R.id.rv_car_tire_info)
    RecyclerView rvCarTireInfo;
    @BindView(R.id.ll_car_tire_info)
    LinearLayout llCarTireInfo;
    @BindView(R.id.rv_car_info)
    RecyclerView rvCarInfo;
    @BindView(R.id.sv_main)
    ScrollView svMain;
    /**
     * Grid adapter over mSnapshotInfos; initItemData replaces it once the intent list has been
     * read, and bindView pushes values into it through updateData.
     */
    private QueryAdapter mQueryAdapter;
    /**
     * Adapter over the four tire entries inside the collapsible panel; bindView hands it the same
     * list after setting temperatures and pressures.
     */
    private QueryTireAdapter mQueryTireAdapter;
    /**
     * Read from shared preferences in initData; it is both half of the snapshot table key and the
     * vehicle id sent with every presenter request.
     */
    private String vin = "";
    /**
     * True while the tire detail panel is expanded; only onClick changes it, and it starts
     * collapsed.
     */
    private boolean tag = false;
    /**
     * Summary entries built from the intent list in that list's order; bindView fills their values
     * by matching status codes, ignoring case.
     */
    private List<SnapshotInfo> mSnapshotInfos = new ArrayList<>();
    /**
     * Holds four entries after initItemData; indexes 0 to 3 are the tire slots that bindView
     * writes and updateTireState draws, so the list must never be shorter than four.
     */
    private List<SnapshotInfoTire> mSnapshotInfoTires = new ArrayList<>();

    @BindView(R.id.img_body)
    ImageView imgBody;
    /**
     * Server base URL in use, stored as the Env key of the snapshot row so readings taken against
     * different servers are kept apart.
     */
    private String baseUrl = null;
    private SnapshotDbManager dbManager;
    /**
     * Rows from the snapshot table matching both env and vin; only the first is read or rewritten.
     */
    private List<Snapshot> items;
    /**
     * Items saved after the previous response; their isNormal flags and values decide readings
     * that fall in the borderline bands in bindView.
     */
    private ArrayList<SnapshotItem> itemList1 = new ArrayList<>();
    /**
     * Items built from the current response; cleared only when a non-empty result arrives, then
     * saved by updateDBData for the next comparison.
     */
    private ArrayList<SnapshotItem> itemList2 = new ArrayList<>();
    /**
     * Upload times of every code handled in the last non-empty result; updateTime shows the
     * largest one.
     */
    private List<Long> timestamps = new ArrayList<>();
    /**
     * Last upload time shown on screen; stays zero until a response yields a nonzero time, and is
     * reused when a later response is null.
     */
    private long timestamp = 0;
    /**
     * Row that updateDBData writes, either the first stored row found by initDB or a new one keyed
     * by env and vin.
     */
    private Snapshot mSnapshot;

    @Override
    protected View initView() {
        // Inflated with no parent and not attached, and the returned view becomes the screen's
        // content.
        return LayoutInflater.from(this).inflate(R.layout.activity_main_auto_query_fuel_352pk_classic, null, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // vin and baseUrl are set before initItemData and the first request, because initDB
        // filters the table on both.
        vin = TimaSpUtils.getInstance(this).getString("vin");
        baseUrl = HttpContext.baseUrl;
        dbManager = new SnapshotDbManager();
        // Adapters are created before the first request so a response always finds mQueryAdapter
        // and mQueryTireAdapter in place.
        initItemData();

        getVehicleSnapshotData();

        // The refresh button does not query at once; it asks PinActivity for a pin, and the answer
        // comes back in onActivityResult under request code 1008.
        myTimaTitleView.setOnRightRefreshListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sent to PinActivity and expected back in the result's "data" extra, where its op
                // type and op become arguments of requestControl.
                CarRemoteServiceItem item = new CarRemoteServiceItem("车况查询",
                        "vquy0",
                        "STATUS_QUERY",
                        "OPEN");
                Intent intent = new Intent(AutoQueryTypeFuelN352pkClassicActivity.this, PinActivity.class);
                intent.putExtra("item", item);
                startActivityForResult(intent, 1008);
            }
        });

    }

    /**
     * Loads the previous readings into itemList1 and picks the row to overwrite. When no row
     * matches, a new Snapshot keyed by baseUrl and vin is prepared so the first updateDBData
     * inserts a row rather than replacing one.
     */
    private void initDB() {
        items = dbManager.getQueryBuilder().where(SnapshotDao.Properties.Env.eq(baseUrl)).where(SnapshotDao.Properties.Vin.eq(vin)).list();
        if (items != null && items.size() > 0) {
            // Clears the list object that is about to be replaced; itemList1 then refers to the
            // list parsed from the row's JSON.
            itemList1.clear();
            mSnapshot = items.get(0);
            // The row's data is the JSON text written by updateDBData, a SnapshotDb wrapping the
            // item list.
            SnapshotDb itemsDb = GsonUtils.fromJson(mSnapshot.getData(), SnapshotDb.class);
            itemList1 = itemsDb.getList();
            Log.e(TAG, "list ---------------:" + itemList1.toString());
        } else {
            // Env and vin are set now so the row inserted later carries the same key that the
            // query above filters on.
            mSnapshot = new Snapshot();
            mSnapshot.setEnv(baseUrl);
            mSnapshot.setVin(vin);
        }
    }

    /**
     * Sets up both lists before any data arrives. The tire list gets four entries with positions
     * "1" to "4", each with its status set false, and the summary grid uses two columns. Summary
     * entries come only from the "SnapshotList" extra, where codes V015 and V014, compared without
     * case, each add one entry, so the grid stays empty when the extra is absent.
     */
    private void initItemData() {
        // i runs 1 to 4, giving positions "1" to "4" at list indexes 0 to 3.
        for (int i = 1; i < 5; i++) {
            SnapshotInfoTire info = new SnapshotInfoTire();
            info.setPosition(String.valueOf(i));
            info.setStatus(false);
            mSnapshotInfoTires.add(info);
        }
        // Tire details are shown as a vertical list inside llCarTireInfo.
        rvCarTireInfo.setLayoutManager(new LinearLayoutManager(this));
        rvCarTireInfo.setItemAnimator(new DefaultItemAnimator());
        mQueryTireAdapter = new QueryTireAdapter(this, mSnapshotInfoTires);
        rvCarTireInfo.setAdapter(mQueryTireAdapter);
        rvCarInfo.setLayoutManager(new GridLayoutManager(this, 2));
        // The grid is kept from taking focus inside svMain.
        rvCarInfo.setFocusable(false);
        rvCarInfo.setItemAnimator(new DefaultItemAnimator());
        rvCarInfo.addItemDecoration(new DividerGridItemDecoration(this));
        mQueryAdapter = new QueryAdapter(this, mSnapshotInfos);
        rvCarInfo.setAdapter(mQueryAdapter);
        // The cast checks only that the extra is a List; element types are not checked until the
        // loop reads them, and a null extra skips the block.
        List<ChildrenList.Children> list = (List<ChildrenList.Children>) getIntent().getSerializableExtra("SnapshotList");
        if (list != null) {
            for (ChildrenList.Children children : list) {
                // Each child is tested against both codes; a duplicate code in the list adds a
                // second entry with the same position.
                if (children.getCode().equalsIgnoreCase("V015")) {
                    SnapshotInfo info = new SnapshotInfo();
                    info.setPosition(0);
                    info.setId(children.getId() + "");
                    info.setStatusCode(children.getCode());
                    info.setStatusNameCn("总里程");
                    mSnapshotInfos.add(info);
                }
                if (children.getCode().equalsIgnoreCase("V014")) {
                    SnapshotInfo info = new SnapshotInfo();
                    info.setPosition(1);
                    info.setId(children.getId() + "");
                    info.setStatusCode(children.getCode());
                    info.setStatusNameCn("门锁");
                    mSnapshotInfos.add(info);
                }
            }
            // A new adapter is set over the filled list so the grid shows the entries just added.
            mQueryAdapter = new QueryAdapter(this, mSnapshotInfos);
            rvCarInfo.setAdapter(mQueryAdapter);
        }
    }

    // 1008 车况查询回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK answer to request 1008 acts; a cancelled pin entry or any other request
        // code is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1008:
                    // Reads the item PinActivity returns under "data", not the one this screen
                    // sent.
                    CarRemoteServiceItem item = (CarRemoteServiceItem) data.getSerializableExtra("data");
                    String pin = data.getStringExtra("pin");
                    // The item, its op, its op type and the pin must all be present; otherwise
                    // nothing is sent.
                    if (item != null && !TextUtils.isEmpty(item.getOp()) && !TextUtils.isEmpty(item.getOpType()) && !TextUtils.isEmpty(pin)) {
                        mPresenter.requestControl(pin, vin, item.getOpType(), item.getOp());
                    }
            }
        }
    }

    //请求车况信息
    @Override
    public void getVehicleSnapshotData() {
        // initDB runs before every request so itemList1 holds what the last bindView saved and
        // mSnapshot is the row to update when the answer arrives.
        initDB();
        mPresenter.getVehicleSnapshotData(vin, "", "");
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this view in AutoQueryModule and injects this
        // activity's members, including the presenter used by every request here.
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
    public void getCarSnapshotResult(CarSnapshotResponse infos) {
        // A null response leaves every view except the time label: it shows the error text when no
        // upload time has been shown yet, otherwise the last time again as month-day hour:minute.
        if (infos != null) {
            // A non-null response always goes through bindView, even when its result list is null
            // or empty.
            bindView(infos.getResult());
        } else {
            if (timestamp == 0) {
                tvCarConditionDate.setText(R.string.data_update_date_time_error);
            } else {
                tvCarConditionDate.setText(getString(R.string.data_update_date_time, TimaDateUtil.formatTimeShort(timestamp, "MM-dd HH:mm")));
            }
        }
    }

    /**
     * Draws each tire icon from its entry: index 0 to ivLfTireStatus, 1 to ivRfTireStatus, 2 to
     * ivLbTireStatus and 3 to ivRbTireStatus. An entry with its pressure or its temperature flag
     * set gets the abnormal image, and all others get the normal one. Entries past index 3 match
     * no case and are skipped.
     */
    private void updateTireState() {
        for (int i = 0; i < mSnapshotInfoTires.size(); i++) {
            SnapshotInfoTire info = mSnapshotInfoTires.get(i);
            switch (i) {
                case 0:
                    if (info.isStatusPressure() || info.isStatusTemperature()) {
                        ivLfTireStatus.setImageResource(R.mipmap.tire_status_1_abnormal_n352pk);
                    } else {
                        ivLfTireStatus.setImageResource(R.mipmap.tire_status_1_normal_n352pk);
                    }
                    break;
                case 1:
                    if (info.isStatusPressure() || info.isStatusTemperature()) {
                        ivRfTireStatus.setImageResource(R.mipmap.tire_status_2_abnormal_n352pk);
                    } else {
                        ivRfTireStatus.setImageResource(R.mipmap.tire_status_2_normal_n352pk);
                    }
                    break;
                case 2:
                    if (info.isStatusPressure() || info.isStatusTemperature()) {
                        ivLbTireStatus.setImageResource(R.mipmap.tire_status_3_abnormal_n352pk);
                    } else {
                        ivLbTireStatus.setImageResource(R.mipmap.tire_status_3_normal_n352pk);
                    }
                    break;
                case 3:
                    if (info.isStatusPressure() || info.isStatusTemperature()) {
                        ivRbTireStatus.setImageResource(R.mipmap.tire_status_4_abnormal_n352pk);
                    } else {
                        ivRbTireStatus.setImageResource(R.mipmap.tire_status_4_normal_n352pk);
                    }
                    break;
            }
        }
    }

    /**
     * Maps one response onto the views. For a non-empty result it first copies values into
     * matching summary entries, then walks the result again to toggle door icons and compute tire
     * flags, and each code it handles adds its upload time. Whatever the result, it ends by
     * refreshing adapters, the time label and tire icons and saving itemList2, so a null or empty
     * result saves the items kept from the last non-empty one, which is an empty list if none came
     * yet.
     */
    private void bindView(List<CarSnapshotResponse.Result> result) {
        if (result != null && result.size() > 0) {
            List<CarSnapshotResponse.Result> infos = result;
            // Clearing happens only here, so the previous items and times survive a null or empty
            // result.
            itemList2.clear();
            timestamps.clear();
            // Each summary entry takes the value of every result carrying its code, so with
            // duplicates the last one wins, and each match adds an upload time.
            for (int i = 0; i < mSnapshotInfos.size(); i++) {
                SnapshotInfo snapshotInfo = mSnapshotInfos.get(i);
                for (CarSnapshotResponse.Result info : infos) {
                    if (snapshotInfo.getStatusCode().equalsIgnoreCase(info.getStatusCode())) {
                        String value = info.getStatusVal();
                        mSnapshotInfos.get(i).setStatusVal(value);
                        timestamps.add(Long.valueOf(info.getUploadTime()));
                    }
                }
            }
            for (CarSnapshotResponse.Result info : infos) {

                // Codes V006, V005, V004 and V003 each drive one door icon: a value of "1",
                // compared without case, shows the icon and any other value hides it.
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
                if ("V004".equalsIgnoreCase(info.getStatusCode())) {
                    timestamps.add(Long.valueOf(info.getUploadTime()));
                    if (info.getStatusVal().equalsIgnoreCase("1")) {
                        ivLeftBackDoor.setVisibility(View.VISIBLE);
                    } else {
                        ivLeftBackDoor.setVisibility(View.GONE);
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

                //左前轮胎温度  V025
                if ("V025".equalsIgnoreCase(info.getStatusCode())) {
                    // Temperature rule for tire entry 0, repeated below for V026 to V028 on
                    // entries 1 to 3. The value is rounded to an int: 90 or more sets the flag, 85
                    // or less clears it, and 86 to 89 keep the flag stored for this code last
                    // time, so a reading wavering in that band does not flip the icon. Example:
                    // stored flag true and value "87.2" rounds to 87 and stays flagged; "89.5"
                    // rounds to 90 and is flagged whatever was stored.
                    timestamps.add(Long.valueOf(info.getUploadTime()));
                    String value = info.getStatusVal();
                    boolean flag = false;
                    // Looks up the previous flag for this code; the loop has no break, so the last
                    // stored match wins, and no stored match leaves the flag false.
                    for (int j = 0; j < itemList1.size(); j++) {
                        SnapshotItem item = itemList1.get(j);
                        if (item.getCode().equals("V025")) {
                            flag = item.isNormal();
                        }
                    }
                    // The new item is added to itemList2 even when the value is empty; in that
                    // case its isNormal is not set here and the tire entry keeps its earlier flag
                    // and value.
                    SnapshotItem item = new SnapshotItem();
                    item.setCode(info.getStatusCode());
                    item.setValue(value);
                    item.setName(info.getStatusNameCn());

                    if (!TextUtils.isEmpty(value)) {
                        // parseFloat throws NumberFormatException on text that is not a number,
                        // which ends bindView before the adapters, icons and table are updated.
                        int pressure = Math.round(Float.parseFloat(value));
                        if (pressure >= 90) {
                            item.setNormal(true);
                            mSnapshotInfoTires.get(0).setStatusTemperature(true);
                        } else if (85 < pressure && pressure < 90) {
                            if (flag) {
                                item.setNormal(true);
                                mSnapshotInfoTires.get(0).setStatusTemperature(true);
                            } else {
                                item.setNormal(false);
                                mSnapshotInfoTires.get(0).setStatusTemperature(false);
                            }
                        } else if (pressure <= 85) {
                            item.setNormal(false);
                            mSnapshotInfoTires.get(0).setStatusTemperature(false);
                        }
                        // Stores the raw text, not the rounded number, on the tire entry.
                        mSnapshotInfoTires.get(0).setTemperatureVal(value);
                    }
                    itemList2.add(item);
                }

                //右前轮胎温度   V026
                if ("V026".equalsIgnoreCase(info.getStatusCode())) {
                    // Same temperature rule as V025, written to tire entry 1 and compared with the
                    // stored V026 item.
                    timestamps.add(Long.valueOf(info.getUploadTime()));
                    String value = info.getStatusVal();
                    boolean flag = false;
                    for (int j = 0; j < itemList1.size(); j++) {
                        SnapshotItem item = itemList1.get(j);
                        if (item.getCode().equals("V026")) {
                            flag = item.isNormal();
                        }
                    }

                    SnapshotItem item = new SnapshotItem();
                    item.setCode(info.getStatusCode());
                    item.setValue(value);
                    item.setName(info.getStatusNameCn());
                    if (!TextUtils.isEmpty(value)) {
                        int pressure = Math.round(Float.parseFloat(value));
                        if (pressure >= 90) {
                            item.setNormal(true);
                            mSnapshotInfoTires.get(1).setStatusTemperature(true);
                        } else if (85 < pressure && pressure < 90) {
                            if (flag) {
                                item.setNormal(true);
                                mSnapshotInfoTires.get(1).setStatusTemperature(true);
                            } else {
                                item.setNormal(false);
                                mSnapshotInfoTires.get(1).setStatusTemperature(false);
                            }
                        } else if (pressure <= 85) {
                            item.setNormal(false);
                            mSnapshotInfoTires.get(1).setStatusTemperature(false);
                        }
                        mSnapshotInfoTires.get(1).setTemperatureVal(value);
                    }
                    itemList2.add(item);
                }

                //左后轮胎温度  V027
                if ("V027".equalsIgnoreCase(info.getStatusCode())) {
                    // Same temperature rule as V025, written to tire entry 2 and compared with the
                    // stored V027 item.
                    timestamps.add(Long.valueOf(info.getUploadTime()));
                    String value = info.getStatusVal();
                    boolean flag = false;
                    for (int j = 0; j < itemList1.size(); j++) {
                        SnapshotItem item = itemList1.get(j);
                        if (item.getCode().equals("V027")) {
                            flag = item.isNormal();
                        }
                    }

                    SnapshotItem item = new SnapshotItem();
                    item.setCode(info.getStatusCode());
                    item.setValue(value);
                    item.setName(info.getStatusNameCn());
                    if (!TextUtils.isEmpty(value)) {
                        int pressure = Math.round(Float.parseFloat(value));
                        if (pressure >= 90) {
                            item.setNormal(true);
                            mSnapshotInfoTires.get(2).setStatusTemperature(true);
                        } else if (85 < pressure && pressure < 90) {
                            if (flag) {
                                item.setNormal(true);
                                mSnapshotInfoTires.get(2).setStatusTemperature(true);
                            } else {
                                item.setNormal(false);
                                mSnapshotInfoTires.get(2).setStatusTemperature(false);
                            }
                        } else if (pressure <= 85) {
                            item.setNormal(false);
                            mSnapshotInfoTires.get(2).setStatusTemperature(false);
                        }
                        mSnapshotInfoTires.get(2).setTemperatureVal(value);
                    }
                    itemList2.add(item);
                }
                //右后轮胎温度   V028
                if ("V028".equalsIgnoreCase(info.getStatusCode())) {
                    // Same temperature rule as V025, written to tire entry 3 and compared with the
                    // stored V028 item.
                    timestamps.add(Long.valueOf(info.getUploadTime()));
                    String value = info.getStatusVal();
                    boolean flag = false;
                    for (int j = 0; j < itemList1.size(); j++) {
                        SnapshotItem item = itemList1.get(j);
                        if (item.getCode().equals("V028")) {
                            flag = item.isNormal();
                        }
                    }
                    SnapshotItem item = new SnapshotItem();
                    item.setCode(info.getStatusCode());
                    item.setValue(value);
                    item.setName(info.getStatusNameCn());

                    if (!TextUtils.isEmpty(value)) {
                        int pressure = Math.round(Float.parseFloat(value));
                        if (pressure >= 90) {
                            item.setNormal(true);
                            mSnapshotInfoTires.get(3).setStatusTemperature(true);
                        } else if (85 < pressure && pressure < 90) {
                            if (flag) {
                                item.setNormal(true);
                                mSnapshotInfoTires.get(3).setStatusTemperature(true);
                            } else {
                                item.setNormal(false);
                                mSnapshotInfoTires.get(3).setStatusTemperature(false);
                            }
                        } else if (pressure <= 85) {
                            item.setNormal(false);
                            mSnapshotInfoTires.get(3).setStatusTemperature(false);
                        }
                        mSnapshotInfoTires.get(3).setTemperatureVal(value);
                    }
                    itemList2.add(item);
                }

                //左前轮胎气压  V021
                if ("V021".equalsIgnoreCase(info.getStatusCode())) {
                    // Pressure rule for tire entry 0, repeated below for V022 to V024 on entries 1
                    // to 3. The rounded value sets the flag above 320 and below 165. From 165 to
                    // 320 the flag is kept only while the reading is still near the limit it last
                    // crossed: previously flagged below 165 and now at most 175, or previously
                    // flagged above 320 and now above 310. In every other case it is cleared.
                    timestamps.add(Long.valueOf(info.getUploadTime()));
                    String value = info.getStatusVal();
                    boolean flag = false;
                    float statusVal = 0;
                    // Takes both the previous flag and the previous value for this code, the last
                    // stored match winning; an empty stored value leaves statusVal at 0, which
                    // counts as below 165.
                    for (int j = 0; j < itemList1.size(); j++) {
                        SnapshotItem item = itemList1.get(j);
                        if (item.getCode().equals("V021")) {
                            flag = item.isNormal();
                            if (!TextUtils.isEmpty(item.getValue())) {
                                // statusVal is the unrounded stored value, while the current
                                // reading is rounded before comparison.
                                statusVal = Float.parseFloat(item.getValue());
                            }
                        }
                    }

                    SnapshotItem item = new SnapshotItem();
                    item.setCode(info.getStatusCode());
                    item.setValue(value);
                    item.setName(info.getStatusNameCn());

                    if (!TextUtils.isEmpty(value)) {
                        int pressure = Math.round(Float.parseFloat(value));
                        if (pressure > 320) {
                            item.setNormal(true);
                            mSnapshotInfoTires.get(0).setStatusPressure(true);
                        } else if (165 <= pressure && pressure <= 320) {
                            if (flag) {
                                if (statusVal < 165 && pressure <= 175) {
                                    item.setNormal(true);
                                    mSnapshotInfoTires.get(0).setStatusPressure(true);
                                } else if (statusVal > 320 && pressure > 310) {
                                    item.setNormal(true);
                                    mSnapshotInfoTires.get(0).setStatusPressure(true);
                                } else {
                                    item.setNormal(false);
                                    mSnapshotInfoTires.get(0).setStatusPressure(false);
                                }
                            } else {
                                item.setNormal(false);
                                mSnapshotInfoTires.get(0).setStatusPressure(false);
                            }
                        } else if (pressure < 165) {
                            item.setNormal(true);
                            mSnapshotInfoTires.get(0).setStatusPressure(true);
                        }
                        // Stores the raw text, not the rounded number, on the tire entry.
                        mSnapshotInfoTires.get(0).setPressureVal(value);
                    }
                    itemList2.add(item);
                }

                //右前轮胎气压  V022
                if ("V022".equalsIgnoreCase(info.getStatusCode())) {
                    // Same pressure rule as V021, written to tire entry 1 and compared with the
                    // stored V022 item.
                    timestamps.add(Long.valueOf(info.getUploadTime()));

                    String value = info.getStatusVal();
                    boolean flag = false;
                    float statusVal = 0;
                    for (int j = 0; j < itemList1.size(); j++) {
                        SnapshotItem item = itemList1.get(j);
                        if (item.getCode().equals("V022")) {
                            flag = item.isNormal();
                            if (!TextUtils.isEmpty(item.getValue())) {
                                statusVal = Float.parseFloat(item.getValue());
                            }
                        }
                    }
                    SnapshotItem item = new SnapshotItem();
                    item.setCode(info.getStatusCode());
                    item.setValue(value);
                    item.setName(info.getStatusNameCn());

                    if (!TextUtils.isEmpty(value)) {
                        int pressure = Math.round(Float.parseFloat(value));
                        if (pressure > 320) {
                            item.setNormal(true);
                            mSnapshotInfoTires.get(1).setStatusPressure(true);
                        } else if (165 <= pressure && pressure <= 320) {
                            if (flag) {
                                if (statusVal < 165 && pressure <= 175) {
                                    item.setNormal(true);
                                    mSnapshotInfoTires.get(1).setStatusPressure(true);
                                } else if (statusVal > 320 && pressure > 310) {
                                    item.setNormal(true);
                                    mSnapshotInfoTires.get(1).setStatusPressure(true);
                                } else {
                                    item.setNormal(false);
                                    mSnapshotInfoTires.get(1).setStatusPressure(false);
                                }
                            } else {
                                item.setNormal(false);
                                mSnapshotInfoTires.get(1).setStatusPressure(false);
                            }
                        } else if (pressure < 165) {
                            item.setNormal(true);
                            mSnapshotInfoTires.get(1).setStatusPressure(true);
                        }
                        mSnapshotInfoTires.get(1).setPressureVal(value);
                    }
                    itemList2.add(item);
                }
                //左后轮胎气压  V023
                if ("V023".equalsIgnoreCase(info.getStatusCode())) {
                    // Same pressure rule as V021, written to tire entry 2 and compared with the
                    // stored V023 item.
                    timestamps.add(Long.valueOf(info.getUploadTime()));

                    String value = info.getStatusVal();
                    boolean flag = false;
                    float statusVal = 0;
                    for (int j = 0; j < itemList1.size(); j++) {
                        SnapshotItem item = itemList1.get(j);
                        if (item.getCode().equals("V023")) {
                            flag = item.isNormal();
                            if (!TextUtils.isEmpty(item.getValue())) {
                                statusVal = Float.parseFloat(item.getValue());
                            }
                        }
                    }
                    SnapshotItem item = new SnapshotItem();
                    item.setCode(info.getStatusCode());
                    item.setValue(value);
                    item.setName(info.getStatusNameCn());

                    if (!TextUtils.isEmpty(value)) {
                        int pressure = Math.round(Float.parseFloat(value));
                        if (pressure > 320) {
                            item.setNormal(true);
                            mSnapshotInfoTires.get(2).setStatusPressure(true);
                        } else if (165 <= pressure && pressure <= 320) {
                            if (flag) {
                                if (statusVal < 165 && pressure <= 175) {
                                    item.setNormal(true);
                                    mSnapshotInfoTires.get(2).setStatusPressure(true);
                                } else if (statusVal > 320 && pressure > 310) {
                                    item.setNormal(true);
                                    mSnapshotInfoTires.get(2).setStatusPressure(true);
                                } else {
                                    item.setNormal(false);
                                    mSnapshotInfoTires.get(2).setStatusPressure(false);
                                }
                            } else {
                                item.setNormal(false);
                                mSnapshotInfoTires.get(2).setStatusPressure(false);
                            }
                        } else if (pressure < 165) {
                            item.setNormal(true);
                            mSnapshotInfoTires.get(2).setStatusPressure(true);
                        }
                        mSnapshotInfoTires.get(2).setPressureVal(value);
                    }
                    itemList2.add(item);
                }
                //右后轮胎气压  V024
                if ("V024".equalsIgnoreCase(info.getStatusCode())) {
                    // Same pressure rule as V021, written to tire entry 3 and compared with the
                    // stored V024 item.
                    timestamps.add(Long.valueOf(info.getUploadTime()));
                    String value = info.getStatusVal();
                    boolean flag = false;
                    float statusVal = 0;
                    for (int j = 0; j < itemList1.size(); j++) {
                        SnapshotItem item = itemList1.get(j);
                        if (item.getCode().equals("V024")) {
                            flag = item.isNormal();
                            if (!TextUtils.isEmpty(item.getValue())) {
                                statusVal = Float.parseFloat(item.getValue());
                            }
                        }
                    }
                    SnapshotItem item = new SnapshotItem();
                    item.setCode(info.getStatusCode());
                    item.setValue(value);
                    item.setName(info.getStatusNameCn());

                    if (!TextUtils.isEmpty(value)) {
                        int pressure = Math.round(Float.parseFloat(value));
                        if (pressure > 320) {
                            item.setNormal(true);
                            mSnapshotInfoTires.get(3).setStatusPressure(true);
                        } else if (165 <= pressure && pressure <= 320) {
                            if (flag) {
                                if (statusVal < 165 && pressure <= 175) {
                                    item.setNormal(true);
                                    mSnapshotInfoTires.get(3).setStatusPressure(true);
                                } else if (statusVal > 320 && pressure > 310) {
                                    item.setNormal(true);
                                    mSnapshotInfoTires.get(3).setStatusPressure(true);
                                } else {
                                    item.setNormal(false);
                                    mSnapshotInfoTires.get(3).setStatusPressure(false);
                                }
                            } else {
                                item.setNormal(false);
                                mSnapshotInfoTires.get(3).setStatusPressure(false);
                            }
                        } else if (pressure < 165) {
                            item.setNormal(true);
                            mSnapshotInfoTires.get(3).setStatusPressure(true);
                        }
                        mSnapshotInfoTires.get(3).setPressureVal(value);
                    }
                    itemList2.add(item);
                }
            }

        }
        // These run on every call, including a null or empty result, so both lists are redrawn
        // with whatever values they already hold.
        mQueryAdapter.updateData(mSnapshotInfos);
        mQueryTireAdapter.updateData(mSnapshotInfoTires);
        // Order: updateTime reads the timestamps gathered above, the icons are drawn from the
        // flags just set, and saving comes last so the table holds this response's items for the
        // next comparison.
        updateTime();
        updateTireState();
        updateDBData(itemList2);
    }

    /**
     * Outside mock login the label shows the largest collected upload time, and timestamp keeps it
     * for the null path of getCarSnapshotResult; a zero maximum shows "--" and leaves timestamp as
     * it was. Under mock login the label always shows the current clock time.
     */
    private void updateTime() {
        if (!UserContext.loginType.equals(UserContext.LoginType.MOCK)) {
            // no upload times collected: treat like a missing time
            long tempTime = timestamps.isEmpty() ? 0L : Collections.max(timestamps).longValue();
            if (tempTime == 0) {
                tvCarConditionDate.setText(getString(R.string.data_update_date_time, "--"));
            } else {
                timestamp = tempTime;
                tvCarConditionDate.setText(getString(R.string.data_update_date_time, TimaDateUtil.formatTimeShort(timestamp, "MM-dd HH:mm")));
            }
        } else {
            tvCarConditionDate.setText(getString(R.string.data_update_date_time, TimaDateUtil.formatTimeShort(System.currentTimeMillis(), "MM-dd HH:mm")));
        }
    }

    /**
     * Wraps the list in a SnapshotDb, stores its JSON on mSnapshot and inserts or replaces that
     * row; initDB reads it back as itemList1 before the next request, and mSnapshot must have been
     * set by initDB first.
     */
    private void updateDBData(ArrayList<SnapshotItem> list) {
        SnapshotDb snapshotDb = new SnapshotDb();
        snapshotDb.setList(list);
        mSnapshot.setData(GsonUtils.toJson(snapshotDb));
        dbManager.insertOrReplace(mSnapshot);
    }

    @OnClick(R.id.iv_tire_switch)
    public void onClick() {

        if (!tag) {
            llCarTireInfo.setVisibility(View.VISIBLE);
            ivTireSwitch.setImageResource(R.mipmap.cehicle_condition_up);
            tag = true;
            // Posted so the scroll runs after the panel, just made visible, has been laid out;
            // scrolling at once could use the height from before it appeared.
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
