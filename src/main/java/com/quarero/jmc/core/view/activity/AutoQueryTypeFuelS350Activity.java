/*
 * Shows a vehicle-condition screen for the vehicle whose vin is kept in preferences. It has a
 * two-column grid of status values for the codes passed in the launching intent, door and light
 * overlays on a car image, and four tire icons with an expandable tire list.
 * getVehicleSnapshotData first loads the snapshot row saved for the current base URL and vin, then
 * asks the presenter for fresh data. getCarSnapshotResult passes the response to bindView, which
 * fills the grid, toggles the overlays, sets temperature and tire flags, and writes the new flags
 * back to the same row. Those saved flags act as the previous state for readings that land in a
 * middle band. The title bar refresh goes through a PIN screen, and its result becomes a presenter
 * control request.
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
 * Acts as the view side of the contract: the injected presenter calls back into showLoading,
 * hideLoading, showMessage and getCarSnapshotResult. This activity starts work through
 * getVehicleSnapshotData and requestControl.
 */
public class AutoQueryTypeFuelS350Activity extends WEActivity<AutoQueryPresenter> implements AutoQueryContract.View {
    /**
     * initItemData and bindView use these views directly, so they have to be bound before initData
     * runs, and each id must exist in the layout inflated by initView.
     */
    @BindView(R.id.my_tima_title_view)
    TimaTitleView myTimaTitleView;
    @BindView(R.id.tv_car_condition_date)
    TextView tvCarConditionDate;
    @BindView(R.id.rv_car_tire_info)
    RecyclerView rvCarTireInfo;
    @BindView(R.id.rv_car_info)
    RecyclerView rvCarInfo;
    /**
     * The high beam and low beam overlays follow codes V012 and V011, and the two front side
     * lights below follow V013; all are set in bindView.
     */
    @BindView(R.id.iv_front_far_light)
    ImageView ivFrontFarLight;
    @BindView(R.id.iv_front_near_light)
    ImageView ivFrontNearLight;
    @BindView(R.id.iv_left_front_light)
    ImageView ivLeftFrontLight;
    @BindView(R.id.iv_right_front_light)
    ImageView ivRightFrontLight;
    /**
     * Door and tailgate overlays follow codes V006, V005, V004, V003 and V002 in bindView: a value
     * of "1" shows the image and any other value hides it.
     */
    @BindView(R.id.iv_left_front_door)
    ImageView ivLeftFrontDoor;
    @BindView(R.id.iv_right_front_door)
    ImageView ivRightFrontDoor;
    @BindView(R.id.iv_left_back_door)
    ImageView ivLeftBackDoor;
    @BindView(R.id.iv_right_back_door)
    ImageView ivRightBackDoor;
    @BindView(R.id.iv_tire_switch)
    ImageView ivTireSwitch;
    @BindView(R.id.ll_car_tire_info)
    LinearLayout llCarTireInfo;
    @BindView(R.id.sv_main)
    ScrollView svMain;
    @BindView(R.id.iv_left_back_light)
    ImageView ivLeftBackLight;
    @BindView(R.id.iv_right_back_light)
    ImageView ivRightBackLight;
    @BindView(R.id.iv_back_door)
    ImageView ivBackDoor;
    /**
     * updateTireState sets these four icons from tire indexes 0 to 3 in the order left front,
     * right front, left back, right back, which is the order of mSnapshotInfoTires.
     */
    @BindView(R.id.iv_lf_tire_status)
    ImageView ivLfTireStatus;
    @BindView(R.id.iv_rf_tire_status)
    ImageView ivRfTireStatus;
    @BindView(R.id.iv_lb_tire_status)
    ImageView ivLbTireStatus;
    @BindView(R.id.iv_rb_tire_status)
    ImageView ivRbTireStatus;
    @BindView(R.id.img_body)
    ImageView imgBody;
    @BindView(R.id.rl_car_bg)
    RelativeLayout rlCarBg;

    /**
     * Read from preferences in initData; it keys the cached snapshot row and every presenter
     * request, so an empty value sends the query and requests with an empty string.
     */
    private String vin = "";

