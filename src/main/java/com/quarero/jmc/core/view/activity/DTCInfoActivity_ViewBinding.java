/*
 * Binds the title view and the RecyclerView of a DTCInfoActivity to views found under a root view
 * by id, and releases them on unbind. The constructor runs on the UI thread. unbind works once
 * only, because it nulls the target and a second call throws IllegalStateException.
 */
package com.quarero.jmc.core.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarero.jmc.core.R;
import com.quarero.jmc.core.widget.TimaTitleView;

public class DTCInfoActivity_ViewBinding<T extends DTCInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DTCInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.myTimaTitleView = Utils.findRequiredViewAsType(source, R.id.my_tima_title_view, "field 'myTimaTitleView'", TimaTitleView.class);
    target.rvCarDtcInfo = Utils.findRequiredViewAsType(source, R.id.rv_car_dtc_info, "field 'rvCarDtcInfo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTimaTitleView = null;
    target.rvCarDtcInfo = null;

    this.target = null;
  }
}
