/*
 * Fills and clears the N600 activity's six view fields. The constructor looks up each id under the
 * given root view with Utils.findRequiredViewAsType, passing a field description and the expected
 * class that it uses when a view is missing or of the wrong type. unbind nulls the same six fields
 * and then drops the target reference, so the activity's views can no longer be reached through
 * this binding.
 */
package com.quarero.jmc.core.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarero.jmc.core.R;
import com.quarero.jmc.core.widget.TimaTitleView;

public class AutoQueryTypeFuelN600Activity_ViewBinding<T extends AutoQueryTypeFuelN600Activity> implements Unbinder {
  protected T target;

  @UiThread
  public AutoQueryTypeFuelN600Activity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is by id under source, so source must be the inflated layout that contains all
    // six ids.
    target.myTimaTitleView = Utils.findRequiredViewAsType(source, R.id.my_tima_title_view, "field 'myTimaTitleView'", TimaTitleView.class);
    target.tvCarConditionDate = Utils.findRequiredViewAsType(source, R.id.tv_car_condition_date, "field 'tvCarConditionDate'", TextView.class);
    target.imgBody = Utils.findRequiredViewAsType(source, R.id.img_body, "field 'imgBody'", ImageView.class);
    target.ivRightFrontDoor = Utils.findRequiredViewAsType(source, R.id.iv_right_front_door, "field 'ivRightFrontDoor'", ImageView.class);
    target.ivLeftFrontDoor = Utils.findRequiredViewAsType(source, R.id.iv_left_front_door, "field 'ivLeftFrontDoor'", ImageView.class);
    target.rvCarInfo = Utils.findRequiredViewAsType(source, R.id.rv_car_info, "field 'rvCarInfo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTimaTitleView = null;
    target.tvCarConditionDate = null;
    target.imgBody = null;
    target.ivRightFrontDoor = null;
    target.ivLeftFrontDoor = null;
    target.rvCarInfo = null;

    // Clearing target last is what makes the check above detect repeated calls.
    this.target = null;
  }
}
