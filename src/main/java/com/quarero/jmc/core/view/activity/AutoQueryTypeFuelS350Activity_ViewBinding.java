/*
 * Binds the fuel-query screen's views to fields of its activity and wires the tire-switch image to
 * the activity's click handler, then undoes both on unbind. The constructor looks up each view by
 * ID inside the given root view and stores it in the target's matching field. Unbind nulls the
 * same fields, removes the click listener and drops the target. The constructor must run before
 * the activity reads any of these fields. Unbind may run only once per binding, since a second
 * call finds the target cleared and throws.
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

public class AutoQueryTypeFuelS350Activity_ViewBinding<T extends AutoQueryTypeFuelS350Activity> implements Unbinder {
  /**
   * Held so unbind can clear the same fields; unbind sets it to null at the end, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Keeps the tire-switch view, the only view given a listener here, so unbind can detach that
   * listener later.
   */
  private View view2131558657;

  @UiThread
  public AutoQueryTypeFuelS350Activity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws if the layout lacks the ID or the view is not of the stated
    // type; the quoted text names the field in that error message.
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
    target.ivLeftFrontLight = Utils.findRequiredViewAsType(source, R.id.iv_left_front_light, "field 'ivLeftFrontLight'", ImageView.class);
    target.ivRightFrontLight = Utils.findRequiredViewAsType(source, R.id.iv_right_front_light, "field 'ivRightFrontLight'", ImageView.class);
    target.ivLeftBackLight = Utils.findRequiredViewAsType(source, R.id.iv_left_back_light, "field 'ivLeftBackLight'", ImageView.class);
    target.ivRightBackLight = Utils.findRequiredViewAsType(source, R.id.iv_right_back_light, "field 'ivRightBackLight'", ImageView.class);

    target.ivLbTireStatus = Utils.findRequiredViewAsType(source, R.id.iv_lb_tire_status, "field 'ivLbTireStatus'", ImageView.class);
    target.ivRbTireStatus = Utils.findRequiredViewAsType(source, R.id.iv_rb_tire_status, "field 'ivRbTireStatus'", ImageView.class);
    target.ivLfTireStatus = Utils.findRequiredViewAsType(source, R.id.iv_lf_tire_status, "field 'ivLfTireStatus'", ImageView.class);
    target.ivRfTireStatus = Utils.findRequiredViewAsType(source, R.id.iv_rf_tire_status, "field 'ivRfTireStatus'", ImageView.class);

    target.rlCarBg = Utils.findRequiredViewAsType(source, R.id.rl_car_bg, "field 'rlCarBg'", RelativeLayout.class);
    target.rvCarInfo = Utils.findRequiredViewAsType(source, R.id.rv_car_info, "field 'rvCarInfo'", RecyclerView.class);
    View view;
    // Looked up as a plain View first because it backs both a field and a click listener; castView
    // then checks its type for the field.
    view = Utils.findRequiredView(source, R.id.iv_tire_switch, "field 'ivTireSwitch' and method 'onClick'");
    target.ivTireSwitch = Utils.castView(view, R.id.iv_tire_switch, "field 'ivTireSwitch'", ImageView.class);
    view2131558657 = view;
    // The debouncing listener drops repeat clicks that come in quick succession, so a double tap
    // on the switch calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no view argument, so the clicked view is not passed on.
        target.onClick();
      }
    });
    target.rvCarTireInfo = Utils.findRequiredViewAsType(source, R.id.rv_car_tire_info, "field 'rvCarTireInfo'", RecyclerView.class);
    target.llCarTireInfo = Utils.findRequiredViewAsType(source, R.id.ll_car_tire_info, "field 'llCarTireInfo'", LinearLayout.class);
    target.svMain = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'svMain'", ScrollView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and fails here instead of silently nulling
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
    target.ivLeftFrontLight = null;
    target.ivRightFrontLight = null;
    target.ivLeftBackLight = null;
    target.ivRightBackLight = null;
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

    // The anonymous listener captures the target, so leaving it set would keep the activity
    // reachable from the view after unbinding.
    view2131558657.setOnClickListener(null);
    view2131558657 = null;

    // Clearing the target last marks this binding as spent for the check at the top of unbind.
    this.target = null;
  }
}