    /**
     * Expanded state of the tire panel; it is flipped only by onClick and starts false.
     */
    private boolean tag = false;
    /**
     * One grid row per recognised code in the intent's SnapshotList. bindView writes values and
     * flags into these same objects, and the grid adapter is given this list.
     */
    private List<SnapshotInfo> mSnapshotInfos = new ArrayList<>();
    /**
     * Exactly four tire entries, built once in initItemData and addressed by index 0 to 3 in
     * bindView and updateTireState. The list must keep that size and order. Because it is never
     * rebuilt, a tire's flags and texts carry over between refreshes until a new value replaces
     * them.
     */
    private List<SnapshotInfoTire> mSnapshotInfoTires = new ArrayList<>();
    private QueryTireAdapter mQueryTireAdapter;
    private QueryAdapter mQueryAdapter;
    /**
     * Current server base URL, stored as the snapshot row's environment so each server keeps its
     * own saved flags.
     */
    private String baseUrl = null;
    /**
     * Rows returned by the last initDB query; only the first is used.
     */
    private List<Snapshot> items;
    /**
     * Row that updateDBData writes back with insertOrReplace. initDB either loads it or creates
     * one for baseUrl and vin, so initDB must run before any bindView.
     */
    private Snapshot mSnapshot;
    private SnapshotDbManager dbManager;
    /**
     * Items saved on the previous refresh. Their flags, and for the pressure codes their values,
     * serve as the previous state when a new reading falls in a middle band.
     */
    private ArrayList<SnapshotItem> itemList1 = new ArrayList<>();
    /**
     * Items built during the current bindView for the codes that depend on the previous state;
     * updateDBData saves this list in place of the old one.
     */
    private ArrayList<SnapshotItem> itemList2 = new ArrayList<>();
    /**
     * Upload times of every record bindView matched; updateTime shows their maximum.
     */
    private List<Long> timestamps = new ArrayList<>();
    /**
     * Last upload time shown by updateTime; getCarSnapshotResult falls back to it on a null
     * response, and 0 means no time has been shown yet.
     */
    private long timestamp = 0L;
    @Override
    protected View initView() {
        // Returns the layout root inflated with no parent and without attaching it.
        return LayoutInflater.from(this).inflate(R.layout.activity_main_auto_query_fuel_s350, null, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Order matters here. vin and baseUrl must be set before getVehicleSnapshotData because
        // initDB filters on both. initItemData must create both adapters before a response can
        // reach bindView, which calls updateData on them.
        vin = TimaSpUtils.getInstance(this).getString("vin");
        baseUrl = HttpContext.baseUrl;
        dbManager = new SnapshotDbManager();
        initItemData();
        getVehicleSnapshotData();

        // The title bar refresh does not query directly: it opens PinActivity, and a control
        // request is sent from onActivityResult once a PIN comes back.
        myTimaTitleView.setOnRightRefreshListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarRemoteServiceItem item = new CarRemoteServiceItem("车况查询", "vquy0", "STATUS_QUERY", "OPEN");
                Intent intent = new Intent(AutoQueryTypeFuelS350Activity.this, PinActivity.class);
                intent.putExtra("item", item);
                // Request code 1008 has to match the case in onActivityResult, or the returned PIN
                // is ignored.
                startActivityForResult(intent, 1008);
            }
        });
    }

    private void initDB() {

        // Looks up the cached row by both environment and vin; if several rows match, the first in
        // query order is used.
        items = dbManager.getQueryBuilder()
                .where(SnapshotDao.Properties.Env.eq(baseUrl))
                .where(SnapshotDao.Properties.Vin.eq(vin))
                .list();

        // With a saved row, its JSON data is parsed into SnapshotDb and its item list becomes the
        // previous state that bindView compares against.
        if (items != null && items.size() > 0) {
            itemList1.clear();
            mSnapshot = items.get(0);
            SnapshotDb itemsDb = GsonUtils.fromJson(mSnapshot.getData(), SnapshotDb.class);
            // This replaces itemList1 with the parsed list, so the clear above empties only the
            // list object being dropped.
            itemList1 = itemsDb.getList();
            Log.e(TAG, "list ---------------:" + itemList1.toString());
        } else {
            // With no saved row, a new one is created for this server and vin and itemList1 is
            // left as it was, which is empty on first load; updateDBData inserts the row after the
            // first response.
            mSnapshot = new Snapshot();
            mSnapshot.setEnv(baseUrl);
            mSnapshot.setVin(vin);
        }
    }

    private void initItemData() {

        // Builds tire entries with positions "1" through "4" and status false, so bindView can
        // index 0 to 3 before any data arrives.
        for (int i = 1; i < 5; i++) {
            SnapshotInfoTire mSnapshotInfoTire = new SnapshotInfoTire();
            mSnapshotInfoTire.setPosition(String.valueOf(i));
            mSnapshotInfoTire.setStatus(false);
            mSnapshotInfoTires.add(mSnapshotInfoTire);
        }

        /**轮胎*/
        rvCarTireInfo.setLayoutManager(new LinearLayoutManager(this));
        // Vertical list over mSnapshotInfoTires; the same list object is passed again through
        // updateData after each response.
        rvCarTireInfo.setItemAnimator(new DefaultItemAnimator());
        mQueryTireAdapter = new QueryTireAdapter(this, mSnapshotInfoTires);
        rvCarTireInfo.setAdapter(mQueryTireAdapter);


        /**车况信息*/
        rvCarInfo.setLayoutManager(new GridLayoutManager(this, 2));
        // Two-column grid placed inside the ScrollView; setFocusable(false) keeps the grid from
        // taking focus.
        rvCarInfo.setFocusable(false);
        rvCarInfo.setItemAnimator(new DefaultItemAnimator());
        rvCarInfo.addItemDecoration(new DividerGridItemDecoration(this));
        // Created over the still-empty list so the grid has an adapter even when the intent
        // carries no SnapshotList.
        mQueryAdapter = new QueryAdapter(this, mSnapshotInfos);
        rvCarInfo.setAdapter(mQueryAdapter);

        /**车况查询  里程 发动机信息 制动信息 门锁信息 灯光信息*/
        List<ChildrenList.Children> list = (List<ChildrenList.Children>) getIntent().getSerializableExtra("SnapshotList");
        // Only the ten codes checked below become grid rows; any other code in the list is
        // dropped, and without the extra the grid stays empty.
        if (list != null) {
            // Rows are appended in the order the codes arrive, not sorted by the position number
            // set on each row, and a code that appears twice yields two rows.
            for (ChildrenList.Children item : list) {
                // Each code gets a fixed position from 0 to 9 and a display name. The mapping is:
                // V015 total mileage, V014 door lock, P001 engine, V139 oil pressure, V066 brake
                // fluid level, V017 outside temperature, P003 engine coolant temperature, V010
                // instrument position light, V009 front fog lamp, V008 rear fog lamp.
                if (item.getCode().equalsIgnoreCase("V015")) {
                    SnapshotInfo info = new SnapshotInfo();
                    info.setPosition(0);
                    info.setId(item.getId() + "");
                    info.setStatusCode(item.getCode());
                    info.setStatusNameCn("总里程");
                    mSnapshotInfos.add(info);
                }
                if (item.getCode().equalsIgnoreCase("V014")) {
                    SnapshotInfo info = new SnapshotInfo();
                    info.setPosition(1);
                    info.setId(item.getId() + "");
                    info.setStatusCode(item.getCode());
                    info.setStatusNameCn("门锁");
                    mSnapshotInfos.add(info);
                }
                if (item.getCode().equalsIgnoreCase("P001")) {
                    SnapshotInfo info = new SnapshotInfo();
                    info.setPosition(2);
                    info.setId(item.getId() + "");
                    info.setStatusCode(item.getCode());
                    info.setStatusNameCn("发动机");
                    mSnapshotInfos.add(info);
                }
                if (item.getCode().equalsIgnoreCase("V139")) {
                    SnapshotInfo info = new SnapshotInfo();
                    info.setId(item.getId() + "");
                    info.setPosition(3);
                    info.setStatusCode(item.getCode());
                    info.setStatusNameCn("机油压力");
                    mSnapshotInfos.add(info);
                }

                if (item.getCode().equalsIgnoreCase("V066")) {
                    SnapshotInfo info = new SnapshotInfo();
                    info.setPosition(4);
                    info.setId(item.getId() + "");
                    info.setStatusCode(item.getCode());
                    info.setStatusNameCn("制动液位");
                    mSnapshotInfos.add(info);
                }
                if (item.getCode().equalsIgnoreCase("V017")) {
                    SnapshotInfo info = new SnapshotInfo();
                    info.setPosition(5);
                    info.setId(item.getId() + "");
                    info.setStatusCode(item.getCode());
                    info.setStatusNameCn("车外温度");
                    mSnapshotInfos.add(info);
                }

                if (item.getCode().equalsIgnoreCase("P003")) {
                    SnapshotInfo info = new SnapshotInfo();
                    info.setPosition(6);
                    info.setId(item.getId() + "");
                    info.setStatusCode(item.getCode());
                    info.setStatusNameCn("发动机水温");
                    mSnapshotInfos.add(info);
                }
                if (item.getCode().equalsIgnoreCase("V010")) {
                    SnapshotInfo info = new SnapshotInfo();
                    info.setPosition(7);
                    info.setId(item.getId() + "");
                    info.setStatusCode(item.getCode());
                    info.setStatusNameCn("仪表位置灯");
                    mSnapshotInfos.add(info);
                }

                if (item.getCode().equalsIgnoreCase("V009")) {
                    SnapshotInfo info = new SnapshotInfo();
                    info.setPosition(8);
                    info.setId(item.getId() + "");
                    info.setStatusCode(item.getCode());
                    info.setStatusNameCn("前雾灯");
                    mSnapshotInfos.add(info);
                }
                if (item.getCode().equalsIgnoreCase("V008")) {
                    SnapshotInfo info = new SnapshotInfo();
                    info.setPosition(9);
                    info.setId(item.getId() + "");
                    info.setStatusCode(item.getCode());
                    info.setStatusNameCn("后雾灯");
                    mSnapshotInfos.add(info);
                }
            }

            // A new adapter over the filled list replaces the one created earlier.
            mQueryAdapter = new QueryAdapter(AutoQueryTypeFuelS350Activity.this, mSnapshotInfos);
            rvCarInfo.setAdapter(mQueryAdapter);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK is handled, so backing out of the PIN screen does nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1008:
                    CarRemoteServiceItem item = (CarRemoteServiceItem) data.getSerializableExtra("data");
                    String pin = data.getStringExtra("pin");
                    // A control request goes out only when the returned item, its op type, its op
                    // and the pin are all present and non-empty; otherwise the result is silently
                    // dropped.
                    if (item != null && !TextUtils.isEmpty(item.getOp()) && !TextUtils.isEmpty(item.getOpType())
                            && !TextUtils.isEmpty(pin)) {
                        mPresenter.requestControl(pin, vin, item.getOpType(), item.getOp());
                    }
                    break;
            }
        }
    }


    @Override
    public void getVehicleSnapshotData() {
        // initDB runs before the request so that mSnapshot and itemList1 hold the saved state when
        // the response reaches bindView. Without it, updateDBData would have no row to write.
        initDB();
        // Both extra arguments are passed as empty strings.
        mPresenter.getVehicleSnapshotData(vin, "", "");
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and a module holding this view, then injects
        // mPresenter. initData and onActivityResult call mPresenter, so injection must already
        // have happened by then.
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
        // A non-null response goes to bindView even if its result list is empty or null; bindView
        // then redraws from the lists as they are.
        if (infos != null) {
            bindView(infos.getResult());
        } else {
            // A null response leaves every view as it is and only updates the date line. It shows
            // an error text if no time has been shown yet; otherwise it shows the last shown
            // upload time as month-day hour:minute.
            if (timestamp == 0) {
                tvCarConditionDate.setText(R.string.data_update_date_time_error);
            } else {
                tvCarConditionDate.setText(getString(R.string.data_update_date_time, TimaDateUtil.formatTimeShort(timestamp, "MM-dd HH:mm")));
            }
        }
    }

    private void updateTireState() {


        // Walks the tire entries by index. Each icon switches to its abnormal image when either
        // the pressure flag or the temperature flag is true, so one flagged reading is enough; an
        // index above 3 matches no case.
        for (int i = 0; i < mSnapshotInfoTires.size(); i++) {

            SnapshotInfoTire info = mSnapshotInfoTires.get(i);

            switch (i) {
                case 0:
                    if (info.isStatusPressure() || info.isStatusTemperature()) {
                        ivLfTireStatus.setImageResource(R.mipmap.tire_status_1_abnormal_n352);
                    } else {
                        ivLfTireStatus.setImageResource(R.mipmap.tire_status_1_normal_n352);
                    }
                    break;
                case 1:
                    if (info.isStatusPressure() || info.isStatusTemperature()) {
                        ivRfTireStatus.setImageResource(R.mipmap.tire_status_2_abnormal_n352);
                    } else {
                        ivRfTireStatus.setImageResource(R.mipmap.tire_status_2_normal_n352);
                    }
                    break;
                case 2:
                    if (info.isStatusPressure() || info.isStatusTemperature()) {
                        ivLbTireStatus.setImageResource(R.mipmap.tire_status_3_abnormal_n352);
                    } else {
                        ivLbTireStatus.setImageResource(R.mipmap.tire_status_3_normal_n352);
                    }
                    break;
                case 3:
                    if (info.isStatusPressure() || info.isStatusTemperature()) {
                        ivRbTireStatus.setImageResource(R.mipmap.tire_status_4_abnormal_n352);
                    } else {
                        ivRbTireStatus.setImageResource(R.mipmap.tire_status_4_normal_n352);
                    }
                    break;
            }


        }


    }

    private void bindView(List<CarSnapshotResponse.Result> result) {
        // A non-empty result is merged in two passes: first the grid rows, then doors, tires and
        // lights. A null or empty result skips both passes, but the steps after the if still run,
        // so the previous values, timestamps and itemList2 are shown and saved again.
        if (result != null && result.size() > 0) {
            List<CarSnapshotResponse.Result> infos = result;
            // These two lists are cleared only here, so after a non-empty result they describe
            // just that response.
            itemList2.clear();
            timestamps.clear();
            // For each grid row, every result with the same code, compared without case, copies
            // its value into the row. If several match, the last one wins, and each adds its own
            // upload time.
            for (int i = 0; i < mSnapshotInfos.size(); i++) {
                SnapshotInfo snapshotInfo = mSnapshotInfos.get(i);
                for (CarSnapshotResponse.Result info : infos) {
                    if (snapshotInfo.getStatusCode().equalsIgnoreCase(info.getStatusCode())) {
                        String statusValue = info.getStatusVal();
                        mSnapshotInfos.get(i).setStatusVal(statusValue);
                        timestamps.add(Long.valueOf(info.getUploadTime()));
                        /**这里才赠加一个判断车外温度是否异常**********/
                        if ("V017".equalsIgnoreCase(info.getStatusCode())) {
                            // Outside temperature uses a band with memory. Values up to 4 set the
                            // flag true, values of 7 and above set it false, and between them the
                            // flag saved last time is kept. Example: a saved flag of true with 5.5
                            // gives true; a saved flag of false with 5.5 gives false.
                            boolean lastStatus = false;
                            // Scans all saved items without stopping, so if the code was saved
                            // twice the last flag wins; with no saved entry lastStatus stays
                            // false.
                            for (int j = 0; j < itemList1.size(); j++) {
                                SnapshotItem itemTem = itemList1.get(j);
                                if (itemTem.getCode().equals("V017")) {
                                    lastStatus = itemTem.isNormal();
                                }
                            }
                            SnapshotItem item = new SnapshotItem();
                            item.setCode(info.getStatusCode());
                            item.setValue(statusValue);
                            item.setName(info.getStatusNameCn());
                            // An empty value sets the row false, leaves the new item's flag unset,
                            // and still saves the item.
                            if (TextUtils.isEmpty(statusValue)) {
                                mSnapshotInfos.get(i).setNormal(false);
                            } else {
                                // The value must parse as a float, or parseFloat throws
                                // NumberFormatException and the rest of the update is skipped.
                                if (Float.parseFloat(statusValue) <= 4) {
                                    item.setNormal(true);
                                    mSnapshotInfos.get(i).setNormal(true);
                                } else if (4 < Float.parseFloat(statusValue) && Float.parseFloat(statusValue) < 7) {
                                    if (lastStatus) {
                                        item.setNormal(true);
                                        mSnapshotInfos.get(i).setNormal(true);
                                    } else {
                                        item.setNormal(false);
                                        mSnapshotInfos.get(i).setNormal(false);
                                    }
                                } else if (Float.parseFloat(statusValue) >= 7) {
                                    item.setNormal(false);
                                    mSnapshotInfos.get(i).setNormal(false);
                                }
                            }
                            itemList2.add(item);
                        }

                        /**这里才赠加一个判断发动机水温是否异常**********/
                        if ("P003".equalsIgnoreCase(info.getStatusCode())) {
                            // Engine coolant temperature uses the same memory band with thresholds
                            // in the other direction. 115 and above sets true, 109.5 and below
                            // sets false, and values strictly between keep the saved flag.
                            // Example: a saved true with 112 gives true; a saved false with 112
                            // gives false.
                            boolean lastStatus = false;
                            for (int j = 0; j < itemList1.size(); j++) {
                                SnapshotItem itemTem = itemList1.get(j);
                                if (itemTem.getCode().equals("P003")) {
                                    lastStatus = itemTem.isNormal();
                                }
                            }
                            SnapshotItem item = new SnapshotItem();
                            item.setCode(info.getStatusCode());
                            item.setValue(statusValue);
                            item.setName(info.getStatusNameCn());
                            if (TextUtils.isEmpty(statusValue)) {
                                mSnapshotInfos.get(i).setNormal(false);
                            } else {
                                if (Float.parseFloat(statusValue) >= 115) {
                                    item.setNormal(true);
                                    mSnapshotInfos.get(i).setNormal(true);
                                } else if (109.5 < Float.parseFloat(statusValue) && Float.parseFloat(statusValue) < 115) {
                                    if (lastStatus) {
                                        item.setNormal(true);
                                        mSnapshotInfos.get(i).setNormal(true);
                                    } else {
                                        item.setNormal(false);
                                        mSnapshotInfos.get(i).setNormal(false);
                                    }
                                } else if (Float.parseFloat(statusValue) <= 109.5) {
                                    item.setNormal(false);
                                    mSnapshotInfos.get(i).setNormal(false);
                                }
                            }
                            itemList2.add(item);
                        }
                    }
                }
            }


            // The second pass covers codes that are not grid rows: doors, tailgate, tire
            // temperature and pressure, and front lights. It checks these codes on every result
            // whether or not they were in the intent's SnapshotList.
            for (CarSnapshotResponse.Result info : infos) {
                //左前车门
                if ("V006".equalsIgnoreCase(info.getStatusCode())) {
                    timestamps.add(Long.valueOf(info.getUploadTime()));
                    if (info.getStatusVal().equalsIgnoreCase("1")) {
                        ivLeftFrontDoor.setVisibility(View.VISIBLE);
                    } else {
                        ivLeftFrontDoor.setVisibility(View.GONE);
                    }
                }
                //右前车门
                if ("V005".equalsIgnoreCase(info.getStatusCode())) {
                    timestamps.add(Long.valueOf(info.getUploadTime()));
                    if (info.getStatusVal().equalsIgnoreCase("1")) {
                        ivRightFrontDoor.setVisibility(View.VISIBLE);
                    } else {
                        ivRightFrontDoor.setVisibility(View.GONE);
                    }
                }
                //左后车门
                if ("V004".equalsIgnoreCase(info.getStatusCode())) {
                    timestamps.add(Long.valueOf(info.getUploadTime()));
                    if (info.getStatusVal().equalsIgnoreCase("1")) {
                        ivLeftBackDoor.setVisibility(View.VISIBLE);
                    } else {
                        ivLeftBackDoor.setVisibility(View.GONE);
                    }
                }
                //右后车门
                if ("V003".equalsIgnoreCase(info.getStatusCode())) {
                    timestamps.add(Long.valueOf(info.getUploadTime()));
                    if (info.getStatusVal().equalsIgnoreCase("1")) {
                        ivRightBackDoor.setVisibility(View.VISIBLE);
                    } else {
                        ivRightBackDoor.setVisibility(View.GONE);
                    }
                }
                //后备箱
                if ("V002".equalsIgnoreCase(info.getStatusCode())) {
                    timestamps.add(Long.valueOf(info.getUploadTime()));
                    if (info.getStatusVal().equalsIgnoreCase("1")) {
                        ivBackDoor.setVisibility(View.VISIBLE);
                    } else {
                        ivBackDoor.setVisibility(View.GONE);
                    }
                }
                //左前轮胎温度
                if ("V025".equalsIgnoreCase(info.getStatusCode())) {
                    timestamps.add(Long.valueOf(info.getUploadTime()));
                    // Left-front tire temperature is rounded to the nearest integer before
                    // comparing. 90 and above sets the temperature flag true, 85 and below sets it
                    // false, and 86 to 89 keeps the saved flag. Example: 89.6 rounds to 90 and
                    // sets true even when the saved flag was false.
                    String statusValue = info.getStatusVal();
                    boolean lastStatus = false;
                    for (int i = 0; i < itemList1.size(); i++) {
                        SnapshotItem itemTem = itemList1.get(i);
                        if (itemTem.getCode().equals("V025")) {
                            lastStatus = itemTem.isNormal();
                        }
                    }
                    SnapshotItem item = new SnapshotItem();
                    item.setCode(info.getStatusCode());
                    item.setValue(statusValue);
                    item.setName(info.getStatusNameCn());
                    // An empty value still saves an item, but the tire's flag and temperature text
                    // keep whatever the previous refresh left.
                    if (!TextUtils.isEmpty(statusValue)) {
                        int val = Math.round(Float.parseFloat(statusValue));
                        if (val >= 90) {
                            item.setNormal(true);
                            mSnapshotInfoTires.get(0).setStatusTemperature(true);
                        } else if (85 < val && val < 90) { //85 和 90 不包含
                            if (lastStatus) {
                                item.setNormal(true);
                                mSnapshotInfoTires.get(0).setStatusTemperature(true);
                            } else {
                                item.setNormal(false);
                                mSnapshotInfoTires.get(0).setStatusTemperature(false);
                            }
                        } else if (val <= 85) {
                            item.setNormal(false);
                            mSnapshotInfoTires.get(0).setStatusTemperature(false);
                        }
                        // The tire entry keeps the raw text, not the rounded number.
                        mSnapshotInfoTires.get(0).setTemperatureVal(statusValue);
                    }
                    // Saved so the next refresh reads this item's flag as its previous state.
                    itemList2.add(item);
                }
                //右前轮胎温度
                if ("V026".equalsIgnoreCase(info.getStatusCode())) {
                    // Right-front temperature, with the same rule as V025 applied to tire index 1.
                    timestamps.add(Long.valueOf(info.getUploadTime()));
                    String statusValue = info.getStatusVal();
                    boolean lastStatus = false;
                    for (int i = 0; i < itemList1.size(); i++) {
                        SnapshotItem itemTem = itemList1.get(i);
                        if (itemTem.getCode().equals("V026")) {
                            lastStatus = itemTem.isNormal();
                        }
                    }
                    SnapshotItem item = new SnapshotItem();
                    item.setCode(info.getStatusCode());
                    item.setValue(statusValue);
                    item.setName(info.getStatusNameCn());
                    if (!TextUtils.isEmpty(statusValue)) {
                        int val = Math.round(Float.parseFloat(statusValue));
                        if (val >= 90) {
                            item.setNormal(true);
                            mSnapshotInfoTires.get(1).setStatusTemperature(true);
                        } else if (85 < val && val < 90) {
                            if (lastStatus) {
                                item.setNormal(true);
                                mSnapshotInfoTires.get(1).setStatusTemperature(true);
                            } else {
                                item.setNormal(false);
                                mSnapshotInfoTires.get(1).setStatusTemperature(false);
                            }
                        } else if (val <= 85) {
                            item.setNormal(false);
                            mSnapshotInfoTires.get(1).setStatusTemperature(false);
                        }
                        mSnapshotInfoTires.get(1).setTemperatureVal(statusValue);
                    }
                    itemList2.add(item);
                }
                //左后轮胎温度
                if ("V027".equalsIgnoreCase(info.getStatusCode())) {
                    // Left-back temperature, with the same rule as V025 applied to tire index 2.
                    timestamps.add(Long.valueOf(info.getUploadTime()));
                    String statusValue = info.getStatusVal();
                    boolean lastStatus = false;
                    for (int i = 0; i < itemList1.size(); i++) {
                        SnapshotItem itemTem = itemList1.get(i);
                        if (itemTem.getCode().equals("V027")) {
                            lastStatus = itemTem.isNormal();
                        }
                    }
                    SnapshotItem item = new SnapshotItem();
                    item.setCode(info.getStatusCode());
                    item.setValue(statusValue);
                    item.setName(info.getStatusNameCn());
                    if (!TextUtils.isEmpty(statusValue)) {
                        int val = Math.round(Float.parseFloat(statusValue));
                        if (val >= 90) {
                            item.setNormal(true);
                            mSnapshotInfoTires.get(2).setStatusTemperature(true);
                        } else if (85 < val && val < 90) {
                            if (lastStatus) {
                                item.setNormal(true);
                                mSnapshotInfoTires.get(2).setStatusTemperature(true);
                            } else {
                                item.setNormal(false);
                                mSnapshotInfoTires.get(2).setStatusTemperature(false);
                            }
                        } else if (val <= 85) {
                            item.setNormal(false);
                            mSnapshotInfoTires.get(2).setStatusTemperature(false);
                        }
                        mSnapshotInfoTires.get(2).setTemperatureVal(statusValue);
                    }
                    itemList2.add(item);
                }
                //右后轮胎温度
                if ("V028".equalsIgnoreCase(info.getStatusCode())) {
                    // Right-back temperature, with the same rule as V025 applied to tire index 3.
                    timestamps.add(Long.valueOf(info.getUploadTime()));
                    String statusValue = info.getStatusVal();
                    boolean lastStatus = false;
                    for (int i = 0; i < itemList1.size(); i++) {
                        SnapshotItem itemTem = itemList1.get(i);
                        if (itemTem.getCode().equals("V028")) {
                            lastStatus = itemTem.isNormal();
                        }
                    }
                    SnapshotItem item = new SnapshotItem();
                    item.setCode(info.getStatusCode());
                    item.setValue(statusValue);
                    item.setName(info.getStatusNameCn());
                    if (!TextUtils.isEmpty(statusValue)) {
                        int val = Math.round(Float.parseFloat(statusValue));
                        if (val >= 90) {
                            item.setNormal(true);
                            mSnapshotInfoTires.get(3).setStatusTemperature(true);
                        } else if (85 < val && val < 90) {
                            if (lastStatus) {
                                item.setNormal(true);
                                mSnapshotInfoTires.get(3).setStatusTemperature(true);
                            } else {
                                item.setNormal(false);
                                mSnapshotInfoTires.get(3).setStatusTemperature(false);
                            }
                        } else if (val <= 85) {
                            item.setNormal(false);
                            mSnapshotInfoTires.get(3).setStatusTemperature(false);
                        }
                        mSnapshotInfoTires.get(3).setTemperatureVal(statusValue);
                    }
                    itemList2.add(item);
                }

                //左前轮胎胎压
                if ("V021".equalsIgnoreCase(info.getStatusCode())) {
                    // Left-front tire pressure is rounded first. Above 320 and below 165 both set
                    // the pressure flag true. From 165 to 320 inclusive, the flag stays true only
                    // if the saved flag was true and the saved reading lay on one side: saved
                    // below 165 with the new value at most 175, or saved above 320 with the new
                    // value above 310. Otherwise the flag is false.
                    timestamps.add(Long.valueOf(info.getUploadTime()));
                    String statusValue = info.getStatusVal();
                    boolean lastStatus = false;
                    // speed holds this code's value saved last time, parsed as a float; it stays 0
                    // when there is no saved item or the saved value is empty.
                    float speed = 0;
                    for (int i = 0; i < itemList1.size(); i++) {
                        SnapshotItem itemTem = itemList1.get(i);
                        if (itemTem.getCode().equals("V021")) {
                            lastStatus = itemTem.isNormal();

                            if (!TextUtils.isEmpty(itemTem.getValue())) {
                                speed = Float.parseFloat(itemTem.getValue());
                            }
                        }
                    }
                    SnapshotItem item = new SnapshotItem();
                    item.setCode(info.getStatusCode());
                    item.setValue(statusValue);
                    item.setName(info.getStatusNameCn());
                    if (!TextUtils.isEmpty(statusValue)) {
                        int val = Math.round(Float.parseFloat(statusValue));

                        if (val > 320) {
                            //高压
                            item.setNormal(true);
                            mSnapshotInfoTires.get(0).setStatusPressure(true);
                        } else if (165 <= val && val <= 320) {
                            //正常 或则异常
                            if (lastStatus) {
                                // Example: saved 160 with a true flag, then 170 gives true and 180
                                // gives false. Saved 330 with a true flag, then 315 gives true and
                                // 305 gives false. A saved empty value counts as 0 and so falls in
                                // the low case.
                                if (speed < 165 && val <= 175) {
                                    item.setNormal(true);
                                    mSnapshotInfoTires.get(0).setStatusPressure(true);
                                } else if (speed > 320 && val > 310) {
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
                        } else if (val < 165) {
                            //低压不判定
                            item.setNormal(true);
                            mSnapshotInfoTires.get(0).setStatusPressure(true);
                        }
                        // The raw pressure text is kept on the tire entry. An empty value skips
                        // this and the flag, so the previous pressure stays in place.
                        mSnapshotInfoTires.get(0).setPressureVal(statusValue);
                    }
                    itemList2.add(item);
                }
                //右前轮胎胎压
                if ("V022".equalsIgnoreCase(info.getStatusCode())) {
                    // Right-front pressure, with the same rule as V021 applied to tire index 1.
                    timestamps.add(Long.valueOf(info.getUploadTime()));
                    String statusValue = info.getStatusVal();
                    boolean lastStatus = false;
                    float speed = 0;
                    for (int i = 0; i < itemList1.size(); i++) {
                        SnapshotItem itemTem = itemList1.get(i);
                        if (itemTem.getCode().equals("V022")) {
                            lastStatus = itemTem.isNormal();
                            if (!TextUtils.isEmpty(itemTem.getValue())) {
                                speed = Float.parseFloat(itemTem.getValue());
                            }
                        }
                    }
                    SnapshotItem item = new SnapshotItem();
                    item.setCode(info.getStatusCode());
                    item.setValue(statusValue);
                    item.setName(info.getStatusNameCn());
                    if (!TextUtils.isEmpty(statusValue)) {
                        int val = Math.round(Float.parseFloat(statusValue));

                        if (val > 320) {
                            //高压
                            item.setNormal(true);
                            mSnapshotInfoTires.get(1).setStatusPressure(true);
                        } else if (165 <= val && val <= 320) {
                            //正常 或则异常
                            if (lastStatus) {
                                if (speed < 165 && val <= 175) {
                                    item.setNormal(true);
                                    mSnapshotInfoTires.get(1).setStatusPressure(true);
                                } else if (speed > 320 && val > 310) {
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
                        } else if (val < 165) {
                            //低压不判定
                            item.setNormal(true);
                            mSnapshotInfoTires.get(1).setStatusPressure(true);
                        }
                        mSnapshotInfoTires.get(1).setPressureVal(statusValue);

                    }
                    itemList2.add(item);
                }
                //左后轮胎胎压
                if ("V023".equalsIgnoreCase(info.getStatusCode())) {
                    // Left-back pressure, with the same rule as V021 applied to tire index 2.
                    timestamps.add(Long.valueOf(info.getUploadTime()));
                    String statusValue = info.getStatusVal();
                    boolean lastStatus = false;
                    float speed = 0;
                    for (int i = 0; i < itemList1.size(); i++) {
                        SnapshotItem itemTem = itemList1.get(i);
                        if (itemTem.getCode().equals("V023")) {
                            lastStatus = itemTem.isNormal();
                            if (!TextUtils.isEmpty(itemTem.getValue())) {
                                speed = Float.parseFloat(itemTem.getValue());
                            }
                        }
                    }
                    SnapshotItem item = new SnapshotItem();
                    item.setCode(info.getStatusCode());
                    item.setValue(statusValue);
                    item.setName(info.getStatusNameCn());
                    if (!TextUtils.isEmpty(statusValue)) {
                        int val = Math.round(Float.parseFloat(statusValue));

                        if (val > 320) {
                            //高压
                            item.setNormal(true);
                            mSnapshotInfoTires.get(2).setStatusPressure(true);
                        } else if (165 <= val && val <= 320) {
                            //正常 或则异常
                            if (lastStatus) {
                                if (speed < 165 && val <= 175) {
                                    item.setNormal(true);
                                    mSnapshotInfoTires.get(2).setStatusPressure(true);
                                } else if (speed > 320 && val > 310) {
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
                        } else if (val < 165) {
                            //低压不判定
                            item.setNormal(true);
                            mSnapshotInfoTires.get(2).setStatusPressure(true);
                        }
                        mSnapshotInfoTires.get(2).setPressureVal(statusValue);

                    }
                    itemList2.add(item);

                }
                //右后轮胎胎压
                if ("V024".equalsIgnoreCase(info.getStatusCode())) {
                    // Right-back pressure, with the same rule as V021 applied to tire index 3.
                    timestamps.add(Long.valueOf(info.getUploadTime()));
                    String statusValue = info.getStatusVal();
                    boolean lastStatus = false;
                    float speed = 0;
                    for (int i = 0; i < itemList1.size(); i++) {
                        SnapshotItem itemTem = itemList1.get(i);
                        if (itemTem.getCode().equals("V024")) {
                            lastStatus = itemTem.isNormal();
                            if (!TextUtils.isEmpty(itemTem.getValue())) {
                                speed = Float.parseFloat(itemTem.getValue());
                            }
                        }
                    }
                    SnapshotItem item = new SnapshotItem();
                    item.setCode(info.getStatusCode());
                    item.setValue(statusValue);
                    item.setName(info.getStatusNameCn());

                    if (!TextUtils.isEmpty(statusValue)) {
                        int val = Math.round(Float.parseFloat(statusValue));

                        if (val > 320) {
                            //高压
                            item.setNormal(true);
                            mSnapshotInfoTires.get(3).setStatusPressure(true);
                        } else if (165 <= val && val <= 320) {
                            //正常 或则异常
                            if (lastStatus) {
                                if (speed < 165 && val <= 175) {
                                    item.setNormal(true);
                                    mSnapshotInfoTires.get(3).setStatusPressure(true);
                                } else if (speed > 320 && val > 310) {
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
                        } else if (val < 165) {
                            //低压不判定
                            item.setNormal(true);
                            mSnapshotInfoTires.get(3).setStatusPressure(true);
                        }
                        mSnapshotInfoTires.get(3).setPressureVal(statusValue);

                    }
                    itemList2.add(item);
                }
                //前远光
                if ("V012".equalsIgnoreCase(info.getStatusCode())) {
                    // High beam and low beam follow the door rule: "1" shows the overlay and any
                    // other value hides it.
                    timestamps.add(Long.valueOf(info.getUploadTime()));
                    if (info.getStatusVal().equalsIgnoreCase("1")) {
                        ivFrontFarLight.setVisibility(View.VISIBLE);
                    } else {
                        ivFrontFarLight.setVisibility(View.GONE);
                    }
                }
                //前近光
                if ("V011".equalsIgnoreCase(info.getStatusCode())) {
                    timestamps.add(Long.valueOf(info.getUploadTime()));
                    if (info.getStatusVal().equalsIgnoreCase("1")) {
                        ivFrontNearLight.setVisibility(View.VISIBLE);
                    } else {
                        ivFrontNearLight.setVisibility(View.GONE);
                    }
                }

                //驻车灯
                if ("V013".equalsIgnoreCase(info.getStatusCode())) {
                    // The value picks which front side lights show: "1" shows left only, "2" right
                    // only, "3" both, and any other value hides both.
                    timestamps.add(Long.valueOf(info.getUploadTime()));
                    String statusVal = info.getStatusVal();
                    if (statusVal.equalsIgnoreCase("2")) {  //右
                        ivLeftFrontLight.setVisibility(View.GONE);
                        ivRightFrontLight.setVisibility(View.VISIBLE);
                    } else if (statusVal.equalsIgnoreCase("1")) {
                        ivLeftFrontLight.setVisibility(View.VISIBLE);
                        ivRightFrontLight.setVisibility(View.GONE);
                    } else if (statusVal.equalsIgnoreCase("3")) {
                        ivLeftFrontLight.setVisibility(View.VISIBLE);
                        ivRightFrontLight.setVisibility(View.VISIBLE);
                    } else {
                        ivLeftFrontLight.setVisibility(View.GONE);
                        ivRightFrontLight.setVisibility(View.GONE);
                    }
                }
            }
        }
        // The adapters are handed the same list objects that were changed above.
        mQueryAdapter.updateData(mSnapshotInfos);
        mQueryTireAdapter.updateData(mSnapshotInfoTires);
        // updateTime reads timestamps, so it has to follow the merge.
        updateTime();
        // updateTireState reads the flags just written to mSnapshotInfoTires, so it has to follow
        // the merge too.
        updateTireState();
        // After a non-empty response, the saved list becomes itemList2 alone, so codes missing
        // from that response lose their saved state for the next refresh.
        updateDBData(itemList2);
    }

    private void updateTime() {
        //获取最新的时间
        if (!UserContext.loginType.equals(UserContext.LoginType.MOCK)) {
            // Outside mock login, the date line shows the newest upload time collected by
            // bindView; an empty list gives 0.
            long max = timestamps.isEmpty() ? 0L : Collections.max(timestamps);
            // A maximum of 0 shows "--" and leaves the timestamp field unchanged, so a later null
            // response still shows the error text if nothing was shown before.
            if (max == 0) {
                tvCarConditionDate.setText(getString(R.string.data_update_date_time, "--"));
            } else {
                timestamp = max;
                tvCarConditionDate.setText(getString(R.string.data_update_date_time, TimaDateUtil.formatTimeShort(timestamp, "MM-dd HH:mm")));
            }
        } else {
            // Mock login shows the current device time instead of any upload time.
            tvCarConditionDate.setText(getString(R.string.data_update_date_time, TimaDateUtil.formatTimeShort(System.currentTimeMillis(), "MM-dd HH:mm")));
        }
    }

    private void updateDBData(ArrayList<SnapshotItem> list) {
        // Wraps the list in SnapshotDb, turns it into JSON through GsonUtils into the row's data,
        // and upserts the row that initDB parses on the next refresh.
        SnapshotDb snapshotDb = new SnapshotDb();
        snapshotDb.setList(list);
        mSnapshot.setData(GsonUtils.toJson(snapshotDb));
        dbManager.insertOrReplace(mSnapshot);
    }

    @OnClick(R.id.iv_tire_switch)
    public void onClick() {
        // Expanding shows the tire panel and switches to the up arrow; collapsing hides it and
        // switches back to the down arrow.
        if (!tag) {
            llCarTireInfo.setVisibility(View.VISIBLE);
            ivTireSwitch.setImageResource(R.mipmap.cehicle_condition_up);
            tag = true;

            // The scroll is posted so it runs after the newly visible panel is laid out; scrolling
            // right away would stop at the old bottom.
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
