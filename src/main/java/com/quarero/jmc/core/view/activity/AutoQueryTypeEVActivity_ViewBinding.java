/*
 * Binds AutoQueryTypeEVActivity's view fields to views found in source by id and routes tire
 * switch clicks to the activity's onClick. unbind undoes both. findRequiredViewAsType throws,
 * naming the field, when a required view is missing or has the wrong type. The tire switch view is
 * kept in its own field so unbind can detach its listener. A binding can be cleared only once.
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

public class AutoQueryTypeEVActivity_ViewBinding<T extends AutoQueryTypeEVActivity> implements Unbinder {
  /**
   * Set to null by unbind. The check at the start of unbind uses this to tell whether it has
   * already been cleared.
   */
  protected T target;

  /**
   * Holds the tire switch view so unbind can remove its click listener.
   */
  private View view2131558657;

  @UiThread
  public AutoQueryTypeEVActivity_ViewBinding(final T target, View source) {
    this.target = target;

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
    // The view is looked up once and then cast, because it serves both as the ivTireSwitch field
    // and as the click source. The description names both uses for the error message.
    View view = Utils.findRequiredView(source, R.id.iv_tire_switch, "field 'ivTireSwitch' and method 'onClick'");
    target.ivTireSwitch = Utils.castView(view, R.id.iv_tire_switch, "field 'ivTireSwitch'", ImageView.class);
    view2131558657 = view;
    // The debouncing listener drops rapid repeat clicks. Since onClick flips the panel each time,
    // a double tap would otherwise open and close it at once.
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

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of dereferencing a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field releases the activity's references to its views.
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

    // Removing the listener drops the anonymous listener's hold on target.
    view2131558657.setOnClickListener(null);
    view2131558657 = null;

    this.target = null;
  }
}
