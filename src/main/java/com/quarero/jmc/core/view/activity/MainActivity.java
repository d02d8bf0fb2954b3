/*
 * Runs the home screen for the selected vehicle: it shows the car's series name, status and
 * diagnosis pages, a grid of remote-control buttons and the car's address. On start, and again
 * when a vehicle-change event arrives, it reads the VIN from preferences, loads the user's saved
 * button layout and clears the service flags in ModelServiceContext. It then asks the presenter
 * which services the vehicle model supports. The presenter answers through showModelServicebyVin,
 * which sets those static flags, starts location, snapshot and fault queries, and merges the
 * supported buttons with the saved layout before writing the result back to the local database.
 * Button taps and the address bar pass through a service-accounting check, then either open a
 * screen or ask for a PIN; a PIN returned under request code 1000 triggers the control request.
 */
package com.quarero.jmc.core.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarero.arms.utils.UiUtils;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.app.EventBusTag;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.component.DaggerMainComponent;
import com.quarero.jmc.core.contract.MainContract;
import com.quarero.jmc.core.dao.MyButtonItemsDb;
import com.quarero.jmc.core.dao.MyButtonOrder;
import com.quarero.jmc.core.dao.MyButtonOrderDao;
import com.quarero.jmc.core.dao.MyButtonOrderDbManager;
import com.quarero.jmc.core.model.api.HttpContext;
import com.quarero.jmc.core.model.api.ModelServiceContext;
import com.quarero.jmc.core.model.entity.CarRemoteServiceItem;
import com.quarero.jmc.core.model.entity.ChildrenList;
import com.quarero.jmc.core.model.entity.response.AddressResponse;
import com.quarero.jmc.core.model.entity.response.CarLocation;
import com.quarero.jmc.core.model.entity.response.CarLocationResponse;
import com.quarero.jmc.core.model.entity.response.CarSnapshotResponse;
import com.quarero.jmc.core.model.entity.response.EcuDatasResponse;
import com.quarero.jmc.core.model.entity.response.MessageUnReadCountResponse;
import com.quarero.jmc.core.model.entity.response.ModelServicesResponse;
import com.quarero.jmc.core.model.entity.response.ServiceAccountingResponse;
import com.quarero.jmc.core.model.entity.response.VehicleInfo;
import com.quarero.jmc.core.model.entity.response.VehicleStatusResponse;
import com.quarero.jmc.core.module.MainModule;
import com.quarero.jmc.core.presenter.MainPresenter;
import com.quarero.jmc.core.util.GsonUtils;
import com.quarero.jmc.core.util.RemoteServiceCache;
import com.quarero.jmc.core.util.TimaSpUtils;
import com.quarero.jmc.core.view.adapter.MainViewPagerAdapter;
import com.quarero.jmc.core.view.adapter.MyAdapter;
import com.quarero.jmc.core.view.adapter.MyButtonItem;
import com.quarero.jmc.core.view.common.WEActivity;
import com.quarero.jmc.core.view.fragment.MainDiagnoseFragment;
import com.quarero.jmc.core.view.fragment.MainQueryFragment;
import com.quarero.jmc.core.widget.ObservableScrollView;
import com.quarero.jmc.core.widget.VpSwipeRefreshLayout;
import com.quarero.view.springboard.FavoritesItem;
import com.quarero.view.springboard.MenuView;
import com.quarero.view.springboard.SpringboardView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面Activity.
 */
