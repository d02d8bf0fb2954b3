/*
 * Binds the views of AutoQueryTypeFuelN352pkClassicActivity's layout to the activity's fields and
 * routes clicks on the tire-switch image to the activity's onClick. The constructor finds four
 * door images, four tire-status images, two lists, a container, a scroll view and the title and
 * date views by resource ID in the source view and stores them on the target. The tire-switch view
 * is also kept here so that unbind, which nulls all bound fields and clears the target, can remove
 * its listener. A second unbind throws because the target is already gone.
 */
package com.quarero.jmc.core.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarero.jmc.core.R;
import com.quarero.jmc.core.widget.TimaTitleView;

public class AutoQueryTypeFuelN352pkClassicActivity_ViewBinding<T extends AutoQueryTypeFuelN352pkClassicActivity> implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; the null value is the signal that bindings were
     * already cleared.
     */
    protected T target;

    /**
     * Kept so the listener can be removed in unbind even after the target's ivTireSwitch field has
     * been nulled.
     */
    private View ivTireSwitchView;

    /**
     * UI-thread only. Every lookup is required, so a missing ID or a mismatched view type raises
     * IllegalStateException with the quoted description, leaving any earlier fields assigned.
     */
    @UiThread
    public AutoQueryTypeFuelN352pkClassicActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.myTimaTitleView = Utils.findRequiredViewAsType(source, R.id.my_tima_title_view, "field 'myTimaTitleView'", TimaTitleView.class);
        target.tvCarConditionDate = Utils.findRequiredViewAsType(source, R.id.tv_car_condition_date, "field 'tvCarConditionDate'", TextView.class);
        target.imgBody = Utils.findRequiredViewAsType(source, R.id.img_body, "field 'imgBody'", ImageView.class);
        target.ivRightFrontDoor = Utils.findRequiredViewAsType(source, R.id.iv_right_front_door, "field 'ivRightFrontDoor'", ImageView.class);
        target.ivLeftFrontDoor = Utils.findRequiredViewAsType(source, R.id.iv_left_front_door, "field 'ivLeftFrontDoor'", ImageView.class);
        target.ivRightBackDoor = Utils.findRequiredViewAsType(source, R.id.iv_right_back_door, "field 'ivRightBackDoor'", ImageView.class);
        target.ivLeftBackDoor = Utils.findRequiredViewAsType(source, R.id.iv_left_back_door, "field 'ivLeftBackDoor'", ImageView.class);
        target.ivLbTireStatus = Utils.findRequiredViewAsType(source, R.id.iv_lb_tire_status, "field 'ivLbTireStatus'", ImageView.class);
        target.ivRbTireStatus = Utils.findRequiredViewAsType(source, R.id.iv_rb_tire_status, "field 'ivRbTireStatus'", ImageView.class);
        target.ivLfTireStatus = Utils.findRequiredViewAsType(source, R.id.iv_lf_tire_status, "field 'ivLfTireStatus'", ImageView.class);
        target.ivRfTireStatus = Utils.findRequiredViewAsType(source, R.id.iv_rf_tire_status, "field 'ivRfTireStatus'", ImageView.class);
        target.rvCarInfo = Utils.findRequiredViewAsType(source, R.id.rv_car_info, "field 'rvCarInfo'", RecyclerView.class);
        // Fetched untyped once because this view serves both the ImageView field and the onClick
        // binding; the description mentions both for error reporting.
        View view = Utils.findRequiredView(source, R.id.iv_tire_switch, "field 'ivTireSwitch' and method 'onClick'");
        target.ivTireSwitch = Utils.castView(view, R.id.iv_tire_switch, "field 'ivTireSwitch'", ImageView.class);
        ivTireSwitchView = view;
        // The debouncing listener suppresses a click that arrives while an earlier one is still
        // being handled. Because it captures the final target parameter, it keeps the activity
        // reachable until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.rvCarTireInfo = Utils.findRequiredViewAsType(source, R.id.rv_car_tire_info, "field 'rvCarTireInfo'", RecyclerView.class);
        target.llCarTireInfo = Utils.findRequiredViewAsType(source, R.id.ll_car_tire_info, "field 'llCarTireInfo'", LinearLayout.class);
        target.svMain = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'svMain'", ScrollView.class);
    }

    /**
     * Overrides must call super to release these fields. Throws IllegalStateException if the
     * bindings were already cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.myTimaTitleView = null;
        target.tvCarConditionDate = null;
        target.imgBody = null;
        target.ivRightFrontDoor = null;
        target.ivLeftFrontDoor = null;
        target.ivRightBackDoor = null;
        target.ivLeftBackDoor = null;
        target.ivLbTireStatus = null;
        target.ivRbTireStatus = null;
        target.ivLfTireStatus = null;
        target.ivRfTireStatus = null;
        target.rvCarInfo = null;
        target.ivTireSwitch = null;
        target.rvCarTireInfo = null;
        target.llCarTireInfo = null;
        target.svMain = null;

        // Without this step the view would keep the listener and, through it, the activity.
        ivTireSwitchView.setOnClickListener(null);
        ivTireSwitchView = null;

        // Done last so a repeated unbind stops at the null check instead of redoing the cleanup.
        this.target = null;
    }
}
