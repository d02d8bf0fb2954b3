/*
 * Shows a vehicle condition screen for the VIN stored in preferences: mileage and lock tiles in a
 * two-column grid, door-open images, and per-wheel tire pressure and temperature. On start it
 * builds the tile and tire lists, loads the last stored flags for this server and VIN from the
 * local snapshot table, then asks the presenter for fresh data. Responses arrive through
 * getCarSnapshotResult and are handled by bindView. bindView checks each tire reading against
 * fixed limits and uses the previously stored flag to hold an alarm inside a band just short of a
 * limit. It then redraws, shows the newest upload time and writes the new flags back, so the next
 * refresh can compare against them. The title's refresh button goes through a PIN screen and, on
 * success, sends a control request with that PIN.
 */
package com.quarero.jmc.core.view.activity;

import android.app.Activity;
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
 * State passes between steps through fields rather than parameters: itemList1 holds the flags from
 * the previous refresh and itemList2 the flags built in the current one.
 */
public class AutoQueryTypeFuelN352pkActivity extends WEActivity<AutoQueryPresenter> implements
        AutoQueryContract.View {

    @BindView(R.id.my_tima_title_view)
    TimaTitleView myTimaTitleView;
    @BindView(R.id.rv_car_info)
    RecyclerView rvCarInfo;
    @BindView(R.id.ll_car_tire_info)
    LinearLayout llCarTireInfo;
    @BindView(R.id.sv_main)
    ScrollView svMain;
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
    @BindView(R.id.iv_left_front_door)
    ImageView ivLeftFrontDoor;
    @BindView(R.id.iv_right_front_door)
    ImageView ivRightFrontDoor;
    @BindView(R.id.iv_left_back_door)
    ImageView ivLeftBackDoor;
    @BindView(R.id.iv_right_back_door)
    ImageView ivRightBackDoor;
    @BindView(R.id.img_body)
    ImageView imgBody;

    /**
     * Local snapshot store; read in initDB and written in updateDBData.
     */
    private SnapshotDbManager dbManager;
    /**
     * Row for the current server and VIN: either the first stored match or a new one carrying only
     * env and vin. updateDBData writes the new flags into this same object, so initDB must have
     * run before bindView.
     */
    private Snapshot mSnapshot;
    /**
     * All rows matching the env and vin filter; only the first is used.
     */
    private List<Snapshot> items;

    private QueryAdapter mQueryAdapter;
    private QueryTireAdapter mQueryTireAdapter;

    /**
     * VIN read from preferences in initData; empty until then, and used both as the database key
     * and in presenter requests.
     */
    private String vin = "";
    /**
     * True while the tire detail panel is expanded; flipped by onClick.
     */
    private boolean tag = false;

    /**
     * Backing list for the grid adapter; bindView writes values into these same objects, so the
     * adapter sees them after updateData.
     */
    private List<SnapshotInfo> mSnapshotInfos = new ArrayList<>();
    /**
     * Holds four entries once initItemData has run. Index 0 to 3 is left front, right front, left
     * back, right back, the order bindView writes and updateTireState reads.
     */
    private List<SnapshotInfoTire> mSnapshotInfoTires = new ArrayList<>();

    /**
     * Server base URL, stored as the env column so snapshots from different servers stay apart.
     */
    private String baseUrl = null;

    /**
     * Flags and values from the previous refresh, loaded by initDB; bindView reads them to decide
     * readings that fall inside the hold bands.
     */
    private ArrayList<SnapshotItem> itemList1 = new ArrayList<>();
    /**
     * Flags built during the current bindView; saved by updateDBData to become the next refresh's
     * itemList1.
     */
    private ArrayList<SnapshotItem> itemList2 = new ArrayList<>();
    /**
     * Upload times of every matched reading in the current response; updateTime shows the largest.
     */
    private List<Long> timestamps = new ArrayList<>();
    /**
     * Last non-zero upload time shown; 0 means none yet, which getCarSnapshotResult uses to pick
     * the error text when a response is null.
     */
    private long timestamp = 0;

    @Override
    protected View initView() {
        // Inflated without a parent, so the root's layout params from the XML are not applied
        // here.
        return LayoutInflater.from(this).inflate(R.layout.activity_main_auto_query_fuel_352pk, null, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Order matters: vin and baseUrl must be set before initDB filters on them, and
        // initItemData must build the lists and adapters before any response can reach bindView.
        vin = TimaSpUtils.getInstance(this).getString("vin");
        baseUrl = HttpContext.baseUrl;
        dbManager = new SnapshotDbManager();
        initItemData();
        getVehicleSnapshotData();
        // The refresh button does not reload directly; it asks for a PIN first, and the outcome is
        // handled in onActivityResult under request code 1008.
        myTimaTitleView.setOnRightRefreshListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Operation descriptor handed to the PIN screen; onActivityResult later forwards
                // op and opType from the item it gets back in the data extra.
                CarRemoteServiceItem data = new CarRemoteServiceItem("车况查询", "vquy0", "STATUS_QUERY", "OPEN");
                Intent intent = new Intent(AutoQueryTypeFuelN352pkActivity.this, PinActivity.class);
                intent.putExtra("item", data);
                startActivityForResult(intent, 1008);
            }
        });

    }

    /**
     * Loads the previous flags for this server and VIN. With a match, itemList1 is replaced by the
     * stored list parsed from JSON. With none, a new unsaved Snapshot keyed by env and vin is
     * prepared and itemList1 keeps what it held, which is empty on the first load.
     */
    private void initDB() {
        items = dbManager.getQueryBuilder().where(SnapshotDao.Properties.Env.eq(baseUrl)).where(SnapshotDao.Properties.Vin.eq(vin)).list();
        if (items != null && items.size() > 0) {
            // Clears the old list object before the field is pointed at the parsed one.
            itemList1.clear();
            // Only the first matching row is used; any further rows with the same env and vin are
            // ignored.
            mSnapshot = items.get(0);
            SnapshotDb itemsDb = GsonUtils.fromJson(mSnapshot.getData(), SnapshotDb.class);
            itemList1 = itemsDb.getList();
            Log.e(TAG, "list ---------------:" + itemList1.toString());
        } else {
            mSnapshot = new Snapshot();
            mSnapshot.setEnv(baseUrl);
            mSnapshot.setVin(vin);
        }
    }

    /**
     * Builds both lists and adapters before any data arrives. Tires start as four entries with
     * positions "1" to "4" and status false. Grid tiles come only from the SnapshotList extra:
     * each child with code V015 or V014 adds one tile with its fixed Chinese label. A missing
     * extra leaves the grid empty, and bindView then has no tiles to fill.
     */
    private void initItemData() {
        for (int i = 1; i < 5; i++) {
            SnapshotInfoTire snapshotInfoTire = new SnapshotInfoTire();
            snapshotInfoTire.setPosition(String.valueOf(i));
            snapshotInfoTire.setStatus(false);
            mSnapshotInfoTires.add(snapshotInfoTire);
        }

        rvCarTireInfo.setLayoutManager(new LinearLayoutManager(this));
        rvCarTireInfo.setItemAnimator(new DefaultItemAnimator());
        mQueryTireAdapter = new QueryTireAdapter(this, mSnapshotInfoTires);
        rvCarTireInfo.setAdapter(mQueryTireAdapter);


        // Two-column grid that does not take focus.
        rvCarInfo.setLayoutManager(new GridLayoutManager(this, 2));
        rvCarInfo.setFocusable(false);
        rvCarInfo.setItemAnimator(new DefaultItemAnimator());
        rvCarInfo.addItemDecoration(new DividerGridItemDecoration(this));
        mQueryAdapter = new QueryAdapter(this, mSnapshotInfos);
        rvCarInfo.setAdapter(mQueryAdapter);

        // The extra is cast without a check, and each child needs a non-null code because
        // equalsIgnoreCase is called on it.
        List<ChildrenList.Children> list = (List<ChildrenList.Children>) getIntent().getSerializableExtra("SnapshotList");
        if (list != null) {
            for (ChildrenList.Children children : list) {
                if (children.getCode().equalsIgnoreCase("V015")) {
                    SnapshotInfo info = new SnapshotInfo();
                    // Position is set per code (0 for V015, 1 for V014), but tiles are added in
                    // the order the children arrive in the extra.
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
            // The adapter is rebuilt on the same list after the tiles are added.
            mQueryAdapter = new QueryAdapter(this, mSnapshotInfos);
            rvCarInfo.setAdapter(mQueryAdapter);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1008:
                    CarRemoteServiceItem item = (CarRemoteServiceItem) data.getSerializableExtra("data");
                    String pin = data.getStringExtra("pin");
                    if (item != null && !TextUtils.isEmpty(item.getOp()) &&
                            !TextUtils.isEmpty(item.getOpType()) && !TextUtils.isEmpty(pin)) {
                        mPresenter.requestControl(pin, vin, item.getOpType(), item.getOp());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void getVehicleSnapshotData() {
        initDB();
        mPresenter.getVehicleSnapshotData(vin, "", "");
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerAutoQueryComponent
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
        if (infos != null) {
            bindView(infos.getResult());
        } else {
            if (timestamp == 0) {
                tvCarConditionDate.setText(R.string.data_update_date_time_error);
            } else {
                tvCarConditionDate.setText(getString(R.string.data_update_date_time,
                        TimaDateUtil.formatTimeShort(timestamp, "MM-dd HH:mm")));
            }
        }
    }

    /**
     * Draws each wheel image from its flags: abnormal if pressure or temperature is flagged,
     * normal otherwise. Indices 0 to 3 map to the left front, right front, left back and right
     * back images, and entries past index 3 are ignored.
     */
    private void updateTireState() {
        for (int i = 0; i < mSnapshotInfoTires.size(); i++) {
            SnapshotInfoTire snapshotInfoTire = mSnapshotInfoTires.get(i);
            switch (i) {
                case 0:
                    if (snapshotInfoTire.isStatusPressure() || snapshotInfoTire.isStatusTemperature()) {
                        ivLfTireStatus.setImageResource(R.mipmap.tire_status_1_abnormal_n352pk);
                    } else {
                        ivLfTireStatus.setImageResource(R.mipmap.tire_status_1_normal_n352pk);
                    }
                    break;
                case 1:
                    if (snapshotInfoTire.isStatusPressure() || snapshotInfoTire.isStatusTemperature()) {
                        ivRfTireStatus.setImageResource(R.mipmap.tire_status_2_abnormal_n352pk);
                    } else {
                        ivRfTireStatus.setImageResource(R.mipmap.tire_status_2_normal_n352pk);
                    }
                    break;
                case 2:
                    if (snapshotInfoTire.isStatusPressure() || snapshotInfoTire.isStatusTemperature()) {
                        ivLbTireStatus.setImageResource(R.mipmap.tire_status_3_abnormal_n352pk);
                    } else {
                        ivLbTireStatus.setImageResource(R.mipmap.tire_status_3_normal_n352pk);
                    }
                    break;
                case 3:
                    if (snapshotInfoTire.isStatusPressure() || snapshotInfoTire.isStatusTemperature()) {
                        ivRbTireStatus.setImageResource(R.mipmap.tire_status_4_abnormal_n352pk);
                    } else {
                        ivRbTireStatus.setImageResource(R.mipmap.tire_status_4_normal_n352pk);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Fills tiles, doors and tire flags from one response, then redraws and saves. With a null or
     * empty list, parsing is skipped, but the adapters, date, wheel images and database are still
     * refreshed. Because timestamps and itemList2 are cleared only inside the branch, their
     * contents from the previous call are reused.
     */
    private void bindView(List<CarSnapshotResponse.Result> result) {
        if (result != null && result.size() > 0) {
            List<CarSnapshotResponse.Result> infos = result;

            itemList2.clear();
            timestamps.clear();

            // Each tile takes the value of every result with the same code, matched ignoring case.
            // If several match, the last one wins, and each match adds its upload time.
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

            // Each result is tested against every code below; since the codes differ, a result
            // enters at most one branch.
            for (CarSnapshotResponse.Result info : infos) {
                // 左前门
                if ("V006".equalsIgnoreCase(info.getStatusCode())) {
                    timestamps.add(Long.valueOf(info.getUploadTime()));
                    // Value "1" shows the door image; any other value hides it.
                    if (info.getStatusVal().equalsIgnoreCase("1")) {
                        ivLeftFrontDoor.setVisibility(View.VISIBLE);
                    } else {
                        ivLeftFrontDoor.setVisibility(View.GONE);
                    }
                }
                // 右前门
                if ("V005".equalsIgnoreCase(info.getStatusCode())) {
                    timestamps.add(Long.valueOf(info.getUploadTime()));
                    if (info.getStatusVal().equalsIgnoreCase("1")) {
                        ivRightFrontDoor.setVisibility(View.VISIBLE);
                    } else {
                        ivRightFrontDoor.setVisibility(View.GONE);
                    }
                }
                // 左后门
                if ("V004".equalsIgnoreCase(info.getStatusCode())) {
                    timestamps.add(Long.valueOf(info.getUploadTime()));
                    if (info.getStatusVal().equalsIgnoreCase("1")) {
                        ivLeftBackDoor.setVisibility(View.VISIBLE);
                    } else {
                        ivLeftBackDoor.setVisibility(View.GONE);
                    }
                }
                // 右后门
                if ("V003".equalsIgnoreCase(info.getStatusCode())) {
                    timestamps.add(Long.valueOf(info.getUploadTime()));
                    if (info.getStatusVal().equalsIgnoreCase("1")) {
                        ivRightBackDoor.setVisibility(View.VISIBLE);
                    } else {
                        ivRightBackDoor.setVisibility(View.GONE);
                    }
                }
                // 左前轮胎温度
                if ("V025".equalsIgnoreCase(info.getStatusCode())) {
                    // Temperature flag with hold: the value is rounded to an int. 90 or more sets
                    // the alarm, 85 or less clears it, and 86 to 89 keeps the flag stored last
                    // time for V025. For example, 89.6 rounds to 90 and alarms, while 87.2 rounds
                    // to 87 and alarms only if the stored flag was true. Here setNormal(true)
                    // marks the alarm, matching setStatusTemperature(true), which updateTireState
                    // draws as abnormal.
                    timestamps.add(Long.valueOf(info.getUploadTime()));
                    String value = info.getStatusVal();
                    boolean status = false;
                    // Looks up the stored flag for this code. The last match wins, and no match
                    // leaves false, so a reading in the hold band clears when there is no history.
                    for (int i = 0; i < itemList1.size(); i++) {
                        SnapshotItem item1 = itemList1.get(i);
                        if (item1.getCode().equals("V025")) {
                            status = item1.isNormal();
                        }
                    }
                    SnapshotItem item = new SnapshotItem();
                    item.setCode(info.getStatusCode());
                    item.setValue(value);
                    item.setName(info.getStatusNameCn());
                    // An empty value adds the item with only code, value and name set, and leaves
                    // this tire's earlier flag and value in place. A non-empty value must parse as
                    // a float.
                    if (!TextUtils.isEmpty(value)) {
                        int digit = Math.round(Float.parseFloat(value));
                        if (digit >= 90) {
                            item.setNormal(true);
                            mSnapshotInfoTires.get(0).setStatusTemperature(true);
                        } else if (85 < digit && digit < 90) {
                            if (status) {
                                item.setNormal(true);
                                mSnapshotInfoTires.get(0).setStatusTemperature(true);
                            } else {
                                item.setNormal(false);
                                mSnapshotInfoTires.get(0).setStatusTemperature(false);
                            }
                        } else if (digit <= 85) {
                            item.setNormal(false);
                            mSnapshotInfoTires.get(0).setStatusTemperature(false);
                        }
                        mSnapshotInfoTires.get(0).setTemperatureVal(value);
                    }
                    itemList2.add(item);
                }
                // 右前轮胎温度
                if ("V026".equalsIgnoreCase(info.getStatusCode())) {
                    // Same rule as V025, applied to V026 and tire index 1.
                    timestamps.add(Long.valueOf(info.getUploadTime()));
                    String value = info.getStatusVal();
                    boolean status = false;
                    for (int i = 0; i < itemList1.size(); i++) {
                        SnapshotItem item1 = itemList1.get(i);
                        if (item1.getCode().equals("V026")) {
                            status = item1.isNormal();
                        }
                    }
                    SnapshotItem item = new SnapshotItem();
                    item.setCode(info.getStatusCode());
                    item.setValue(value);
                    item.setName(info.getStatusNameCn());
                    if (!TextUtils.isEmpty(value)) {
                        int digit = Math.round(Float.parseFloat(value));
                        if (digit >= 90) {
                            item.setNormal(true);
                            mSnapshotInfoTires.get(1).setStatusTemperature(true);
                        } else if (85 < digit && digit < 90) {
                            if (status) {
                                item.setNormal(true);
                                mSnapshotInfoTires.get(1).setStatusTemperature(true);
                            } else {
                                item.setNormal(false);
                                mSnapshotInfoTires.get(1).setStatusTemperature(false);
                            }
                        } else if (digit <= 85) {
                            item.setNormal(false);
                            mSnapshotInfoTires.get(1).setStatusTemperature(false);
                        }
                        mSnapshotInfoTires.get(1).setTemperatureVal(value);
                    }
                    itemList2.add(item);
                }
                // 左后轮胎温度
                if ("V027".equalsIgnoreCase(info.getStatusCode())) {
                    // Same rule as V025, applied to V027 and tire index 2.
                    timestamps.add(Long.valueOf(info.getUploadTime()));
                    String value = info.getStatusVal();
                    boolean status = false;
                    for (int i = 0; i < itemList1.size(); i++) {
                        SnapshotItem item1 = itemList1.get(i);
                        if (item1.getCode().equals("V027")) {
                            status = item1.isNormal();
                        }
                    }
                    SnapshotItem item = new SnapshotItem();
                    item.setCode(info.getStatusCode());
                    item.setValue(value);
                    item.setName(info.getStatusNameCn());
                    if (!TextUtils.isEmpty(value)) {
                        int digit = Math.round(Float.parseFloat(value));
                        if (digit >= 90) {
                            item.setNormal(true);
                            mSnapshotInfoTires.get(2).setStatusTemperature(true);
                        } else if (85 < digit && digit < 90) {
                            if (status) {
                                item.setNormal(true);
                                mSnapshotInfoTires.get(2).setStatusTemperature(true);
                            } else {
                                item.setNormal(false);
                                mSnapshotInfoTires.get(2).setStatusTemperature(false);
                            }
                        } else if (digit <= 85) {
                            item.setNormal(false);
                            mSnapshotInfoTires.get(2).setStatusTemperature(false);
                        }
                        mSnapshotInfoTires.get(2).setTemperatureVal(value);
                    }
                    itemList2.add(item);
                }
                // 右后轮胎温度
                if ("V028".equalsIgnoreCase(info.getStatusCode())) {
                    // Same rule as V025, applied to V028 and tire index 3.
                    timestamps.add(Long.valueOf(info.getUploadTime()));
                    String value = info.getStatusVal();
                    boolean status = false;
                    for (int i = 0; i < itemList1.size(); i++) {
                        SnapshotItem item1 = itemList1.get(i);
                        if (item1.getCode().equals("V028")) {
                            status = item1.isNormal();
                        }
                    }
                    SnapshotItem item = new SnapshotItem();
                    item.setCode(info.getStatusCode());
                    item.setValue(value);
                    item.setName(info.getStatusNameCn());
                    if (!TextUtils.isEmpty(value)) {
                        int digit = Math.round(Float.parseFloat(value));
                        if (digit >= 90) {
                            item.setNormal(true);
                            mSnapshotInfoTires.get(3).setStatusTemperature(true);
                        } else if (85 < digit && digit < 90) {
                            if (status) {
                                item.setNormal(true);
                                mSnapshotInfoTires.get(3).setStatusTemperature(true);
                            } else {
                                item.setNormal(false);
                                mSnapshotInfoTires.get(3).setStatusTemperature(false);
                            }
                        } else if (digit <= 85) {
                            item.setNormal(false);
                            mSnapshotInfoTires.get(3).setStatusTemperature(false);
                        }
                        mSnapshotInfoTires.get(3).setTemperatureVal(value);
                    }
                    itemList2.add(item);
                }

                // 左前轮胎压力
                if ("V021".equalsIgnoreCase(info.getStatusCode())) {
                    // Pressure flag with hold: after rounding, a reading below 165 or above 320
                    // sets the alarm. From 165 to 320, the alarm stays only if it was stored last
                    // time and the reading is still near the side it came from. That means a
                    // previous value below 165 and now at most 175, or a previous value above 320
                    // and now above 310. For example, a stored alarm at 160 holds at 172 but
                    // clears at 180; one at 330 holds at 315 but clears at 305.
                    timestamps.add(Long.valueOf(info.getUploadTime()));
                    String value = info.getStatusVal();
                    float pressure = 0.0f;
                    boolean status = false;
                    // Reads both the stored flag and the stored raw value for V021. An empty
                    // stored value leaves pressure at 0, which counts as below 165.
                    for (int i = 0; i < itemList1.size(); i++) {
                        SnapshotItem item1 = itemList1.get(i);
                        if (item1.getCode().equals("V021")) {
                            status = item1.isNormal();
                            if (!TextUtils.isEmpty(item1.getValue())) {
                                pressure = Float.parseFloat(item1.getValue());
                            }
                        }
                    }
                    SnapshotItem item = new SnapshotItem();
                    item.setCode(info.getStatusCode());
                    item.setValue(value);
                    item.setName(info.getStatusNameCn());
                    if (!TextUtils.isEmpty(value)) {
                        int digit = Math.round(Float.parseFloat(value));
                        if (digit > 320) {
                            item.setNormal(true);
                            mSnapshotInfoTires.get(0).setStatusPressure(true);
                        } else if (165 <= digit && digit <= 320) {
                            if (status) {
                                if (pressure < 165 && digit <= 175) {
                                    item.setNormal(true);
                                    mSnapshotInfoTires.get(0).setStatusPressure(true);
                                } else if (pressure > 320 && digit > 310) {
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
                        } else if (digit < 165) {
                            item.setNormal(true);
                            mSnapshotInfoTires.get(0).setStatusPressure(true);
                        }
                        // The raw string is kept, not the rounded number.
                        mSnapshotInfoTires.get(0).setPressureVal(value);
                    }
                    itemList2.add(item);
                }
                // 右前轮胎压力
                if ("V022".equalsIgnoreCase(info.getStatusCode())) {
                    // Same rule as V021, applied to V022 and tire index 1.
                    timestamps.add(Long.valueOf(info.getUploadTime()));
                    String value = info.getStatusVal();
                    float pressure = 0.0f;
                    boolean status = false;
                    for (int i = 0; i < itemList1.size(); i++) {
                        SnapshotItem item1 = itemList1.get(i);
                        if (item1.getCode().equals("V022")) {
                            status = item1.isNormal();
                            if (!TextUtils.isEmpty(item1.getValue())) {
                                pressure = Float.parseFloat(item1.getValue());
                            }
                        }
                    }
                    SnapshotItem item = new SnapshotItem();
                    item.setCode(info.getStatusCode());
                    item.setValue(value);
                    item.setName(info.getStatusNameCn());
                    if (!TextUtils.isEmpty(value)) {
                        int digit = Math.round(Float.parseFloat(value));
                        if (digit > 320) {
                            item.setNormal(true);
                            mSnapshotInfoTires.get(1).setStatusPressure(true);
                        } else if (165 <= digit && digit <= 320) {
                            if (status) {
                                if (pressure < 165 && digit <= 175) {
                                    item.setNormal(true);
                                    mSnapshotInfoTires.get(1).setStatusPressure(true);
                                } else if (pressure > 320 && digit > 310) {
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
                        } else if (digit < 165) {
                            item.setNormal(true);
                            mSnapshotInfoTires.get(1).setStatusPressure(true);
                        }
                        mSnapshotInfoTires.get(1).setPressureVal(value);
                    }
                    itemList2.add(item);
                }
                // 左后轮胎压力
                if ("V023".equalsIgnoreCase(info.getStatusCode())) {
                    // Same rule as V021, applied to V023 and tire index 2.
                    timestamps.add(Long.valueOf(info.getUploadTime()));
                    String value = info.getStatusVal();
                    float pressure = 0.0f;
                    boolean status = false;
                    for (int i = 0; i < itemList1.size(); i++) {
                        SnapshotItem item1 = itemList1.get(i);
                        if (item1.getCode().equals("V023")) {
                            status = item1.isNormal();
                            if (!TextUtils.isEmpty(item1.getValue())) {
                                pressure = Float.parseFloat(item1.getValue());
                            }
                        }
                    }
                    SnapshotItem item = new SnapshotItem();
                    item.setCode(info.getStatusCode());
                    item.setValue(value);
                    item.setName(info.getStatusNameCn());
                    if (!TextUtils.isEmpty(value)) {
                        int digit = Math.round(Float.parseFloat(value));
                        if (digit > 320) {
                            item.setNormal(true);
                            mSnapshotInfoTires.get(2).setStatusPressure(true);
                        } else if (165 <= digit && digit <= 320) {
                            if (status) {
                                if (pressure < 165 && digit <= 175) {
                                    item.setNormal(true);
                                    mSnapshotInfoTires.get(2).setStatusPressure(true);
                                } else if (pressure > 320 && digit > 310) {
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
                        } else if (digit < 165) {
                            item.setNormal(true);
                            mSnapshotInfoTires.get(2).setStatusPressure(true);
                        }
                        mSnapshotInfoTires.get(2).setPressureVal(value);
                    }
                    itemList2.add(item);
                }
                // 右后轮胎压力
                if ("V024".equalsIgnoreCase(info.getStatusCode())) {
                    // Same rule as V021, applied to V024 and tire index 3.
                    timestamps.add(Long.valueOf(info.getUploadTime()));
                    String value = info.getStatusVal();
                    float pressure = 0.0f;
                    boolean status = false;
                    for (int i = 0; i < itemList1.size(); i++) {
                        SnapshotItem item1 = itemList1.get(i);
                        if (item1.getCode().equals("V024")) {
                            status = item1.isNormal();
                            if (!TextUtils.isEmpty(item1.getValue())) {
                                pressure = Float.parseFloat(item1.getValue());
                            }
                        }
                    }
                    SnapshotItem item = new SnapshotItem();
                    item.setCode(info.getStatusCode());
                    item.setValue(value);
                    item.setName(info.getStatusNameCn());
                    if (!TextUtils.isEmpty(value)) {
                        int digit = Math.round(Float.parseFloat(value));
                        if (digit > 320) {
                            item.setNormal(true);
                            mSnapshotInfoTires.get(3).setStatusPressure(true);
                        } else if (165 <= digit && digit <= 320) {
                            if (status) {
                                if (pressure < 165 && digit <= 175) {
                                    item.setNormal(true);
                                    mSnapshotInfoTires.get(3).setStatusPressure(true);
                                } else if (pressure > 320 && digit > 310) {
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
                        } else if (digit < 165) {
                            item.setNormal(true);
                            mSnapshotInfoTires.get(3).setStatusPressure(true);
                        }
                        mSnapshotInfoTires.get(3).setPressureVal(value);
                    }
                    itemList2.add(item);
                }
            }
        }
        // Pushes the in-place changes in both lists to their adapters.
        mQueryAdapter.updateData(mSnapshotInfos);
        mQueryTireAdapter.updateData(mSnapshotInfoTires);

        updateTime();
        updateTireState();
        // Saves itemList2 for the next refresh. itemList1 itself is not updated until initDB runs
        // again, so a second bindView without a new request would still compare against the older
        // flags.
        updateDBData(itemList2);
    }

    /**
     * Outside MOCK login, shows the newest upload time collected by bindView; with none, or a
     * maximum of 0, it shows "--" and keeps the old timestamp. For example, timestamps of 1000 and
     * 5000 store and show 5000, formatted as month-day hour:minute. In MOCK login it shows the
     * current clock time and leaves timestamp unchanged.
     */
    private void updateTime() {
        if (!UserContext.loginType.equals(UserContext.LoginType.MOCK)) {
            long maxTimestamp = timestamps.isEmpty() ? 0 : Collections.max(timestamps);
            if (maxTimestamp == 0) {
                tvCarConditionDate.setText(getString(R.string.data_update_date_time, "--"));
            } else {
                timestamp = maxTimestamp;
                tvCarConditionDate.setText(getString(R.string.data_update_date_time,
                        TimaDateUtil.formatTimeShort(timestamp, "MM-dd HH:mm")));
            }
        } else {
            tvCarConditionDate.setText(getString(R.string.data_update_date_time,
                    TimaDateUtil.formatTimeShort(System.currentTimeMillis(), "MM-dd HH:mm")));
        }
    }

    /**
     * Serializes the list as JSON into mSnapshot and writes it with insertOrReplace, so the row
     * for this env and vin holds the latest flags for the next initDB.
     */
    private void updateDBData(ArrayList<SnapshotItem> list) {
        SnapshotDb snapshotDb = new SnapshotDb();
        snapshotDb.setList(list);
        mSnapshot.setData(GsonUtils.toJson(snapshotDb));
        dbManager.insertOrReplace(mSnapshot);
    }

    @OnClick(R.id.ll_car_tire_info)
    public void onClick() {
        if (!tag) {
            llCarTireInfo.setVisibility(View.VISIBLE);
            ivTireSwitch.setImageResource(R.mipmap.cehicle_condition_up);
            tag = true;
            // Posted so the scroll runs after the now-visible panel has been laid out; scrolling
            // right away would use the old content height.
            svMain.post(new Runnable() {
                @Override
                public void run() {
                    svMain.fullScroll(ScrollView.FOCUS_DOWN);// 滚动到底部
                }
            });
        } else {
            llCarTireInfo.setVisibility(View.GONE);
            ivTireSwitch.setImageResource(R.mipmap.cehicle_condition_down);
            tag = false;
        }
    }
}
