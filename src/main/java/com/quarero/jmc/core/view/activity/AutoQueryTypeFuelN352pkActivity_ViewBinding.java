/*
 * Binds the views of AutoQueryTypeFuelN352pkActivity's layout to the activity's fields and routes
 * clicks on the tire-switch image to the activity's onClick. The bound views are four door images,
 * four tire-status images, two lists, a scroll view and the title and date views. The constructor
 * looks each one up by resource ID in the source view and assigns it to the target. unbind later
 * nulls those fields, detaches the click listener and clears the target, so each binding instance
 * can be unbound only once.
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

public class AutoQueryTypeFuelN352pkActivity_ViewBinding<T extends AutoQueryTypeFuelN352pkActivity> implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, and that null is what makes a later unbind
     * throw.
     */
    protected T target;

    /**
     * Separate reference kept so unbind can still reach this view to clear its listener after
     * target.ivTireSwitch is nulled.
     */
    private View ivTireSwitchView;

    /**
     * Must be called on the UI thread after the layout is inflated into source. Each lookup is
     * required: a missing ID or a wrong view type throws IllegalStateException with the quoted
     * description, and any fields assigned before the failure stay set.
     */
    @UiThread
    public AutoQueryTypeFuelN352pkActivity_ViewBinding(final T target, View source) {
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
        // Looked up once as a plain View because it feeds both the ImageView field and the click
        // handler.
        View view = Utils.findRequiredView(source, R.id.iv_tire_switch, "field 'ivTireSwitch' and method 'onClick'");
        target.ivTireSwitch = Utils.castView(view, R.id.iv_tire_switch, "field 'ivTireSwitch'", ImageView.class);
        ivTireSwitchView = view;
        // The debouncing listener ignores a click that comes while a previous one is still being
        // handled. It captures the final target parameter, so it holds the activity independently
        // of this.target.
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
     * Overrides must call super. Throws IllegalStateException when called again after a completed
     * unbind.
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

        // Detaching the listener drops the reference to the activity that the anonymous listener
        // captured.
        ivTireSwitchView.setOnClickListener(null);
        ivTireSwitchView = null;

        // Cleared last, so a second call fails at the check above instead of running the cleanup
        // again.
        this.target = null;
    }
}
