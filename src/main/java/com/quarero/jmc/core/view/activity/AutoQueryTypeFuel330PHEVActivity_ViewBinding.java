/*
 * Connects an AutoQueryTypeFuel330PHEVActivity to the views under a given root view. The
 * constructor looks up each view by resource id and writes it into the activity field of the same
 * name, then attaches a click handler to the tire switch image; unbind undoes both. The activity
 * may use these fields only between the constructor and unbind, and unbind may be called just
 * once. The binding's only state is the activity and the clicked view, kept so that unbind knows
 * what to clear.
 */
package com.quarero.jmc.core.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarero.jmc.core.R;
import com.quarero.jmc.core.widget.TimaTitleView;

/**
 * T allows a subclass of the activity to be bound; every field written below is reached through T,
 * so none of them can be private in the activity.
 */
public class AutoQueryTypeFuel330PHEVActivity_ViewBinding<T extends AutoQueryTypeFuel330PHEVActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the tire switch view only so that unbind can detach its click listener; it is set in
     * the constructor and cleared in unbind.
     */
    private View view2131558657;

    @UiThread
    public AutoQueryTypeFuel330PHEVActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, quoting the field string, if the id is missing
        // under source or the view is not of the given class; binding then stops, and the fields
        // after it stay unset.
        target.myTimaTitleView = Utils.findRequiredViewAsType(source, R.id.my_tima_title_view, "field 'myTimaTitleView'", TimaTitleView.class);
        target.tvCarConditionDate = Utils.findRequiredViewAsType(source, R.id.tv_car_condition_date, "field 'tvCarConditionDate'", TextView.class);
        target.imgBody = Utils.findRequiredViewAsType(source, R.id.img_body, "field 'imgBody'", ImageView.class);
        target.ivFrontFarLight = Utils.findRequiredViewAsType(source, R.id.iv_front_far_light, "field 'ivFrontFarLight'", ImageView.class);
        target.ivFrontNearLight = Utils.findRequiredViewAsType(source, R.id.iv_front_near_light, "field 'ivFrontNearLight'", ImageView.class);
        target.ivRightFrontDoor = Utils.findRequiredViewAsType(source, R.id.iv_right_front_door, "field 'ivRightFrontDoor'", ImageView.class);
        target.ivLeftFrontDoor = Utils.findRequiredViewAsType(source, R.id.iv_left_front_door, "field 'ivLeftFrontDoor'", ImageView.class);
        target.ivRightBackDoor = Utils.findRequiredViewAsType(source, R.id.iv_right_back_door, "field 'ivRightBackDoor'", ImageView.class);
        target.ivLeftBackDoor = Utils.findRequiredViewAsType(source, R.id.iv_left_back_door, "field 'ivLeftBackDoor'", ImageView.class);
        target.ivBackDoor = Utils.findRequiredViewAsType(source, R.id.iv_back_door, "field 'ivBackDoor'", ImageView.class);
        target.ivLbTireStatus = Utils.findRequiredViewAsType(source, R.id.iv_lb_tire_status, "field 'ivLbTireStatus'", ImageView.class);
        target.ivRbTireStatus = Utils.findRequiredViewAsType(source, R.id.iv_rb_tire_status, "field 'ivRbTireStatus'", ImageView.class);
        target.ivLfTireStatus = Utils.findRequiredViewAsType(source, R.id.iv_lf_tire_status, "field 'ivLfTireStatus'", ImageView.class);
        target.ivRfTireStatus = Utils.findRequiredViewAsType(source, R.id.iv_rf_tire_status, "field 'ivRfTireStatus'", ImageView.class);
        target.rlCarBg = Utils.findRequiredViewAsType(source, R.id.rl_car_bg, "field 'rlCarBg'", RelativeLayout.class);
        target.rvCarInfo = Utils.findRequiredViewAsType(source, R.id.rv_car_info, "field 'rvCarInfo'", RecyclerView.class);
        // The tire switch is fetched as a plain View because the same object is used twice, cast
        // into the field and given a listener; the description names both uses, so a missing view
        // reports both.
        View view = Utils.findRequiredView(source, R.id.iv_tire_switch, "field 'ivTireSwitch' and method 'onClick'");
        target.ivTireSwitch = Utils.castView(view, R.id.iv_tire_switch, "field 'ivTireSwitch'", ImageView.class);
        view2131558657 = view;
        // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so
        // rapid taps do not call onClick repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view p0 is not passed on, so the activity's no-argument onClick
                // serves only this view.
                target.onClick();
            }
        });
        target.rvCarTireInfo = Utils.findRequiredViewAsType(source, R.id.rv_car_tire_info, "field 'rvCarTireInfo'", RecyclerView.class);
        target.llCarTireInfo = Utils.findRequiredViewAsType(source, R.id.ll_car_tire_info, "field 'llCarTireInfo'", LinearLayout.class);
        target.svMain = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'svMain'", ScrollView.class);
        target.ivSkylight = Utils.findRequiredViewAsType(source, R.id.iv_skylight, "field 'ivSkylight'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Copying this.target into a local and checking it first makes a second unbind throw
        // instead of clearing an activity that is already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Nulling every bound field drops the activity's references to this view tree while the
        // activity object itself may still live.
        target.myTimaTitleView = null;
        target.tvCarConditionDate = null;
        target.imgBody = null;
        target.ivFrontFarLight = null;
        target.ivFrontNearLight = null;
        target.ivRightFrontDoor = null;
        target.ivLeftFrontDoor = null;
        target.ivRightBackDoor = null;
        target.ivLeftBackDoor = null;
        target.ivBackDoor = null;
        target.ivLbTireStatus = null;
        target.ivRbTireStatus = null;
        target.ivLfTireStatus = null;
        target.ivRfTireStatus = null;
        target.rlCarBg = null;
        target.rvCarInfo = null;
        target.ivTireSwitch = null;
        target.rvCarTireInfo = null;
        target.llCarTireInfo = null;
        target.svMain = null;
        target.ivSkylight = null;

        // The anonymous listener holds the final target parameter, so removing it breaks the path
        // from the view back to the activity.
        view2131558657.setOnClickListener(null);
        view2131558657 = null;

        // Clearing target last is what makes the check at the top of unbind fail on a second call.
        this.target = null;
    }
}
