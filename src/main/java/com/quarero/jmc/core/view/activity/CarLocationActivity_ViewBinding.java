/*
 * Connects CarLocationActivity's map view, title view, five clickable panels and three information
 * views for ButterKnife. Each panel gets a debounced listener that passes the clicked view to the
 * activity's single onViewClicked, and is also kept in a field here so unbind can remove that
 * listener later. Each required lookup throws when its id is missing or the view has another type.
 * unbind clears every field it set on the activity, then the listeners and kept views, and finally
 * target, after which a further unbind throws.
 */
package com.quarero.jmc.core.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarero.jmc.core.R;
import com.quarero.jmc.core.widget.TimaTitleView;
import com.sollemex.api.maps.MapView;

public class CarLocationActivity_ViewBinding<T extends CarLocationActivity> implements Unbinder {
  protected T target;

  private View ivLocationEfenceView;

  private View ivLocationPhoneView;

  private View ivLocationCarView;

  private View ivLocationZoomView;

  private View ivLocationZoomaView;

  @UiThread
  public CarLocationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Only the MapView reference is stored; the binding makes none of the map's lifecycle calls,
    // so those stay with the activity.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.myTimaTitleView = Utils.findRequiredViewAsType(source, R.id.my_tima_title_view, "field 'myTimaTitleView'", TimaTitleView.class);
    // All five panels are cast to LinearLayout, so giving one of these ids to another view type in
    // the layout makes castView throw when the activity is bound.
    view = Utils.findRequiredView(source, R.id.iv_location_efence, "field 'ivLocationEfence' and method 'onViewClicked'");
    target.ivLocationEfence = Utils.castView(view, R.id.iv_location_efence, "field 'ivLocationEfence'", LinearLayout.class);
    ivLocationEfenceView = view;
    // The listener captures the final target parameter rather than this.target, so it keeps
    // reaching the activity until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location_phone, "field 'ivLocationPhone' and method 'onViewClicked'");
    target.ivLocationPhone = Utils.castView(view, R.id.iv_location_phone, "field 'ivLocationPhone'", LinearLayout.class);
    ivLocationPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location_car, "field 'ivLocationCar' and method 'onViewClicked'");
    target.ivLocationCar = Utils.castView(view, R.id.iv_location_car, "field 'ivLocationCar'", LinearLayout.class);
    ivLocationCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location_zoom, "field 'ivLocationZoom' and method 'onViewClicked'");
    target.ivLocationZoom = Utils.castView(view, R.id.iv_location_zoom, "field 'ivLocationZoom'", LinearLayout.class);
    ivLocationZoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location_zooma, "field 'ivLocationZooma' and method 'onViewClicked'");
    target.ivLocationZooma = Utils.castView(view, R.id.iv_location_zooma, "field 'ivLocationZooma'", LinearLayout.class);
    ivLocationZoomaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views get no listener, so no extra reference to them is kept.
    target.tvCarConditionDate = Utils.findRequiredViewAsType(source, R.id.tv_car_condition_date, "field 'tvCarConditionDate'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llLocationAddress = Utils.findRequiredViewAsType(source, R.id.ll_location_address, "field 'llLocationAddress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this point the activity's view fields are null, so activity code that runs after
    // unbind must not use them.
    target.mapView = null;
    target.myTimaTitleView = null;
    target.ivLocationEfence = null;
    target.ivLocationPhone = null;
    target.ivLocationCar = null;
    target.ivLocationZoom = null;
    target.ivLocationZooma = null;
    target.tvCarConditionDate = null;
    target.tvAddress = null;
    target.llLocationAddress = null;

    // The kept references are needed to remove the listeners, because the activity's own fields
    // were just cleared.
    ivLocationEfenceView.setOnClickListener(null);
    ivLocationEfenceView = null;
    ivLocationPhoneView.setOnClickListener(null);
    ivLocationPhoneView = null;
    ivLocationCarView.setOnClickListener(null);
    ivLocationCarView = null;
    ivLocationZoomView.setOnClickListener(null);
    ivLocationZoomView = null;
    ivLocationZoomaView.setOnClickListener(null);
    ivLocationZoomaView = null;

    // Clearing target last is what makes a later unbind fail at the check above.
    this.target = null;
  }
}
