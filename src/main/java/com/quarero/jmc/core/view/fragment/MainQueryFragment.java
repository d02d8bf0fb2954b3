/*
 * Shows a vehicle status page whose background image comes from the current series code and whose
 * visible panel (electric, fuel or hybrid) comes from the energy type saved in preferences.
 * showVehicleStatus turns a list of status-code/value pairs into charge strips, percentages, a
 * charging method and time estimate, and an animated total distance, while bindViewSnapShot
 * animates only the distance. Tapping the distance row asks the presenter for a service accounting
 * check, and serviceAccountingSuccess opens a series-specific query screen carrying the snapshot
 * list stored by bindViewSnapShotList. A Timer posts to a Handler so that the fuel or hybrid strip
 * flashes when the fuel level rounds to one step. initData must run before showVehicleStatus,
 * because the panel switch reads vehicleEnergyType.
 */
package com.quarero.jmc.core.view.fragment;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarero.arms.utils.UiUtils;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.component.DaggerMainQueryComponent;
import com.quarero.jmc.core.constant.VehicleEnergyType;
import com.quarero.jmc.core.contract.MainQueryContract;
import com.quarero.jmc.core.model.api.ModelServiceContext;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.model.entity.CarRemoteServiceItem;
import com.quarero.jmc.core.model.entity.ChildrenList;
import com.quarero.jmc.core.model.entity.response.CarSnapshotResponse;
import com.quarero.jmc.core.model.entity.response.ServiceAccountingResponse;
import com.quarero.jmc.core.model.entity.response.VehicleStatusResponse;
import com.quarero.jmc.core.module.MainQueryModule;
import com.quarero.jmc.core.presenter.MainQueryPresenter;
import com.quarero.jmc.core.util.TimaSpUtils;
import com.quarero.jmc.core.view.activity.AutoQueryTypeEVActivity;
import com.quarero.jmc.core.view.activity.AutoQueryTypeFuel330PHEVActivity;
import com.quarero.jmc.core.view.activity.AutoQueryTypeFuelJH476Activity10;
import com.quarero.jmc.core.view.activity.AutoQueryTypeFuelJH476Activity12;
import com.quarero.jmc.core.view.activity.AutoQueryTypeFuelJH476Activity6;
import com.quarero.jmc.core.view.activity.AutoQueryTypeFuelN352pkActivity;
import com.quarero.jmc.core.view.activity.AutoQueryTypeFuelN352pkClassicActivity;
import com.quarero.jmc.core.view.activity.AutoQueryTypeFuelN600Activity;
import com.quarero.jmc.core.view.activity.AutoQueryTypeFuelS350Activity;
import com.quarero.jmc.core.view.common.WEFragment;
import com.quarero.jmc.core.widget.ChargingStrip;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainQueryFragment extends WEFragment<MainQueryPresenter> implements
        MainQueryContract.View {
    @BindView(R.id.rl_distance_state)
    LinearLayout rlDistanceState;
    @BindView(R.id.tv_total_distance)
    TextView tvTotalDistance;
    @BindView(R.id.cp_fuel)
    ChargingStrip chargingStripFuel;
    @BindView(R.id.tv_electric_percent)
    TextView tvElectricPercent;
    @BindView(R.id.cp_electric)
    ChargingStrip chargingStripElectric;
    @BindView(R.id.cp_hybrid)
    ChargingStrip chargingStripHybrid;
    @BindView(R.id.tv_hybrid_percent)
    TextView tvHybridPercent;
    @BindView(R.id.ll_electric_state)
    LinearLayout layoutElectric;
    @BindView(R.id.ll_fuel_state)
    LinearLayout layoutFuel;
    @BindView(R.id.iv_electric_icon)
    ImageView ivElectricIcon;
    @BindView(R.id.tv_electric_charge_time)
    TextView tvElectricChargeTime;
    @BindView(R.id.tv_electric_charge_type)
    TextView tvElectricChargeMethod;
    @BindView(R.id.ll_hybrid_state)
    LinearLayout llHybridState;
    @BindView(R.id.tv_electric_charge_time_prefix)
    TextView tvElectricChargeTimePrefix;
    @BindView(R.id.tv_electric_charge_time_suffix)
    TextView tvElectricChargeTimeSuffix;
    @BindView(R.id.all_car_bg)
    LinearLayout all;
    /**
     * Drives the flashing strip; it is replaced on each turnsAsking call and cancelled when the
     * fuel level changes or the fragment is destroyed.
     */
    private Timer mTimer;
    private String vin;
    /**
     * Set only by initData; if the saved string is none of ELECTRIC, FUEL or HYBRID, it keeps its
     * previous value.
     */
    private VehicleEnergyType vehicleEnergyType;
    /**
     * Holds an enum name from UserContext, compared as a string in both initData and
     * serviceAccountingSuccess.
     */
    private String seriesCode;
    /**
     * Message codes shared between StatusTask and mVsHandler: 0 targets the fuel strip and 1
     * targets the hybrid strip.
     */
    public final static int WHAT_STATE_0 = 0, WHAT_STATE_1 = 1;
    /**
     * Stays null until bindViewSnapShotList is called, and launchActivity sends whatever value it
     * holds at that moment.
     */
    private List<ChildrenList.Children> list = null;

    @OnClick({R.id.rl_distance_state})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_distance_state:
                // The series flag gates the feature; when it is off, a toast is shown and the
                // presenter is never called.
                if (ModelServiceContext.SNAPSHOT) {
                    mPresenter.serviceAccountingCheck(vin, new CarRemoteServiceItem("vquy0"));
                } else {
                    UiUtils.makeText("该车型不支持车况查询服务");
                }
                break;
        }

    }

    public MainQueryFragment() {
    }

    @Override
    protected View initView() {
        // Inflated with no parent and attachToRoot false, so the base fragment decides where the
        // returned view goes.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_vp_query, null, false);
        return view;
    }


    /**
     * Resets every panel to hidden, every strip to zero and the distance to the unknown text, then
     * reloads the preferences, so that values from a previous vehicle do not show while new status
     * is pending.
     */
    public void changeDate(){
        layoutElectric.setVisibility(View.GONE);
        layoutFuel.setVisibility(View.GONE);
        llHybridState.setVisibility(View.GONE);
        chargingStripElectric.setStart(0);
        chargingStripFuel.setStart(0);
        chargingStripHybrid.setStart(0);
        tvTotalDistance.setText(R.string.str_tima_unknown_center);
        initData();
    }

    @Override
    protected void initData() {
        // Reads the vin used by the accounting check and the energy type string that selects the
        // panel.
        vin = TimaSpUtils.getInstance(getContext()).getString("vin");
        String vehicleType = TimaSpUtils.getInstance(getContext()).getString("vehicleEnergyType");

        seriesCode = UserContext.seriesCode.name();
        // Picks the car picture by series name; any series not listed here falls back to the same
        // picture as S350.
        if (seriesCode.equals(UserContext.SeriesCode.BEV.name())) {
            all.setBackgroundResource(R.mipmap.home_car_ev);
        } else if (seriesCode.equals(UserContext.SeriesCode.S350.name())) {
            all.setBackgroundResource(R.mipmap.home_car_n352);
        } else if (seriesCode.equals(UserContext.SeriesCode.N600.name())) {
            all.setBackgroundResource(R.mipmap.home_car_n600);
        } else if (seriesCode.equals(UserContext.SeriesCode.JH476.name())) {
            all.setBackgroundResource(R.mipmap.home_car_jh476);
        } else if (seriesCode.equals(UserContext.SeriesCode.N352_PK.name())) {
            all.setBackgroundResource(R.mipmap.home_car_n352pk);
        } else if (seriesCode.equals(UserContext.SeriesCode.N352_PK_CLASSIC.name())) {
            all.setBackgroundResource(R.mipmap.home_car_n352pk_classic);
        } else if (seriesCode.equals(UserContext.SeriesCode.N330PHEV.name())) {
            all.setBackgroundResource(R.mipmap.home_car_330phev);
        } else {
            all.setBackgroundResource(R.mipmap.home_car_n352);
        }

        // Compared with equals on the stored string, so a null preference value would fail here.
        if (vehicleType.equals("ELECTRIC")) {
            vehicleEnergyType = VehicleEnergyType.ELECTRIC;
        } else if (vehicleType.equals("FUEL")) {
            vehicleEnergyType = VehicleEnergyType.FUEL;
        } else if (vehicleType.equals("HYBRID")) {
            vehicleEnergyType = VehicleEnergyType.HYBRID;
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

    }

    @Override
    public void killMyself() {

    }

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component with a module holding this view; inject then fills
        // mPresenter through MainQueryFragment_MembersInjector.
        DaggerMainQueryComponent
                .builder()
                .appComponent(appComponent)
                .mainQueryModule(new MainQueryModule(this))
                .build()
                .inject(this);
    }

    /**
     * Every query screen gets the snapshot list under the SnapshotList key; the cast is required
     * by the putExtra overload that takes a Serializable.
     */
    public void launchActivity(Class<?> activity) {
        Intent intent = new Intent(getActivity(), activity);
        intent.putExtra("SnapshotList", (Serializable) list);
        startActivity(intent);
    }

    @Override
    public void serviceAccountingSuccess(ServiceAccountingResponse response, CarRemoteServiceItem carRemoteServiceItem) {
        List<ServiceAccountingResponse.ServiceAccounting> sids = response.getSids();

        // A null or empty list shows the accounting message and opens nothing.
        if (sids == null || sids.size() == 0) {
            UiUtils.makeText(getString(R.string.service_accounting));
            return;
        }
        // Each entry whose sid equals the item's code starts a launch, so the screen opened
        // depends only on seriesCode and, for JH476, on the model short code.
        for (ServiceAccountingResponse.ServiceAccounting sid : sids) {
            if (sid.getSid().equals(carRemoteServiceItem.getCode())) {
                switch (seriesCode) {
                    case "BEV":
                        launchActivity(AutoQueryTypeEVActivity.class);
                        break;
                    case "S350":
                        launchActivity(AutoQueryTypeFuelS350Activity.class);
                        break;
                    case "N352_PK":
                        launchActivity(AutoQueryTypeFuelN352pkActivity.class);
                        break;
                    case "N352_PK_CLASSIC":
                        launchActivity(AutoQueryTypeFuelN352pkClassicActivity.class);
                        break;
                    case "N600":
                        launchActivity(AutoQueryTypeFuelN600Activity.class);
                        break;
                    case "JH476":
                        // For JH476 the model short code picks the screen: MT4X2 and any unknown
                        // code open the 6 variant, MT6X4 the 10 variant and MT8X4 the 12 variant.
                        String modelShortCode = UserContext.modelShortCode.name();
                        if ("MT4X2".equals(modelShortCode)) {
                            launchActivity(AutoQueryTypeFuelJH476Activity6.class);
                        } else if ("MT6X4".equals(modelShortCode)) {
                            launchActivity(AutoQueryTypeFuelJH476Activity10.class);
                        } else if ("MT8X4".equals(modelShortCode)) {
                            launchActivity(AutoQueryTypeFuelJH476Activity12.class);
                        } else {
                            launchActivity(AutoQueryTypeFuelJH476Activity6.class);
                        }
                        break;
                    case "N330PHEV":
                        launchActivity(AutoQueryTypeFuel330PHEVActivity.class);
                        break;
                    // Any series name not matched above opens the S350 screen, the same fallback
                    // as the background image in initData.
                    default:
                        launchActivity(AutoQueryTypeFuelS350Activity.class);
                        break;
                }

            }

        }
    }

    /**
     * Only V052 entries are used; the others are ignored and the method does nothing on a null or
     * empty result.
     */
    public void bindViewSnapShot(CarSnapshotResponse response) {
        List<CarSnapshotResponse.Result> results = response.getResult();
        if(results != null && results.size() > 0) {
            for(CarSnapshotResponse.Result info : results) {
                if(info != null && info.getStatusCode() != null && info.getStatusCode().equals("V052")) {
                    // The value is rounded half up to a whole number, for example "1234.5" becomes
                    // 1235 and "1234.4" becomes 1234.
                    BigDecimal bigDecimal = new BigDecimal(info.getStatusVal()).setScale(0, BigDecimal.ROUND_HALF_UP);
                    int totalDistance = bigDecimal.intValue();
                    // Counts linearly from 600 to the rounded distance over two seconds, writing
                    // each integer step into the distance text.
                    final ValueAnimator animator = ValueAnimator.ofInt(600, totalDistance);
                    animator.setDuration(2000);
                    animator.setInterpolator(new LinearInterpolator());
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            Integer integer = (Integer) animator.getAnimatedValue();
                            tvTotalDistance.setText(integer+"");
                        }
                    });
                    animator.start();
                }
            }
        }

    }

    public void bindViewSnapShotList(List<ChildrenList.Children> response) {
        this.list = response;
    }

    public void showVehicleStatus(VehicleStatusResponse response) {
        List<VehicleStatusResponse.VehicleStatus> result = response.getResult();
        if (result != null && result.size() > 0) {
            // Defaults for codes that never appear: soc -1 means no charge level was reported and
            // is later shown as the unknown text, and chargeMethod 0 yields an empty time
            // estimate.
            int chargeType = 0;
            int soc = -1;
            int electric = 0;
            int fuel = 0;
            int chargeMethod = 0;

            for (VehicleStatusResponse.VehicleStatus vehicleStatus : result) {
                String statusCode = vehicleStatus.getStatusCode();
                String statusVal = vehicleStatus.getStatusVal();
                if (statusCode.equalsIgnoreCase("E001")) {
                    //充电状态
                    chargeType = Integer.valueOf(statusVal);
                } else if (statusCode.equalsIgnoreCase("E010")) {
                    //soc
                    float value = Float.valueOf(statusVal);
                    // soc keeps the whole percent, while electric is the 0 to 10 strip step; for
                    // example 57.8 gives soc 57 and electric 5.
                    soc = (int) (value);
                    electric = (int) (value / 10);
                } else if (statusCode.equalsIgnoreCase("V063")) {
                    //充电方式
                    if (statusVal.equals("0")) {
                        chargeMethod = 0;
                    } else if (statusVal.equals("1")) {
                        chargeMethod = 1;
                    } else if (statusVal.equals("2")) {
                        chargeMethod = 2;
                    } else if (statusVal.equals("3")) {
                        chargeMethod = 3;
                    }
                } else if (statusCode.equalsIgnoreCase("V067")) {
                    //剩余油量
                    float value = Float.valueOf(statusVal);
                    // Rounds the value to a strip step from 0 to 10. A value above 0 but below 5
                    // becomes 1 rather than 0, for example 4 gives 1, 55 gives 6, and 123 gives
                    // 12, which is capped to 10. Any value from above 0 up to below 15 ends at 1.
                    fuel = Math.round(value / 10);
                    if ((value > 0) && (fuel == 0)) {
                        fuel = 1;
                    }
                    if (fuel > 10) {
                        fuel = 10;
                    }
                } else if (statusCode.equals("V052")) {
                    BigDecimal bigDecimal = new BigDecimal(statusVal).setScale(0, BigDecimal.ROUND_HALF_UP);
                    int totalDistance = bigDecimal.intValue();
                    final ValueAnimator animator = ValueAnimator.ofInt(600, totalDistance);
                    animator.setDuration(2000);
                    animator.setInterpolator(new LinearInterpolator());
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            Integer integer = (Integer) animator.getAnimatedValue();
                            tvTotalDistance.setText(integer+"");
                        }
                    });
                    animator.start();
                }
            }
            // Last value reported for V063; a value other than 0 to 3 leaves the previous one in
            // place.
            int finalChargeMethod = chargeMethod;
            switch (vehicleEnergyType) {
                case ELECTRIC:
                    layoutElectric.setVisibility(View.VISIBLE);
                    layoutFuel.setVisibility(View.INVISIBLE);
                    llHybridState.setVisibility(View.INVISIBLE);
                    switch (finalChargeMethod) {
                        case 0:
                            tvElectricChargeMethod.setText("保留");
                            break;
                        case 1:
                            tvElectricChargeMethod.setText("快充");
                            break;
                        case 2:
                            tvElectricChargeMethod.setText("慢充(16A)");
                            break;
                        case 3:
                            tvElectricChargeMethod.setText("慢充(32A)");
                            break;
                        default:
                            break;
                    }
                    // 5: charging
                    if (chargeType == 5) {
                        chargingStripElectric.setChargeType(ChargingStrip.ChargeType.CHARGING);
                        ivElectricIcon.setImageResource(R.mipmap.home_icon_battery_charging);
                        // A full battery shows only the full text, hiding the prefix and suffix
                        // around the time.
                        if (soc == 100) {
                            tvElectricChargeTimePrefix.setVisibility(View.INVISIBLE);
                            tvElectricChargeTimeSuffix.setVisibility(View.INVISIBLE);
                            tvElectricChargeTime.setVisibility(View.VISIBLE);
                            tvElectricChargeTime.setText("已充满");
                        } else {
                            // Estimated minutes are the missing share of charge times 150 for
                            // method 1 or 510 for methods 2 and 3. For example soc 50 gives 75
                            // minutes, or 1 hour 15 minutes, on method 1, and 255 minutes, or 4
                            // hours 15 minutes, on methods 2 and 3. Method 0 gives 0 minutes.
                            int temp = 0;
                            switch (finalChargeMethod) {
                                case 1:
                                    temp = (int) ((1 - soc * 1.0f / 100) * 150);
                                    break;
                                case 2:
                                case 3:
                                    temp = (int) ((1 - soc * 1.0f / 100) * 510);
                                    break;
                                default:
                                    break;
                            }
                            int hour = temp / 60;
                            int minute = temp % 60;
                            StringBuilder sbTime = new StringBuilder();
                            // Zero hours or zero minutes are left out of the text, so a 0-minute
                            // estimate produces an empty string.
                            sbTime.append(hour == 0 ? "" : hour + "小时");
                            sbTime.append(minute == 0 ? "" : minute + "分");
                            tvElectricChargeTimePrefix.setVisibility(View.VISIBLE);
                            tvElectricChargeTimeSuffix.setVisibility(View.VISIBLE);
                            tvElectricChargeTime.setVisibility(View.VISIBLE);
                            tvElectricChargeTime.setText(sbTime.toString());
                        }
                    } else {
                        chargingStripElectric.setChargeType(ChargingStrip.ChargeType.NORMAL);
                        // Steps 0 and 1, that is below 20 percent, show the low battery icon.
                        if (electric > 1) {
                            ivElectricIcon.setImageResource(R.mipmap.home_icon_battery_90);
                        } else {
                            ivElectricIcon.setImageResource(R.mipmap.home_icon_battery_low);
                        }
                        tvElectricChargeTimePrefix.setVisibility(View.INVISIBLE);
                        tvElectricChargeTimeSuffix.setVisibility(View.INVISIBLE);
                        tvElectricChargeTime.setVisibility(View.INVISIBLE);
                    }
                    // The step is passed only when it is between 0 and 10; with no charge level
                    // reported it stays 0, which passes.
                    if (electric >= 0 && electric <= 10) {
                        chargingStripElectric.setStart(electric);
                    }
                    // The strip's animation is closed and then restarted on each status update.
                    chargingStripElectric.closeAnimation();
                    chargingStripElectric.startAnimation();
                    if (soc == -1) {
                        tvElectricPercent.setText(R.string.str_tima_unknown_center);
                    } else {
                        tvElectricPercent.setText(soc + "");
                    }
                    break;
                case FUEL:
                    // A fuel step of exactly 1 starts the flashing timer instead of a fixed strip;
                    // any other step cancels a running timer and draws the step directly.
                    if (fuel == 1) {
                        turnsAsking(0);
                    } else {
                        if (mTimer != null) {
                            mTimer.cancel();
                        }
                        chargingStripFuel.closeAnimation();
                        chargingStripFuel.startAnimation();
                        chargingStripFuel.setStart(fuel);
                    }
                    layoutElectric.setVisibility(View.INVISIBLE);
                    layoutFuel.setVisibility(View.VISIBLE);
                    llHybridState.setVisibility(View.INVISIBLE);
                    break;
                case HYBRID:
                    if (soc == -1) {
                        tvHybridPercent.setText(R.string.str_tima_unknown_center);
                    } else {
                        tvHybridPercent.setText(soc + "");
                    }
                    if (fuel == 1) {
                        turnsAsking(1);
                    } else {
                        if (mTimer != null) {
                            mTimer.cancel();
                        }
                        chargingStripHybrid.closeAnimation();
                        chargingStripHybrid.startAnimation();
                        chargingStripHybrid.setStart(fuel);
                    }

                    layoutElectric.setVisibility(View.INVISIBLE);
                    layoutFuel.setVisibility(View.INVISIBLE);
                    llHybridState.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        } else {
            // With no status entries, only the panel for the energy type is shown, and all texts
            // and strips keep their current values.
            switch (vehicleEnergyType) {
                case ELECTRIC:
                    layoutElectric.setVisibility(View.VISIBLE);
                    layoutFuel.setVisibility(View.INVISIBLE);
                    llHybridState.setVisibility(View.INVISIBLE);
                    break;
                case FUEL:
                    layoutElectric.setVisibility(View.INVISIBLE);
                    layoutFuel.setVisibility(View.VISIBLE);
                    llHybridState.setVisibility(View.INVISIBLE);
                    break;
                case HYBRID:
                    layoutElectric.setVisibility(View.INVISIBLE);
                    layoutFuel.setVisibility(View.INVISIBLE);
                    llHybridState.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Cancels any earlier timer before scheduling, so only one flashing task runs at a time. The
     * task first fires after 500 ms and then every 500 ms.
     */
    private void turnsAsking(int tag) {
        if (mTimer != null)
            mTimer.cancel();
        mTimer = new Timer();
        mTimer.scheduleAtFixedRate(new StatusTask(tag, 0, mVsHandler), 500, 500);
    }

    @Override
    public void onDestroy() {
        // The timer is stopped first and pending messages are removed afterwards, so no queued
        // strip update reaches the destroyed views.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mVsHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Created with the Looper of the thread that constructs the fragment, so the strip updates
     * posted from the Timer thread run there and not on the timer thread. The null checks skip
     * updates after the bound views are gone.
     */
    private Handler mVsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case WHAT_STATE_0:
                    int x = msg.arg1;
                    if (chargingStripFuel != null) {
                        chargingStripFuel.closeAnimation();
                        chargingStripFuel.startAnimation();
                        chargingStripFuel.setStart(x);
                    }
                    break;
                case WHAT_STATE_1:
                    int y = msg.arg1;
                    if (chargingStripHybrid != null) {
                        chargingStripHybrid.closeAnimation();
                        chargingStripHybrid.startAnimation();
                        chargingStripHybrid.setStart(y);
                    }
                    break;
            }
        }
    };

    /**
     * Each run sends one message whose arg1 alternates 0, 1, 0, 1 as value goes 1, 2, 3, 4, so the
     * strip flips between steps 0 and 1 every half second.
     */
    private class StatusTask extends TimerTask {
        private int value;
        private Handler mHandler;
        private int mTag = 0;

        public StatusTask(int tag, int value, Handler handler) {
            mHandler = handler;
            this.value = value;
            mTag = tag;
        }

        @Override
        public void run() {
            // A tag other than 0 or 1 leaves what at its default, so the message matches neither
            // case in the handler.
            Message msg = mHandler.obtainMessage();
            if (mTag == 0) {
                msg.what = WHAT_STATE_0;
            } else if (mTag == 1) {
                msg.what = WHAT_STATE_1;
            }
            value = value + 1;
            if (value % 2 == 0) {
                msg.arg1 = 1;
            } else {
                msg.arg1 = 0;
            }
            mHandler.sendMessage(msg);
        }
    }
}
