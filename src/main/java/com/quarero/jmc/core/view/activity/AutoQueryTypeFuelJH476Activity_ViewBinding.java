/*
 * Binds the views of AutoQueryTypeFuelJH476Activity's layout to the activity's fields and routes
 * clicks on the tire-switch image to the activity's onClick, using Butter Knife's Utils lookups
 * against a source view. The constructor finds each view once by resource ID and writes it into
 * the target. It keeps the tire-switch view in a field of its own so that its listener can be
 * removed later. unbind reverses all of this by nulling every bound field, detaching the listener
 * and dropping the target, after which a second unbind throws. Every lookup is required, so the
 * binding can only be built once the source already holds the inflated layout.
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

public class AutoQueryTypeFuelJH476Activity_ViewBinding<T extends AutoQueryTypeFuelJH476Activity> implements Unbinder {
    /**
     * Activity that receives the bindings; it is non-null from construction until unbind, and a
     * null value afterwards marks that unbinding has already happened.
     */
    protected T target;

    /**
     * Kept apart from target.ivTireSwitch because unbind still has to detach this view's listener
     * after it has set that target field to null.
     */
    private View ivTireSwitchView;

    /**
     * Must run on the UI thread. If an ID is absent from source or its view has a different type,
     * Butter Knife throws IllegalStateException using the quoted field description, and any fields
     * assigned before the failure stay set.
     */
    @UiThread
    public AutoQueryTypeFuelJH476Activity_ViewBinding(final T target, View source) {
        this.target = target;

        target.myTimaTitleView = Utils.findRequiredViewAsType(source, R.id.my_tima_title_view, "field 'myTimaTitleView'", TimaTitleView.class);
        target.tvCarConditionDate = Utils.findRequiredViewAsType(source, R.id.tv_car_condition_date, "field 'tvCarConditionDate'", TextView.class);
        target.imgBody = Utils.findRequiredViewAsType(source, R.id.img_body, "field 'imgBody'", ImageView.class);
        target.ivFrontFarLight = Utils.findRequiredViewAsType(source, R.id.iv_front_far_light, "field 'ivFrontFarLight'", ImageView.class);
        target.ivFrontNearLight = Utils.findRequiredViewAsType(source, R.id.iv_front_near_light, "field 'ivFrontNearLight'", ImageView.class);
        target.ivRightFrontDoor = Utils.findRequiredViewAsType(source, R.id.iv_right_front_door, "field 'ivRightFrontDoor'", ImageView.class);
        target.ivLeftFrontDoor = Utils.findRequiredViewAsType(source, R.id.iv_left_front_door, "field 'ivLeftFrontDoor'", ImageView.class);
        target.ivLeftFrontLight = Utils.findRequiredViewAsType(source, R.id.iv_left_front_light, "field 'ivLeftFrontLight'", ImageView.class);
        target.ivRightFrontLight = Utils.findRequiredViewAsType(source, R.id.iv_right_front_light, "field 'ivRightFrontLight'", ImageView.class);
        target.rlCarBg = Utils.findRequiredViewAsType(source, R.id.rl_car_bg, "field 'rlCarBg'", RelativeLayout.class);
        target.rvCarInfo = Utils.findRequiredViewAsType(source, R.id.rv_car_info, "field 'rvCarInfo'", RecyclerView.class);
        // The view is fetched untyped first because it backs two bindings, the ImageView field and
        // the click handler, and the description names both so an error points at either one.
        View view = Utils.findRequiredView(source, R.id.iv_tire_switch, "field 'ivTireSwitch' and method 'onClick'");
        target.ivTireSwitch = Utils.castView(view, R.id.iv_tire_switch, "field 'ivTireSwitch'", ImageView.class);
        ivTireSwitchView = view;
        // DebouncingOnClickListener drops a second click that arrives while an earlier one is
        // still being handled, so a quick double tap runs onClick once. The anonymous class
        // captures the final target parameter, not this.target, so it keeps reaching the activity
        // even after unbind nulls the field, which is why unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.rvCarTireInfo = Utils.findRequiredViewAsType(source, R.id.rv_car_tire_info, "field 'rvCarTireInfo'", RecyclerView.class);
        target.llCarTireInfo = Utils.findRequiredViewAsType(source, R.id.ll_car_tire_info, "field 'llCarTireInfo'", LinearLayout.class);
        target.svMain = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'svMain'", ScrollView.class);
        // Twelve tire-status images with IDs numbered 1 to 12; each lookup stands alone, so the
        // order of these assignments does not matter.
        target.iv1TireStatus = Utils.findRequiredViewAsType(source, R.id.iv_1_tire_status, "field 'iv1TireStatus'", ImageView.class);
        target.iv2TireStatus = Utils.findRequiredViewAsType(source, R.id.iv_2_tire_status, "field 'iv2TireStatus'", ImageView.class);
        target.iv3TireStatus = Utils.findRequiredViewAsType(source, R.id.iv_3_tire_status, "field 'iv3TireStatus'", ImageView.class);
        target.iv4TireStatus = Utils.findRequiredViewAsType(source, R.id.iv_4_tire_status, "field 'iv4TireStatus'", ImageView.class);
        target.iv5TireStatus = Utils.findRequiredViewAsType(source, R.id.iv_5_tire_status, "field 'iv5TireStatus'", ImageView.class);
        target.iv7TireStatus = Utils.findRequiredViewAsType(source, R.id.iv_7_tire_status, "field 'iv7TireStatus'", ImageView.class);
        target.iv6TireStatus = Utils.findRequiredViewAsType(source, R.id.iv_6_tire_status, "field 'iv6TireStatus'", ImageView.class);
        target.iv8TireStatus = Utils.findRequiredViewAsType(source, R.id.iv_8_tire_status, "field 'iv8TireStatus'", ImageView.class);
        target.iv9TireStatus = Utils.findRequiredViewAsType(source, R.id.iv_9_tire_status, "field 'iv9TireStatus'", ImageView.class);
        target.iv11TireStatus = Utils.findRequiredViewAsType(source, R.id.iv_11_tire_status, "field 'iv11TireStatus'", ImageView.class);
        target.iv10TireStatus = Utils.findRequiredViewAsType(source, R.id.iv_10_tire_status, "field 'iv10TireStatus'", ImageView.class);
        target.iv12TireStatus = Utils.findRequiredViewAsType(source, R.id.iv_12_tire_status, "field 'iv12TireStatus'", ImageView.class);
    }

    /**
     * Overrides must call super so these fields are released. A second call throws
     * IllegalStateException because target is set to null at the end of the first.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field means the activity no longer holds these views once the binding is
        // released.
        target.myTimaTitleView = null;
        target.tvCarConditionDate = null;
        target.imgBody = null;
        target.ivFrontFarLight = null;
        target.ivFrontNearLight = null;
        target.ivRightFrontDoor = null;
        target.ivLeftFrontDoor = null;
        target.ivLeftFrontLight = null;
        target.ivRightFrontLight = null;
        target.rlCarBg = null;
        target.rvCarInfo = null;
        target.ivTireSwitch = null;
        target.rvCarTireInfo = null;
        target.llCarTireInfo = null;
        target.svMain = null;
        target.iv1TireStatus = null;
        target.iv2TireStatus = null;
        target.iv3TireStatus = null;
        target.iv4TireStatus = null;
        target.iv5TireStatus = null;
        target.iv7TireStatus = null;
        target.iv6TireStatus = null;
        target.iv8TireStatus = null;
        target.iv9TireStatus = null;
        target.iv11TireStatus = null;
        target.iv10TireStatus = null;
        target.iv12TireStatus = null;

        // Removing the listener breaks the reference from the view back to the activity that the
        // anonymous listener holds.
        ivTireSwitchView.setOnClickListener(null);
        ivTireSwitchView = null;

        // Cleared last, so a repeated call fails at the null check above instead of nulling the
        // fields a second time.
        this.target = null;
    }
}
