/*
 * Shows a vehicle status screen for one VIN: overlays for the doors, tailgate and skylight, a
 * two-column grid of status values picked from an intent list, and four tire icons with a
 * collapsible tire list. initData builds the grid and tire models, loads the last saved tire
 * readings for the current server base URL and VIN from the local snapshot table, then asks the
 * presenter for a fresh snapshot. The presenter's answer comes back through getCarSnapshotResult,
 * which passes the result list to bindView. bindView fills the shared models and judges each tire
 * reading against thresholds that also look at the saved reading; it then refreshes the adapters,
 * icons and update time and saves this round's tire readings for the next query. The title bar's
 * refresh button opens a PIN screen, and a successful result sends a control request through the
 * presenter.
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
 * Serves as the view side of AutoQueryContract; the presenter injected in setupActivityComponent
 * calls back into getCarSnapshotResult and the loading and message methods.
 */
public class AutoQueryTypeFuel330PHEVActivity extends WEActivity<AutoQueryPresenter> implements AutoQueryContract.View {
    /**
     * Shows the time of the newest reading, or a fallback text; updateTime and
     * getCarSnapshotResult set it.
     */
    @BindView(R.id.tv_car_condition_date)
    TextView tvCarConditionDate;
    @BindView(R.id.img_body)
    ImageView imgBody;

    /**
     * The four tire icons are set by updateTireState from mSnapshotInfoTires by index: 0 left
     * front, 1 right front, 2 left back, 3 right back.
     */
    @BindView(R.id.iv_rb_tire_status)
    ImageView ivRbTireStatus;
    @BindView(R.id.iv_lb_tire_status)
    ImageView ivLbTireStatus;
    @BindView(R.id.iv_rf_tire_status)
    ImageView ivRfTireStatus;
    @BindView(R.id.iv_lf_tire_status)
    ImageView ivLfTireStatus;
    @BindView(R.id.rv_car_tire_info)
    RecyclerView rvCarTireInfo;
    /**
     * Bound to the same id as the click handler, so onClick shows and hides this view.
     */
    @BindView(R.id.ll_car_tire_info)
    LinearLayout llCarTireInfo;
    @BindView(R.id.iv_tire_switch)
    ImageView ivTireSwitch;


    @BindView(R.id.rv_car_info)
    RecyclerView rvCarInfo;
    @BindView(R.id.rl_car_bg)
    RelativeLayout rlCarBg;
    @BindView(R.id.iv_front_far_light)
    ImageView ivFrontFarLight;
    @BindView(R.id.iv_front_near_light)
    ImageView ivFrontNearLight;
    /**
     * The door, tailgate and skylight overlays are shown or hidden by bindView according to their
     * status codes.
     */
    @BindView(R.id.iv_right_front_door)
    ImageView ivRightFrontDoor;
    @BindView(R.id.iv_left_front_door)
    ImageView ivLeftFrontDoor;
    @BindView(R.id.iv_back_door)
    ImageView ivBackDoor;
    @BindView(R.id.iv_right_back_door)
    ImageView ivRightBackDoor;
    @BindView(R.id.iv_left_back_door)
    ImageView ivLeftBackDoor;
    @BindView(R.id.iv_skylight)
    ImageView ivSkylight;
    /**
     * Scrolled to the bottom when the tire details are expanded.
     */
    @BindView(R.id.sv_main)
    ScrollView svMain;
    @BindView(R.id.my_tima_title_view)
    TimaTitleView myTimaTitleView;
    /**
     * Rows from the snapshot table that match the current env and VIN; only the first one is used.
     */
    private List<Snapshot> items;

    private QueryAdapter mQueryAdapter;
    private QueryTireAdapter mQueryTireAdapter;
    private String vin = "";
    /**
     * Flipped by each onClick; it starts false, so the first click expands the panel.
     */
    private boolean tag = false;//为true时,显示轮胎详细信息
    /**
     * Grid model with one entry per recognised code in the intent's SnapshotList; bindView fills
     * in the values.
     */
    private List<SnapshotInfo> mSnapshotInfos = new ArrayList<>();
    /**
     * Four tire entries, where index i holds position i+1; the temperature and pressure flags set
     * on them drive both the tire list and the tire icons.
     */
    private List<SnapshotInfoTire> mSnapshotInfoTires = new ArrayList<>();