public class MainActivity extends WEActivity<MainPresenter> implements MainContract.View, SwipeRefreshLayout.OnRefreshListener, SpringboardView.OnItemClickListener {
    private MainViewPagerAdapter mainViewPagerAdapter;
    /**
     * VIN of the current vehicle, read from preferences in initData and re-read on a
     * CHANGE_VEHICLE event; every presenter query here is keyed by it.
     */
    private String vin = null;
    @BindView(R.id.rl_main_title)
    RelativeLayout mTitleView;
    @BindView(R.id.tv_titlebar_title)
    TextView tvSelectCarName;
    @BindView(R.id.ll_scrollview_content)
    LinearLayout mScrollViewContent;
    @BindView(R.id.vp_main_car_case)
    ViewPager vpMainCarCase;
    private MainQueryFragment queryFragment;
    private MainDiagnoseFragment diagnoseFragment;
    @BindView(R.id.sv_main)
    ObservableScrollView mScrollView;
    @BindView(R.id.swipeToLoadLayout)
    VpSwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.iv_titlebar_mine)
    ImageView imgTimaTabbarCar;
    @BindView(R.id.iv_titlebar_msg)
    ImageView imgTimaTabbarMsg;
    @BindView(R.id.iv_titlebar_msg_state)
    ImageView mIvMsgState;
    @BindView(R.id.iv_titlebar_discover)
    ImageView imgTimaTabbarUser;
    @BindView(R.id.rl_main_car_status)
    RelativeLayout mRlCarStatus;
    @BindView(R.id.springboard)
    MenuView menuView;
    private MyAdapter myAdapter;
    /**
     * Buttons the vehicle supports, rebuilt in place by initCarControl; the same list object is
     * handed to the first adapter in initMenuView.
     */
    private ArrayList<MyButtonItem> myButtonItems = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.tv_location_address)
    TextView tvLocationAddress;
    @BindView(R.id.ll_location_address)
    RelativeLayout relLocationAddress;
    /**
     * Comes from the launching intent or from getDefaultVehicle, and is passed on to MyActivity.
     */
    private VehicleInfo vehicleInfo;
    /**
     * Starts empty, is replaced by each location response and receives the geocoded address in
     * showAddress; CarLocationActivity is opened with this object.
     */
    private CarLocation carLocation;
    /**
     * The user's saved button layout, decoded from the stored JSON; it may hold folder items whose
     * children sit in their menu list. It stays untouched when no saved row exists.
     */
    private ArrayList<MyButtonItem> myButtonItems2;
    /**
     * Static, so the result of the last lookup in getMyButtonItem2 outlives this instance and can
     * be read through the class; initCarControl uses it to choose between merging and inserting.
     */
    public static boolean hasMyButtonOrders = false;
    /**
     * The database row behind the saved layout: found in getMyButtonItem2, or created and inserted
     * in initCarControl, and updated in place after a merge.
     */
    public static MyButtonOrder myButtonOrder;
    private MyButtonOrderDbManager myButtonOrderDbManager;
    /**
     * Together with username and vin, this forms the key of the saved layout row, so each server
     * environment, user and vehicle has its own layout.
     */
    private String baseUrl = null;
    private String username = null;

    @OnClick({R.id.iv_titlebar_mine, R.id.iv_titlebar_home, R.id.rl_titlebar_msg, R.id.iv_titlebar_discover, R.id.ll_location_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titlebar_mine:
                Intent myIntent = new Intent(this, MyActivity.class);
                myIntent.putExtra("VehicleInfo", vehicleInfo);
                startActivity(myIntent);
                break;
            case R.id.iv_titlebar_home:
                break;
            case R.id.rl_titlebar_msg:
                Intent msgIntent = new Intent(this, MessageCenterActivity.class);
                startActivity(msgIntent);
                break;
            case R.id.iv_titlebar_discover:
                Intent discoverIntent = new Intent(this, DiscoverActivity.class);
                startActivity(discoverIntent);
                break;
            case R.id.ll_location_address:
                // The LOCATION flag is set only by showModelServicebyVin, so until the service
                // list arrives, and after resetData, the address bar only shows a message.
                if (!ModelServiceContext.LOCATION) {
                    showMessage("该车型不支持位置服务");
                    return;
                }
                // Location goes through the same accounting check as the control buttons;
                // serviceAccountingSuccess recognises this code and opens the map screen instead
                // of asking for a PIN.
                mPresenter.serviceAccountingCheck(vin, new CarRemoteServiceItem("vsec0002"));
                break;
            default:
                break;
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Injection must run before initData, because initData calls mPresenter.
        DaggerMainComponent.builder().appComponent(appComponent).mainModule(new MainModule(this)).build().inject(this);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_main, null, false);
    }

    @Override
    protected void initData(Bundle bundle) {
        // The VIN comes from preferences, not from the intent, so it matches what the
        // vehicle-change flow writes before it posts CHANGE_VEHICLE.
        vin = TimaSpUtils.getInstance(this).getString("vin");
        vehicleInfo = (VehicleInfo) getIntent().getSerializableExtra("VehicleInfo");
        if (vehicleInfo != null) {
            String selectCarSerial;
            selectCarSerial = vehicleInfo.getVehicleVo().getModelInfo().getSeriesName();
            tvSelectCarName.setText(selectCarSerial);
        }
        // Clears the static service flags before the new service list is fetched, so flags left by
        // an earlier vehicle or session cannot enable features this one lacks.
        resetData();
        // The manager has to exist before getMyButtonItem2 runs its query on the next lines.
        myButtonOrderDbManager = new MyButtonOrderDbManager();
        carLocation = new CarLocation();

        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The saved layout has to be loaded before getModelServicebyVin, because initCarControl,
        // reached from that response, merges against myButtonItems2 and hasMyButtonOrders.
        getMyButtonItem2();
        // The fragments are built before any presenter request, because the result callbacks write
        // straight into queryFragment and diagnoseFragment.
        initCarViewPager();
        initMenuView();
        mPresenter.getModelServicebyVin(vin);
        mPresenter.getMessageUnReadCount(0);
        // MQTT
        mPresenter.bindToMqttServer(this);

    }

    /**
     * Looks up the saved layout row matching the current environment, user and VIN, and takes the
     * first match when there are several. It sets the static flag to match, and when a row exists
     * it decodes the stored JSON into myButtonItems2. When no row exists, myButtonItems2 keeps
     * whatever it held before.
     */
    public void getMyButtonItem2() {
        baseUrl = HttpContext.baseUrl;
        username = TimaSpUtils.getInstance(this).getString("username");
        List<MyButtonOrder> myButtonOrdersDb = myButtonOrderDbManager.getQueryBuilder().where(MyButtonOrderDao.Properties.Env.eq(baseUrl)).where(MyButtonOrderDao.Properties.Username.eq(username)).where(MyButtonOrderDao.Properties.Vin.eq(vin)).list();
        if (myButtonOrdersDb != null && myButtonOrdersDb.size() > 0) {
            hasMyButtonOrders = true;
            myButtonOrder = myButtonOrdersDb.get(0);
            MyButtonItemsDb myButtonItemsDb = GsonUtils.fromJson(myButtonOrder.getData(), MyButtonItemsDb.class);
            myButtonItems2 = myButtonItemsDb.getList();
        } else {
            hasMyButtonOrders = false;
        }
    }

    /**
     * <p>方法描述: 初始话ViewPager相关</p>
     */
    private void initCarViewPager() {
        queryFragment = new MainQueryFragment();
        diagnoseFragment = new MainDiagnoseFragment();
        fragments.add(queryFragment);
        fragments.add(diagnoseFragment);
        // The page order, status first and diagnosis second, is fixed by the order of the
        // fragments list.
        mainViewPagerAdapter = new MainViewPagerAdapter(getSupportFragmentManager(), fragments);
        vpMainCarCase.setAdapter(mainViewPagerAdapter);
    }

    private void initMenuView() {
        menuView.setFocusable(false);
        // The menu first shows the still-empty supported list; initCarControl later replaces this
        // adapter once the service list has arrived.
        myAdapter = new MyAdapter(myButtonItems);
        menuView.setAdapter(myAdapter);
        menuView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(FavoritesItem item, int folderPosition, int position) {
        MyButtonItem myButtonItem = (MyButtonItem) item;
        if (myButtonItem.getOp() == null || myButtonItem.getOpType() == null) {
            myButtonItem = setButtonItem(myButtonItem);
        }
        CarRemoteServiceItem carRemoteServiceItem = new CarRemoteServiceItem(myButtonItem.getActionName(), myButtonItem.getCode(), myButtonItem.getOpType(), myButtonItem.getOp());
        if (carRemoteServiceItem.getName().equals("远程空调")) {
            Intent airTemperatureIntent = new Intent(this, AirTemperatureControlActivity.class);
            airTemperatureIntent.putExtra("item", carRemoteServiceItem);
            mPresenter.launchActivity(airTemperatureIntent);
        } else if (carRemoteServiceItem.getName().equals("车窗控制")) {
            Intent windowControlIntent = new Intent(this, CarWindowControlActivity.class);
            windowControlIntent.putExtra("item", carRemoteServiceItem);
            mPresenter.launchActivity(windowControlIntent);
        } else {
            mPresenter.serviceAccountingCheck(vin, carRemoteServiceItem);
        }
    }

    /**
     * Fills op type, op, service code and action id from a fixed table keyed by the Chinese action
     * name, mutating and returning the same object. A name outside the table leaves the item
     * unchanged, so its op and opType stay null when the control item is built.
     */
    private MyButtonItem setButtonItem(MyButtonItem myButtonItem){
        String actionName = myButtonItem.getActionName();
        if (actionName.equals("远程上锁")) {
            myButtonItem.setOpType("LOCK");
            myButtonItem.setOp("OPEN");
            myButtonItem.setCode("vctl0001");
            myButtonItem.setActionId("0");
        } else if (actionName.equals("远程解锁")) {
            myButtonItem.setOpType("LOCK");
            myButtonItem.setOp("CLOSE");
            myButtonItem.setCode("vctl0002");
            myButtonItem.setActionId("1");
        } else if (actionName.equals("远程寻车")) {
            myButtonItem.setOpType("FIND_VEHICLE");
            myButtonItem.setOp("OPEN");
            myButtonItem.setCode("vctl0005");
            myButtonItem.setActionId("2");
        } else if (actionName.equals("发动机启动")) {
            myButtonItem.setOpType("ENGINE");
            myButtonItem.setOp("OPEN");
            myButtonItem.setCode("vctl0006");
            myButtonItem.setActionId("3");
        } else if (actionName.equals("发动机关闭")) {
            myButtonItem.setOpType("ENGINE");
            myButtonItem.setOp("CLOSE");
            myButtonItem.setCode("vctl0007");
            myButtonItem.setActionId("4");
        } else if (actionName.equals("后备箱开")) {
            myButtonItem.setOpType("TRUNK");
            myButtonItem.setOp("OPEN");
            myButtonItem.setCode("vctl0004");
            myButtonItem.setActionId("7");
        } else if (actionName.equals("后备箱关")) {
            myButtonItem.setOpType("TRUNK");
            myButtonItem.setOp("CLOSE");
            myButtonItem.setCode("vctl0003");
            myButtonItem.setActionId("8");
        } else if (actionName.equals("近光灯开")) {
            myButtonItem.setOpType("DIPPED_HEADLIGHT");
            myButtonItem.setOp("OPEN");
            myButtonItem.setCode("vctl0013");
            myButtonItem.setActionId("9");
        } else if (actionName.equals("近光灯关")) {
            myButtonItem.setOpType("DIPPED_HEADLIGHT");
            myButtonItem.setOp("CLOSE");
            myButtonItem.setCode("vctl0014");
            myButtonItem.setActionId("10");
        }
        return myButtonItem;
    }
    /**
     * <p>方法描述: 用户消息是否有未读消息判断</p>
     */
    @Override
    public void setMessageUnReadCountIcon(MessageUnReadCountResponse response) {
        // Any positive count shows the unread dot; INVISIBLE rather than GONE keeps the icon's
        // layout space.
        if (response.getCount() > 0) {
            mIvMsgState.setVisibility(View.VISIBLE);
        } else {
            mIvMsgState.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * <p>方法描述: 查询车辆基本信息</p>
     */
    @Override
    public void getCarSnapshotResult(CarSnapshotResponse response) {
        // This result ends a pull-to-refresh, so the spinner is stopped here whether or not data
        // came back.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        
        if (response != null) {
            queryFragment.bindViewSnapShot(response);
        }
    }

    @Override
    public void getVehicleDTCData(EcuDatasResponse ecuDatasResponse) {
        diagnoseFragment.bindViewDtcSnapShot(ecuDatasResponse);
    }

    @Override
    public void getDefaultVehicle(VehicleInfo response) {
        this.vehicleInfo = response;
        tvSelectCarName.setText(vehicleInfo.getVehicleVo().getModelInfo().getSeriesName());
        queryFragment.changeDate();
        diagnoseFragment.changeDate();
    }


    @Override
    public void showModelServicebyVin(ModelServicesResponse modelServicesResponse) {
        List<ChildrenList> childrenLists = modelServicesResponse.getModelServices();
        if (childrenLists != null) {
            for (ChildrenList childrenList : childrenLists) {
                if (childrenList != null) {
                    if (childrenList.getCode().equals("vctl0")) {
                        initCarControl(childrenList);
                    }
                    if (childrenList.getCode().equals("vscu0")) {
                        if (childrenList.getChildrenList() != null) {
                            List<ChildrenList.Children> childrens = childrenList.getChildrenList();
                            for (ChildrenList.Children children : childrens) {
                                if (children.getCode().equals("vsec0002")) {
                                    ModelServiceContext.LOCATION = true;
                                    mPresenter.getVehicleLocation(vin);
                                }
                                if (children.getCode().equals("vsec0001")) {
                                    ModelServiceContext.EFENCE = true;
                                }
                            }
                        }
                    }
                    if (childrenList.getCode().equals("vdig0")) {
                        // 故障信息查询
                        ModelServiceContext.DTC = true;
                        // The two empty strings are passed as given; the fault list then arrives
                        // in getVehicleDTCData.
                        mPresenter.getVehicleDTCData(vin, "", "");
                        if (childrenList.getChildrenList() != null) {
                            diagnoseFragment.bindViewDtcList(childrenList.getChildrenList());
                        }
                    }
                    if (childrenList.getCode().equals("vquy0")) {
                        // 车辆数据查询
                        ModelServiceContext.SNAPSHOT = true;
                        // Electric vehicles use the polling snapshot call with their own item
                        // list; any other energy type gets the plain snapshot call. The energy
                        // type is read from preferences, not from vehicleInfo.
                        if (TimaSpUtils.getInstance(this).getString("vehicleEnergyType").equals("ELECTRIC")) {
                            mPresenter.getVehicleAllSnapshotByTurnsAsking(vin, "V063,E001,E010");
                        }else {
                            mPresenter.getVehicleAllSnapshot(vin, "V067,V052,E010");
                        }

                        if (childrenList.getChildrenList() != null) {
                            queryFragment.bindViewSnapShotList(childrenList.getChildrenList());
                        }
                    }
                    if (childrenList.getCode().equals("vset0")) {
                        if (childrenList.getChildrenList() != null) {
                            List<ChildrenList.Children> childrens = childrenList.getChildrenList();
                            for (ChildrenList.Children children : childrens) {
                                if (children.getCode().equals("vset0000")) {
                                    ModelServiceContext.HOT = true;
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    @Override
    public void getVehicleLocation(CarLocationResponse response) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            onRefreshAllSnapshot();
        }
        if (response != null) {
            carLocation = response.getLocation();
            if (carLocation == null) {
                UiUtils.makeText("无车辆位置信息");
            } else {
                Log.e(TAG, "location:" + carLocation.toString());
                mPresenter.geoToAddress(carLocation.getLatitude(), carLocation.getLongitude());
            }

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
        // Request code 1000 is the code onActivityResult waits for to read the returned item and
        // PIN.
        startActivityForResult(intent, 1000);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with unregister in onDestroy, so events are delivered only while
        // this activity exists; is_login is set here and cleared in onDestroy and exit.
        EventBus.getDefault().register(this);
        TimaSpUtils.getInstance(this).putBoolean("is_login", true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        TimaSpUtils.getInstance(this).putBoolean("is_login", false);
    }

    /**
     * <p>方法描述: 用于接收推送过来的消息.</p>
     */
    public void onEventMainThread(EventBusTag event) {
        if (event.getTag().equals("CHANGE_VEHICLE")) {
            tvSelectCarName.setText(event.getMessage());
            vin = TimaSpUtils.getInstance(this).getString("vin");
            // 刷新控车标签状态
            getMyButtonItem2();
            resetData();
            mPresenter.getVehiclesByToken();
            mPresenter.getModelServicebyVin(vin);
            mPresenter.getMessageUnReadCount(0);
        } else if (event.getTag().equals("MESSAGE_UNREAD_COUNT")) {
            mPresenter.getMessageUnReadCount(0);
        } else if (event.getTag().equals("CHANGE_ADDRESS")) {
            String mAddress = event.getMessage();
            tvLocationAddress.setText(mAddress);
        }

    }

    /**
     * Shows the unknown-address text and clears every service flag; showModelServicebyVin turns
     * back on only the flags the current vehicle supports.
     */
    private void resetData() {
        tvLocationAddress.setText(R.string.str_tima_unknown_center);
        ModelServiceContext.HOT = false;
        ModelServiceContext.EFENCE = false;
        ModelServiceContext.LOCATION = false;
        ModelServiceContext.SNAPSHOT = false;
        ModelServiceContext.DTC = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs only when the PIN screen returns RESULT_OK with code 1000. The control request is
        // sent only if the returned item has a non-empty op and opType and the PIN is non-empty;
        // otherwise nothing is sent and nothing is shown.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    CarRemoteServiceItem carRemoteServiceItem = (CarRemoteServiceItem) data.getSerializableExtra("data");
                    String pin = data.getStringExtra("pin");
                    if (carRemoteServiceItem != null && !TextUtils.isEmpty(carRemoteServiceItem.getOp())
                            && !TextUtils.isEmpty(carRemoteServiceItem.getOpType()) && !TextUtils.isEmpty(pin)) {
                        mPresenter.requestControl(pin, vin, carRemoteServiceItem.getOpType(), carRemoteServiceItem.getOp());
                    }
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void showAddress(AddressResponse addressResponse) {
        if (addressResponse.getReverseGeocodedLocation() != null) {
            String mAddress = addressResponse.getReverseGeocodedLocation().getAddress();
            if (TextUtils.isEmpty(mAddress)) {
                mAddress = getString(R.string.str_tima_unknown_center);
            }
            tvLocationAddress.setText(mAddress);
            carLocation.setAddress(mAddress);
        } else {
            tvLocationAddress.setText(R.string.str_tima_unknown_center);
            carLocation.setAddress("");
        }
    }

    @Override
    public void showVehicleStatus(VehicleStatusResponse vehicleStatusResponse) {
        // Vehicle status can also end a refresh, so it stops the spinner just as the snapshot
        // callback does.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (vehicleStatusResponse != null) {
            queryFragment.showVehicleStatus(vehicleStatusResponse);
        }
    }

    @Override
    public void serviceAccountingSuccess(ServiceAccountingResponse serviceAccountingResponse, CarRemoteServiceItem item) {
        List<ServiceAccountingResponse.ServiceAccounting> response = serviceAccountingResponse.getSids();
        if (response == null || response.size() == 0) {
            UiUtils.makeText(getString(R.string.service_accounting));
            return;
        }

        for (ServiceAccountingResponse.ServiceAccounting serviceAccounting : response) {
            if (serviceAccounting.getSid().equals(item.getCode())) {
                if ("vsec0002".equals(item.getCode())) {
                    Intent intent = new Intent(this, CarLocationActivity.class);
                    intent.putExtra("CarLocation", carLocation);
                    startActivity(intent);
                } else {
                    mPresenter.inputPinCode(this, item);
                }
                break;
            }
        }
    }


    @Override
    public void onRefresh() {
        if (ModelServiceContext.LOCATION) {
            mPresenter.getVehicleLocation(vin);
        } else {

            onRefreshAllSnapshot();
        }
    }

    /**
     * The last step of a refresh. With snapshot support it asks for data, and the spinner stops in
     * the result callback. Without it, the spinner is stopped here, since no callback would arrive
     * to stop it.
     */
    private void onRefreshAllSnapshot() {
        if (ModelServiceContext.SNAPSHOT) {
            if (TimaSpUtils.getInstance(this).getString("vehicleEnergyType").equals("ELECTRIC")){
                mPresenter.getVehicleAllSnapshot(vin, "V052,V063,E001,E010");
            }else {
                mPresenter.getVehicleAllSnapshot(vin, "V067,V052,E010");
            }
        } else {
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Rebuilds the supported list by matching each child service code against the cached button
     * templates. Each match adds that template object itself, so one code matching two templates
     * adds both. If a saved layout exists, the two lists are reconciled and the layout is updated
     * only when something changed. If none exists, a new row holding the supported list is
     * inserted. Either way, the menu gets a new adapter.
     */
    private void initCarControl(ChildrenList childrenList) {
        myButtonItems.clear();
        if (childrenList.getChildrenList() != null) {
            List<ChildrenList.Children> childrens = childrenList.getChildrenList();
            for (ChildrenList.Children children : childrens) {
                for (MyButtonItem itemButton : RemoteServiceCache.getRemoteServiceButtons()) {
                    if (children.getCode().equals(itemButton.getCode())) {
                        myButtonItems.add(itemButton);
                    }
                }
            }
        }
        boolean isItemChange = false;
        boolean isItemChange2 = false;
        if (hasMyButtonOrders) {

            // The merge runs only when both lists are non-empty; an empty supported list leaves
            // the saved layout unchanged, and it is still shown.
            if (myButtonItems != null && myButtonItems.size() > 0 && myButtonItems2 != null && myButtonItems2.size() > 0) {
                // Add supported buttons missing from the saved layout
                for (int i = 0; i < myButtonItems.size(); i++) {
                    boolean isHasItem = false;
                    String action = myButtonItems.get(i).getActionName();
                    for (int j = 0; j < myButtonItems2.size(); j++) {
                        if (!myButtonItems2.get(j).isFolder() && myButtonItems2.get(j).getActionName().equals(action)) {
                            isHasItem = true;
                            break;
                        } else if (myButtonItems2.get(j).isFolder()) {
                            List<MyButtonItem> list = myButtonItems2.get(j).getMenuList();
                            for (int k = 0; k < list.size(); k++) {
                                if (list.get(k).getActionName().equals(action)) {
                                    isHasItem = true;
                                    break;
                                }
                            }
                            if (isHasItem) {
                                break;
                            }
                        }
                    }
                    if (!isHasItem) {
                        isItemChange = true;
                        myButtonItems2.add(myButtonItems.get(i));
                    }
                }

                // Drop saved buttons the vehicle no longer supports
                for (int i = 0; i < myButtonItems2.size(); i++) {
                    // Top-level buttons are matched by action name against the supported list; the
                    // null check keeps a nameless item from throwing and makes it count as
                    // unsupported.
                    if (!myButtonItems2.get(i).isFolder()) {
                        boolean isHasItem2 = false;
                        String action = myButtonItems2.get(i).getActionName();
                        for (int j = 0; j < myButtonItems.size(); j++) {
                            if (action != null && action.equals(myButtonItems.get(j).getActionName())) {
                                isHasItem2 = true;
                                break;
                            }
                        }
                        if (!isHasItem2) {
                            isItemChange2 = true;
                            // The list shrinks here, so the loop index steps back.
                            myButtonItems2.remove(i);
                            i--;
                        }
                    } else {
                        // An unsupported child inside a folder is handled by folder size. With
                        // more than two children, the child is removed; if it was the one with a
                        // null code, the next first child's code, op and opType move onto the
                        // folder and are cleared on that child. With exactly two, the folder takes
                        // a remaining child's fields and its menu list is set to null. Otherwise
                        // the folder itself is removed.
                        List<MyButtonItem> list = myButtonItems2.get(i).getMenuList();
                        if (list != null && list.size() > 0) {
                            for (int j = 0; j < list.size(); j++) {
                                boolean isHasItem2 = false;
                                String action = list.get(j).getActionName();
                                for (int k = 0; k < myButtonItems.size(); k++) {
                                    if (action != null && action.equals(myButtonItems.get(k).getActionName())) {
                                        isHasItem2 = true;
                                        break;
                                    }
                                }
                                if (!isHasItem2) {
                                    isItemChange2 = true;
                                    if (myButtonItems2.get(i).getMenuList() != null && myButtonItems2.get(i).getMenuList().size() > 2) {
                                        if (myButtonItems2.get(i).getMenuList().get(j).getCode() == null) {
                                            myButtonItems2.get(i).getMenuList().remove(j);
                                            myButtonItems2.get(i).setCode(myButtonItems2.get(i).getMenuList().get(0).getCode());
                                            myButtonItems2.get(i).setOp(myButtonItems2.get(i).getMenuList().get(0).getOp());
                                            myButtonItems2.get(i).setOpType(myButtonItems2.get(i).getMenuList().get(0).getOpType());
                                            myButtonItems2.get(i).getMenuList().get(0).setCode(null);
                                            myButtonItems2.get(i).getMenuList().get(0).setOp(null);
                                            myButtonItems2.get(i).getMenuList().get(0).setOpType(null);
                                        } else {
                                            myButtonItems2.get(i).getMenuList().remove(j);
                                        }
                                        // Removing at j shifts the later children down one place,
                                        // so j steps back to check the child that moved into that
                                        // slot.
                                        j--;
                                    } else if (myButtonItems2.get(i).getMenuList() != null && myButtonItems2.get(i).getMenuList().size() == 2) {
                                        if (myButtonItems2.get(i).getMenuList().get(j).getCode() == null) {
                                            myButtonItems2.get(i).getMenuList().remove(j);
                                            myButtonItems2.get(i).setActionId(myButtonItems2.get(i).getMenuList().get(0).getActionId());
                                            myButtonItems2.get(i).setActionName(myButtonItems2.get(i).getMenuList().get(0).getActionName());
                                            myButtonItems2.get(i).setCode(myButtonItems2.get(i).getMenuList().get(0).getCode());
                                            myButtonItems2.get(i).setOp(myButtonItems2.get(i).getMenuList().get(0).getOp());
                                            myButtonItems2.get(i).setOpType(myButtonItems2.get(i).getMenuList().get(0).getOpType());

                                        } else {
                                            myButtonItems2.get(i).setActionId(myButtonItems2.get(i).getMenuList().get(j).getActionId());
                                            myButtonItems2.get(i).setActionName(myButtonItems2.get(i).getMenuList().get(j).getActionName());
                                        }
                                        myButtonItems2.get(i).setMenuList(null);
                                    } else {
                                        myButtonItems2.remove(i);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (isItemChange || isItemChange2) {
                MyButtonItemsDb myButtonItemsDb = new MyButtonItemsDb();
                myButtonItemsDb.setList(myButtonItems2);
                // The whole merged layout is written back as JSON, wrapped in MyButtonItemsDb as
                // getMyButtonItem2 expects to read it.
                myButtonOrder.setData(GsonUtils.toJson(myButtonItemsDb));
                myButtonOrderDbManager.update(myButtonOrder);
            }
            myAdapter = new MyAdapter(myButtonItems2);
        } else {
            // The first visit for this environment, user and VIN stores the supported list as the
            // starting layout. The static fields now point to the new row, but hasMyButtonOrders
            // stays false until getMyButtonItem2 runs again.
            myButtonOrder = new MyButtonOrder();
            myButtonOrder.setEnv(baseUrl);
            myButtonOrder.setUsername(username);
            myButtonOrder.setVin(vin);
            MyButtonItemsDb myButtonItemsDb = new MyButtonItemsDb();
            myButtonItemsDb.setList(myButtonItems);
            myButtonOrder.setData(GsonUtils.toJson(myButtonItemsDb));
            myButtonOrderDbManager.insert(myButtonOrder);
            myAdapter = new MyAdapter(myButtonItems);
        }
        menuView.setAdapter(myAdapter);

    }

    /**
     * Time of the last back press that showed the exit hint; it starts at zero, so the first press
     * always shows the hint.
     */
    private long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first, non-repeating back event is handled here, so holding the key cannot
        // trigger the quit branch; other keys keep their default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            exit();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void exit() {
        // Quitting needs a second press within 2000 ms. Example: from the zero start, a press at
        // 10000 ms gives 10000 > 2000, so the hint shows and 10000 is stored; a press at 11500 ms
        // gives 1500, so the app clears is_login, finishes and ends the process.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            UiUtils.makeText("再按一次退出应用");
            mExitTime = System.currentTimeMillis();
        } else {
            TimaSpUtils.getInstance(this).putBoolean("is_login", false);
            finish();
            System.exit(0);
        }
    }
}
