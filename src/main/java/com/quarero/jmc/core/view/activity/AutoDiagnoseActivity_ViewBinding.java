/*
 * Binds AutoDiagnoseActivity's @BindView fields to views through Butter Knife. The constructor
 * looks up each view by id in source and assigns it to the matching target field. unbind nulls
 * those same fields and then the target, and this class relies on that ordering: a binding can be
 * unbound only once.
 */
package com.quarero.jmc.core.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarero.jmc.core.R;
import com.quarero.jmc.core.widget.TimaTitleView;

public class AutoDiagnoseActivity_ViewBinding<T extends AutoDiagnoseActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind uses null here to detect a second call.
   */
  protected T target;

  @UiThread
  public AutoDiagnoseActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // source or the view has another type, so a layout lacking any of these six ids cannot be
    // bound.
    target.myTimaTitleView = Utils.findRequiredViewAsType(source, R.id.my_tima_title_view, "field 'myTimaTitleView'", TimaTitleView.class);
    target.mRefreshData = Utils.findRequiredViewAsType(source, R.id.tv_tima_car_condition_date, "field 'mRefreshData'", TextView.class);
    target.mPoints = Utils.findRequiredViewAsType(source, R.id.tv_tima_points, "field 'mPoints'", TextView.class);
    target.llTimaCheckPoints = Utils.findRequiredViewAsType(source, R.id.ll_tima_check_points, "field 'llTimaCheckPoints'", LinearLayout.class);
    target.imgTimaScanPoints = Utils.findRequiredViewAsType(source, R.id.img_tima_scan_points, "field 'imgTimaScanPoints'", ImageView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.lv_tima_scan_items, "field 'mContainer'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, the activity's own code, such as the animation listener's check on mPoints, sees
    // null fields.
    target.myTimaTitleView = null;
    target.mRefreshData = null;
    target.mPoints = null;
    target.llTimaCheckPoints = null;
    target.imgTimaScanPoints = null;
    target.mContainer = null;

    this.target = null;
  }
}