    /**
     * Reads and writes Snapshot rows; it is created in initData before the first initDB.
     */
    private SnapshotDbManager dbManager;
    /**
     * Server base URL, stored as the Env column, so saved readings from different servers stay
     * apart.
     */
    private String baseUrl = null;
    /**
     * Row that updateDBData serialises into and saves. It is either the loaded row or a new one
     * with env and VIN set, so initDB must prepare it before bindView runs.
     */
    private Snapshot mSnapshot;
    /**
     * Tire readings saved by the previous query, read back as the earlier state for the threshold
     * checks.
     */
    private ArrayList<SnapshotItem> itemList1 = new ArrayList<>();
    /**
     * Tire readings gathered in the current bindView pass; updateDBData persists them and the next
     * initDB reads them back as itemList1.
     */
    private ArrayList<SnapshotItem> itemList2 = new ArrayList<>();

    /**
     * Upload times of every matched result in one bindView pass; updateTime shows the largest.
     */
    private List<Long> timestamps = new ArrayList<>();

    /**
     * Last shown upload time. 0 means none yet, and getCarSnapshotResult then picks the error text
     * when a query returns null.
     */
    private long timestamp = 0;

    @Override
    protected View initView() {
        // Inflated without a parent and without attaching, so the returned root is the layout's
        // own root view.
        return LayoutInflater.from(this).inflate(R.layout.activity_main_auto_query_fuel_330phev, null, false);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The VIN comes from shared preferences under key vin; it selects both the saved row and
        // the presenter query.
        vin = TimaSpUtils.getInstance(this).getString("vin");
        baseUrl = HttpContext.baseUrl;
        dbManager = new SnapshotDbManager();
        // The adapters are created here first because bindView calls updateData on them once the
        // presenter answers.
        initItemData();
        // Loads the saved readings before starting the fetch; see getVehicleSnapshotData.
        getVehicleSnapshotData();
        myTimaTitleView.setOnRightRefreshListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first argument is a display label. Op type STATUS_QUERY and op OPEN are the
                // fields onActivityResult checks on the item it expects back under the data extra
                // before calling requestControl.
                CarRemoteServiceItem item = new CarRemoteServiceItem("\u8f66\u51b5\u67e5\u8be2", "vquy0", "STATUS_QUERY", "OPEN");
                Intent intent = new Intent(AutoQueryTypeFuel330PHEVActivity.this, PinActivity.class);
                intent.putExtra("item", item);
                // Request code 1008 is the only case onActivityResult handles.
                startActivityForResult(intent, 1008);
            }
        });
    }

    //通过env和vin查询对应的数据库，并将保存的数据存入itemList1中
    private void initDB() {
        // Filters by both Env and VIN; with several matches only the first row is used.
        items = dbManager.getQueryBuilder().where(SnapshotDao.Properties.Env.eq(baseUrl)).where(SnapshotDao.Properties.Vin.eq(vin)).list();
        if (items != null && items.size() > 0) {
            itemList1.clear();
            mSnapshot = items.get(0);
            // The row's data column holds the JSON written by updateDBData, a SnapshotDb wrapping
            // the item list.
            SnapshotDb itemsDb = GsonUtils.fromJson(mSnapshot.getData(), SnapshotDb.class);
            // Replaces the just-cleared list object with the decoded one, so itemList1 now refers
            // to the list read from JSON.
            itemList1 = itemsDb.getList();
            Log.e(TAG, "list ---------------:" + itemList1.toString());
        } else {
            // No saved row: a fresh Snapshot tagged with env and VIN is prepared so the later
            // insertOrReplace creates it. itemList1 keeps whatever it held, which is empty on the
            // first call.
            mSnapshot = new Snapshot();
            mSnapshot.setEnv(baseUrl);
            mSnapshot.setVin(vin);
        }
    }

    /**
     * Builds the tire and grid models and adapters. It must run before any bindView, which indexes
     * the four tires and updates both adapters.
     */
    private void initItemData() {
        //初始化tire信息
        for (int i = 1; i < 5; i++) {
            // Positions 1 to 4 land at indices 0 to 3 with all flags false, so the icons start
            // normal and bindView can address each tire by a fixed index.
            SnapshotInfoTire tire = new SnapshotInfoTire();
            tire.setPosition(String.valueOf(i));
            tire.setStatus(false);
            mSnapshotInfoTires.add(tire);
        }
        //初始化轮胎信息的RecyclerView
        rvCarTireInfo.setLayoutManager(new LinearLayoutManager(this));
        rvCarTireInfo.setItemAnimator(new DefaultItemAnimator());
        mQueryTireAdapter = new QueryTireAdapter(this, mSnapshotInfoTires);
        rvCarTireInfo.setAdapter(mQueryTireAdapter);

        //初始化基础车辆状态信息的recyclerView
        rvCarInfo.setLayoutManager(new GridLayoutManager(this, 2));
        // Not focusable, so the grid does not take focus inside the scroll view.
        rvCarInfo.setFocusable(false);
        rvCarInfo.setItemAnimator(new DefaultItemAnimator());
        rvCarInfo.addItemDecoration(new DividerGridItemDecoration(this));
        mQueryAdapter = new QueryAdapter(this, mSnapshotInfos);
        rvCarInfo.setAdapter(mQueryAdapter);
        // Which status rows appear comes from the SnapshotList extra; without it the grid stays
        // empty.
        List<ChildrenList.Children> list = (List<ChildrenList.Children>) getIntent().getSerializableExtra("SnapshotList");
        if (list != null) {
            // Rows are added in the extra list's order, not by the position numbers set below, and
            // a code listed twice yields two rows. Codes are compared case-insensitively.
            for (ChildrenList.Children children : list) {
                if (children.getCode().equalsIgnoreCase("V015")) {
                    // Each recognised code gets a SnapshotInfo with a fixed position from 0 to 5,
                    // its id as a string, the code that bindView matches on, and a label.
                    SnapshotInfo info = new SnapshotInfo();
                    info.setPosition(0);//总里程
                    info.setId(children.getId() + "");
                    info.setStatusCode(children.getCode());
                    info.setStatusNameCn("\u603b\u91cc\u7a0b");
                    mSnapshotInfos.add(info);
                }
                if (children.getCode().equalsIgnoreCase("V014")) {

                    SnapshotInfo info = new SnapshotInfo();
                    info.setPosition(1);//门锁
                    info.setId(children.getId() + "");
                    info.setStatusCode(children.getCode());

                    info.setStatusNameCn("\u95e8\u9501");
                    mSnapshotInfos.add(info);

                }
                if ("V148".equalsIgnoreCase(children.getCode())) {
                    SnapshotInfo info = new SnapshotInfo();
                    info.setPosition(2);//主驾驶窗
                    info.setId(children.getId() + "");
                    info.setStatusCode(children.getCode());
                    info.setStatusNameCn("\u4e3b\u9a7e\u9a76\u7a97");
                    mSnapshotInfos.add(info);
                }
                if ("V147".equalsIgnoreCase(children.getCode())) {
                    SnapshotInfo info = new SnapshotInfo();
                    info.setPosition(3);// 副驾驶窗
                    info.setId(children.getId() + "");
                    info.setStatusCode(children.getCode());
                    info.setStatusNameCn("\u526f\u9a7e\u9a76\u7a97");
                    mSnapshotInfos.add(info);
                }
                if ("V146".equalsIgnoreCase(children.getCode())) {
                    SnapshotInfo info = new SnapshotInfo();
                    info.setPosition(4);//左后车窗
                    info.setId(children.getId() + "");
                    info.setStatusCode(children.getCode());
                    info.setStatusNameCn("\u5de6\u540e\u8f66\u7a97");
                    mSnapshotInfos.add(info);
                }
                if ("V145".equalsIgnoreCase(children.getCode())) {
                    SnapshotInfo info = new SnapshotInfo();
                    info.setPosition(5);// 右后车窗
                    info.setId(children.getId() + "");
                    info.setStatusCode(children.getCode());
                    info.setStatusNameCn("\u53f3\u540e\u8f66\u7a97");
                    mSnapshotInfos.add(info);
                }
            }
            // The adapter is rebuilt over the filled list and attached again.
            mQueryAdapter = new QueryAdapter(this, mSnapshotInfos);
            rvCarInfo.setAdapter(mQueryAdapter);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled, so a cancelled PIN screen does nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1008: {
                    // The PIN screen is expected to return the item under data and the entered PIN
                    // under pin.
                    CarRemoteServiceItem item = (CarRemoteServiceItem) data.getSerializableExtra("data");
                    String pin = data.getStringExtra("pin");

                    // The request is sent only when the item, its op, its op type and the PIN are
                    // all present.
                    if (item != null && !TextUtils.isEmpty(item.getOp()) && !TextUtils.isEmpty(item.getOpType()) && !TextUtils.isEmpty(pin)) {
                        mPresenter.requestControl(pin, vin, item.getOpType(), item.getOp());
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Starts one query round; called from initData.
     */
    @Override
    public void getVehicleSnapshotData() {
        // initDB must run first: bindView reads itemList1 as the earlier state, and updateDBData
        // writes into mSnapshot.
        initDB();
        // Passes empty strings for the other two arguments; the answer is expected through
        // getCarSnapshotResult.
        mPresenter.getVehicleSnapshotData(vin, "", "");
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger graph with this activity as the view for AutoQueryModule and injects
        // mPresenter, which must happen before mPresenter is used.
        DaggerAutoQueryComponent.builder().appComponent(appComponent).autoQueryModule(new AutoQueryModule(this)).build().inject(this);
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
     * Presenter callback with the snapshot response, or null when there is nothing to show.
     */
    @Override
    public void getCarSnapshotResult(CarSnapshotResponse infos) {
        // A non-null response is bound even when its result list is empty: bindView then skips
        // parsing but still refreshes the adapters, the time and the saved data.
        if (null != infos) {
            bindView(infos.getResult());
        } else {
            // No response: the last known time stays on screen, or the error text shows if no time
            // was ever set.
            if (timestamp == 0) {
                tvCarConditionDate.setText(R.string.data_update_date_time_error);
            } else {
                // The pattern MM-dd HH:mm shows month, day, hour and minute, with no year.
                tvCarConditionDate.setText(getString(R.string.data_update_date_time, TimaDateUtil.formatTimeShort(timestamp, "MM-dd HH:mm")));
            }
        }
    }

    //更新轮胎的状态信息
    private void updateTireState() {
        // Index i is fixed to a wheel (0 left front, 1 right front, 2 left back, 3 right back),
        // matching the order built in initItemData.
        for (int i = 0; i < mSnapshotInfoTires.size(); i++) {
            SnapshotInfoTire tire = mSnapshotInfoTires.get(i);
            switch (i) {
                case 0:
                    // A tire shows the abnormal icon when either its pressure flag or its
                    // temperature flag is set; bindView derives these flags from the thresholds.
                    if (tire.isStatusPressure() || tire.isStatusTemperature()) {
                        ivLfTireStatus.setImageResource(R.mipmap.tire_status_1_abnormal_330phev);
                    } else {
                        ivLfTireStatus.setImageResource(R.mipmap.tire_status_1_normal_330phev);
                    }
                    break;
                case 1:
                    if (tire.isStatusPressure() || tire.isStatusTemperature()) {
                        ivRfTireStatus.setImageResource(R.mipmap.tire_status_2_abnormal_330phev);
                    } else {
                        ivRfTireStatus.setImageResource(R.mipmap.tire_status_2_normal_330phev);
                    }
                    break;
                case 2:
                    if (tire.isStatusPressure() || tire.isStatusTemperature()) {
                        ivLbTireStatus.setImageResource(R.mipmap.tire_status_3_abnormal_330phev);
                    } else {
                        ivLbTireStatus.setImageResource(R.mipmap.tire_status_3_normal_330phev);
                    }
                    break;
                case 3:
                    if (tire.isStatusPressure() || tire.isStatusTemperature()) {
                        ivRbTireStatus.setImageResource(R.mipmap.tire_status_4_abnormal_330phev);
                    } else {
                        ivRbTireStatus.setImageResource(R.mipmap.tire_status_4_normal_330phev);
                    }
                    break;
            }
        }
    }

    /**
     * Copies the response into the grid and tire models, updates the body overlays, applies the
     * tire thresholds, then refreshes the views and the saved data.
     */
    private void bindView(List<CarSnapshotResponse.Result> result) {
        // A null or empty result skips all parsing. The lists then keep their previous content, so
        // updateDBData saves the previous itemList2 again, which is empty if there was no earlier
        // pass.
        if (null != result && result.size() > 0) {
            List<CarSnapshotResponse.Result> infos = result;
            // Both per-pass lists start empty so that only this response's readings and times are
            // used.
            itemList2.clear();
            timestamps.clear();
            //将service返回的数据赋值给SnapshotInfo并添加到timestamps时间记录
            for (int i = 0; i < mSnapshotInfos.size(); i++) {
                // Every result whose code matches a grid row supplies that row's value; if several
                // match, the last one wins, and each adds its upload time.
                SnapshotInfo snapshotInfo = mSnapshotInfos.get(i);
                for (CarSnapshotResponse.Result info : infos) {
                    if (snapshotInfo.getStatusCode().equalsIgnoreCase(info.getStatusCode())) {
                        String value = info.getStatusVal();
                        mSnapshotInfos.get(i).setStatusVal(value);
                        // The upload time must be a decimal string, since Long.valueOf throws on
                        // anything else.
                        timestamps.add(Long.valueOf(info.getUploadTime()));
                    }
                }
            }

            //根据返回的CarSnapshotResponse数据显示车身状态
            for (CarSnapshotResponse.Result info : infos) {
                //驾驶位门开状态
                if ("V006".equalsIgnoreCase(info.getStatusCode())) {
                    // Each result is checked against every code below; a code with no result
                    // leaves its view or tire as it was.
                    timestamps.add(Long.valueOf(info.getUploadTime()));
                    // Only the value 1 shows the overlay; any other value hides it.
                    if (info.getStatusVal().equalsIgnoreCase("1")) {
                        ivLeftFrontDoor.setVisibility(View.VISIBLE);
                    } else {
                        ivLeftFrontDoor.setVisibility(View.GONE);
                    }
                }
                //副驾驶门开状态
                if ("V005".equalsIgnoreCase(info.getStatusCode())) {
                    timestamps.add(Long.valueOf(info.getUploadTime()));
                    if (info.getStatusVal().equalsIgnoreCase("1")) {
                        ivRightFrontDoor.setVisibility(View.VISIBLE);
                    } else {
                        ivRightFrontDoor.setVisibility(View.GONE);
                    }
                }
                //驾驶后门开状态
                if ("V004".equalsIgnoreCase(info.getStatusCode())) {
                    timestamps.add(Long.valueOf(info.getUploadTime()));
                    if (info.getStatusVal().equalsIgnoreCase("1")) {
                        ivLeftBackDoor.setVisibility(View.VISIBLE);
                    } else {
                        ivLeftBackDoor.setVisibility(View.GONE);
                    }
                }
                //副驾驶后门开状态
                if ("V003".equalsIgnoreCase(info.getStatusCode())) {
                    timestamps.add(Long.valueOf(info.getUploadTime()));
                    if (info.getStatusVal().equalsIgnoreCase("1")) {
                        ivRightBackDoor.setVisibility(View.VISIBLE);
                    } else {
                        ivRightBackDoor.setVisibility(View.GONE);
                    }
                }
                //后盖
                if ("V002".equalsIgnoreCase(info.getStatusCode())) {
                    timestamps.add(Long.valueOf(info.getUploadTime()));
                    if (info.getStatusVal().equalsIgnoreCase("1")) {
                        ivBackDoor.setVisibility(View.VISIBLE);
                    } else {
                        ivBackDoor.setVisibility(View.GONE);
                    }
                }
                //天窗
                if ("V149".equalsIgnoreCase(info.getStatusCode())) {
                    timestamps.add(Long.valueOf(info.getUploadTime()));
                    String value = info.getStatusVal();
                    // The skylight value must parse as an integer. Any positive value shows the
                    // overlay, and zero or a negative value hides it.
                    if (Integer.valueOf(value) > 0) {
                        ivSkylight.setVisibility(View.VISIBLE);
                    } else {
                        ivSkylight.setVisibility(View.GONE);
                    }
                }

                //处理左前轮上传的数据
                if ("V025".equalsIgnoreCase(info.getStatusCode())) {
                    timestamps.add(Long.valueOf(info.getUploadTime()));
                    String value = info.getStatusVal();
                    // Flag from the saved reading for this code, false if none was saved; it
                    // decides the 86 to 89 band.
                    boolean status = false;

                    // If the saved list holds the code more than once, the last entry's flag
                    // counts.
                    for (int i = 0; i < itemList1.size(); i++) {
                        SnapshotItem item = itemList1.get(i);
                        if (item.getCode().equals("V025")) {
                            status = item.isNormal();
                        }
                    }
                    //更新SnapshotItem集合
                    SnapshotItem item = new SnapshotItem();
                    // The new item carries the raw value and name and is saved in every case. With
                    // an empty value its flag is not set here and the tire model is left
                    // untouched.
                    item.setCode(info.getStatusCode());
                    item.setValue(value);
                    item.setName(info.getStatusNameCn());

                    if (!TextUtils.isEmpty(value)) {
                        // Temperature rule with a dead band: a rounded value of 90 or more sets
                        // the flag, 85 or less clears it, and 86 to 89 keeps the flag saved last
                        // time. For example, 89.6 rounds to 90 and is flagged, while 87 stays
                        // flagged only if the saved V025 item was flagged. Float.parseFloat throws
                        // on a non-numeric value.
                        int digit = Math.round(Float.parseFloat(value));
                        if (digit >= 90) {
                            // The flag stored through setNormal is true for an out-of-range
                            // reading, and the tire's temperature flag mirrors it, so
                            // updateTireState shows the abnormal icon.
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
                        // The raw string is kept for the tire list whichever band applied.
                        mSnapshotInfoTires.get(0).setTemperatureVal(value);
                    }
                    itemList2.add(item);
                }//处理左前轮上传的数据 ----------------------------end-------------------------

                //处理右前轮上传的数据
                if ("V026".equalsIgnoreCase(info.getStatusCode())) {
                    // Same temperature rule as V025, applied to tire index 1 and the saved V026
                    // item.
                    timestamps.add(Long.valueOf(info.getUploadTime()));
                    String value = info.getStatusVal();
                    boolean status = false;

                    for (int i = 0; i < itemList1.size(); i++) {
                        SnapshotItem item = itemList1.get(i);
                        if (item.getCode().equals("V026")) {
                            status = item.isNormal();
                        }
                    }
                    //更新SnapshotItem集合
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
                }//处理右前轮上传的数据----------------------------end-------------------------

                //处理左后轮上传的数据
                if ("V027".equalsIgnoreCase(info.getStatusCode())) {
                    // Same temperature rule, applied to tire index 2 and the saved V027 item.
                    timestamps.add(Long.valueOf(info.getUploadTime()));
                    String value = info.getStatusVal();
                    boolean status = false;

                    for (int i = 0; i < itemList1.size(); i++) {
                        SnapshotItem item = itemList1.get(i);
                        if (item.getCode().equals("V027")) {
                            status = item.isNormal();
                        }
                    }
                    //更新SnapshotItem集合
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
                }//处理左后轮上传的数据 ----------------------------end-------------------------

                //处理右后轮上传的数据
                if ("V028".equalsIgnoreCase(info.getStatusCode())) {
                    // Same temperature rule, applied to tire index 3 and the saved V028 item.
                    timestamps.add(Long.valueOf(info.getUploadTime()));
                    String value = info.getStatusVal();
                    boolean status = false;

                    for (int i = 0; i < itemList1.size(); i++) {
                        SnapshotItem item = itemList1.get(i);
                        if (item.getCode().equals("V028")) {
                            status = item.isNormal();
                        }
                    }
                    //更新SnapshotItem集合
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
                }//处理右后轮上传的数据 ----------------------------end-------------------------

                //处理左前轮的压力的数据
                if ("V021".equalsIgnoreCase(info.getStatusCode())) {
                    timestamps.add(Long.valueOf(info.getUploadTime()));
                    String value = info.getStatusVal();
                    boolean status = false;//上次保存的状态，为true时代表轮胎压力异常
                    // Stays 0 when no saved item exists or its value is empty; it tells from which
                    // side an earlier alarm came.
                    float valueIntial = 0.0f;//上次保存的轮胎压力
                    for (int i = 0; i < itemList1.size(); i++) {
                        SnapshotItem item = itemList1.get(i);
                        if (item.getCode().equals("V021")) {
                            status = item.isNormal();
                            if (!TextUtils.isEmpty(item.getValue())) {
                                valueIntial = Float.parseFloat(item.getValue());
                            }
                        }
                    }

                    //更新SnapshotItem集合
                    SnapshotItem item = new SnapshotItem();
                    item.setCode(info.getStatusCode());
                    item.setValue(value);
                    item.setName(info.getStatusNameCn());


                    if (!TextUtils.isEmpty(value)) {
                        // Pressure rule with hysteresis: a rounded value above 320 or below 165 is
                        // flagged outright. Within 165 to 320 a flag survives only if the saved
                        // reading was flagged, came from that side, and the new value has not
                        // moved far back: saved below 165 with new at most 175, or saved above 320
                        // with new above 310. Any other value in range clears the flag.
                        int digit = Math.round(Float.parseFloat(value));
                        if (digit > 320) {
                            item.setNormal(true);
                            mSnapshotInfoTires.get(0).setStatusPressure(true);
                        } else if (165 <= digit && digit <= 320) {
                            // Worked cases: saved 160 and flagged, new 170 stays flagged and new
                            // 176 clears; saved 330 and flagged, new 315 stays flagged and new 310
                            // clears. The saved value is compared unrounded, while the new one is
                            // rounded.
                            if (status) {//上次数据异常
                                if (valueIntial < 165 && digit <= 175) {
                                    item.setNormal(true);
                                    mSnapshotInfoTires.get(0).setStatusPressure(true);
                                } else if (valueIntial > 320 && digit > 310) {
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
                        // The raw pressure string is kept for the tire list whichever band
                        // applied.
                        mSnapshotInfoTires.get(0).setPressureVal(value);
                    }
                    itemList2.add(item);
                }//处理左前轮压力上传的数据 ----------------------------end-------------------------

                //处理右前轮的压力的数据
                if ("V022".equalsIgnoreCase(info.getStatusCode())) {
                    // Same pressure rule as V021, applied to tire index 1 and the saved V022 item.
                    timestamps.add(Long.valueOf(info.getUploadTime()));
                    String value = info.getStatusVal();
                    boolean status = false;//上次保存的状态，为true时代表轮胎压力异常
                    float valueIntial = 0.0f;//上次保存的轮胎压力
                    for (int i = 0; i < itemList1.size(); i++) {
                        SnapshotItem item = itemList1.get(i);
                        if (item.getCode().equals("V022")) {
                            status = item.isNormal();
                            if (!TextUtils.isEmpty(item.getValue())) {
                                valueIntial = Float.parseFloat(item.getValue());
                            }
                        }
                    }
                    //更新SnapshotItem集合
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
                            if (status) {//上次数据异常
                                if (valueIntial < 165 && digit <= 175) {
                                    item.setNormal(true);
                                    mSnapshotInfoTires.get(1).setStatusPressure(true);
                                } else if (valueIntial > 320 && digit > 310) {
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
                }//处理右前轮压力上传的数据 ----------------------------end-------------------------
                //处理左后轮的压力的数据
                if ("V023".equalsIgnoreCase(info.getStatusCode())) {
                    // Same pressure rule, applied to tire index 2 and the saved V023 item.
                    timestamps.add(Long.valueOf(info.getUploadTime()));
                    String value = info.getStatusVal();
                    boolean status = false;//上次保存的状态，为true时代表轮胎压力异常
                    float valueIntial = 0.0f;//上次保存的轮胎压力
                    for (int i = 0; i < itemList1.size(); i++) {
                        SnapshotItem item = itemList1.get(i);
                        if (item.getCode().equals("V023")) {
                            status = item.isNormal();
                            if (!TextUtils.isEmpty(item.getValue())) {
                                valueIntial = Float.parseFloat(item.getValue());
                            }
                        }
                    }
                    //更新SnapshotItem集合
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
                            if (status) {//上次数据异常
                                if (valueIntial < 165 && digit <= 175) {
                                    item.setNormal(true);
                                    mSnapshotInfoTires.get(2).setStatusPressure(true);
                                } else if (valueIntial > 320 && digit > 310) {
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
                }//处理左后轮压力上传的数据 ----------------------------end-------------------------
                //处理右后轮的压力的数据
                if ("V024".equalsIgnoreCase(info.getStatusCode())) {
                    // Same pressure rule, applied to tire index 3 and the saved V024 item.
                    timestamps.add(Long.valueOf(info.getUploadTime()));
                    String value = info.getStatusVal();
                    boolean status = false;//上次保存的状态，为true时代表轮胎压力异常
                    float valueIntial = 0.0f;//上次保存的轮胎压力
                    for (int i = 0; i < itemList1.size(); i++) {
                        SnapshotItem item = itemList1.get(i);
                        if (item.getCode().equals("V024")) {
                            status = item.isNormal();
                            if (!TextUtils.isEmpty(item.getValue())) {
                                valueIntial = Float.parseFloat(item.getValue());
                            }
                        }
                    }
                    //更新SnapshotItem集合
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
                            if (status) {//上次数据异常
                                if (valueIntial < 165 && digit <= 175) {
                                    item.setNormal(true);
                                    mSnapshotInfoTires.get(3).setStatusPressure(true);
                                } else if (valueIntial > 320 && digit > 310) {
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
                }//处理右后轮压力上传的数据 ----------------------------end-------------------------
            }
        }
        // The adapters, time, icons and storage are refreshed after every call, including when the
        // result was empty.
        mQueryAdapter.updateData(mSnapshotInfos);
        mQueryTireAdapter.updateData(mSnapshotInfoTires);
        updateTime();
        updateTireState();
        // Saves this pass's tire readings so that the next initDB on this screen reads them as the
        // saved state.
        updateDBData(itemList2);
    }

    /**
     * 更新时间
     */
    private void updateTime() {
        // With a MOCK login the current time is shown instead of the upload times.
        if (!UserContext.loginType.equals(UserContext.LoginType.MOCK)) {
            // Newest upload time across all matched results, or 0 when none was collected; in that
            // case timestamp keeps its old value.
            long max = timestamps.isEmpty() ? 0L : Collections.max(timestamps);
            if (max == 0) {
                // A dash placeholder appears when no time was collected or the largest time is 0.
                tvCarConditionDate.setText(getString(R.string.data_update_date_time, "--"));
            } else {
                timestamp = max;
                tvCarConditionDate.setText(getString(R.string.data_update_date_time, TimaDateUtil.formatTimeShort(timestamp, "MM-dd HH:mm")));
            }
        } else {
            tvCarConditionDate.setText(getString(R.string.data_update_date_time, TimaDateUtil.formatTimeShort(System.currentTimeMillis(), "MM-dd HH:mm")));
        }
    }


    //将拿到的数据通过对应的vin更新数据库
    private void updateDBData(ArrayList<SnapshotItem> list) {
        // Wraps the list in SnapshotDb and stores it as JSON in the data column, the same format
        // that initDB decodes.
        SnapshotDb snapshotDb = new SnapshotDb();
        snapshotDb.setList(list);
        mSnapshot.setData(GsonUtils.toJson(snapshotDb));
        // Creates the row on the first save and overwrites it afterwards; mSnapshot must already
        // exist, which initDB ensures.
        dbManager.insertOrReplace(mSnapshot);
    }

    /**
     * Toggles the tire detail panel and its arrow icon on each click.
     */
    @OnClick(R.id.ll_car_tire_info)
    public void onClick() {
        //tag为false时显示轮胎信息
        if (!tag) {
            llCarTireInfo.setVisibility(View.VISIBLE);
            ivTireSwitch.setImageResource(R.mipmap.cehicle_condition_up);
            tag = true;
            // The scroll is posted so it runs after the newly visible panel has been laid out and
            // can reach its bottom.
            svMain.post(new Runnable() {
                @Override
                public void run() {
                    svMain.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
        } else {
            // Collapsing restores the down arrow and lets the next click expand the panel again.
            llCarTireInfo.setVisibility(View.GONE);
            ivTireSwitch.setImageResource(R.mipmap.cehicle_condition_down);
            tag = false;
        }
    }
}
