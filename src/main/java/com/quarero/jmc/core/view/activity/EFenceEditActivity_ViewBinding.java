/*
 * Connects EFenceEditActivity to its layout. The title view, map view, radius seek bar, fence name
 * field and radius label are assigned to the activity's fields, and the three location buttons are
 * both assigned and routed to onViewClicked. All three buttons share one handler, so onViewClicked
 * must tell them apart by the view it receives. unbind nulls every field and detaches the three
 * listeners, and a second call throws.
 */
package com.quarero.jmc.core.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarero.jmc.core.R;
import com.quarero.jmc.core.widget.TimaTitleView;
import com.sollemex.api.maps.MapView;

public class EFenceEditActivity_ViewBinding<T extends EFenceEditActivity> implements Unbinder {
  protected T target;

  /**
   * These three hold the same views as ivLocationCar, ivLocationZooma and ivLocationZoom, kept
   * here so unbind can still reach them after it has nulled the activity's fields.
   */
  private View ivLocationCarView;

  private View ivLocationZoomaView;

  private View ivLocationZoomView;

  @UiThread
  public EFenceEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.myTimaTitleView = Utils.findRequiredViewAsType(source, R.id.my_tima_title_view, "field 'myTimaTitleView'", TimaTitleView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    // findRequiredView fetches the view once for both the field and the click handler. castView
    // then checks that it is a LinearLayout and throws IllegalStateException if the layout
    // declares another type under that id.
    view = Utils.findRequiredView(source, R.id.iv_location_car, "field 'ivLocationCar' and method 'onViewClicked'");
    target.ivLocationCar = Utils.castView(view, R.id.iv_location_car, "field 'ivLocationCar'", LinearLayout.class);
    ivLocationCarView = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier debounced click is still
    // being handled, so a quick double tap calls onViewClicked once.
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
    view = Utils.findRequiredView(source, R.id.iv_location_zoom, "field 'ivLocationZoom' and method 'onViewClicked'");
    target.ivLocationZoom = Utils.castView(view, R.id.iv_location_zoom, "field 'ivLocationZoom'", LinearLayout.class);
    ivLocationZoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRadiusBar = Utils.findRequiredViewAsType(source, R.id.mRadiusBar, "field 'mRadiusBar'", SeekBar.class);
    target.etFanceName = Utils.findRequiredViewAsType(source, R.id.et_fance_name, "field 'etFanceName'", EditText.class);
    target.tvRadiusValue = Utils.findRequiredViewAsType(source, R.id.tv_radius_value, "field 'tvRadiusValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTimaTitleView = null;
    target.mapView = null;
    target.ivLocationCar = null;
    target.ivLocationZooma = null;
    target.ivLocationZoom = null;
    target.mRadiusBar = null;
    target.etFanceName = null;
    target.tvRadiusValue = null;

    // Listeners are removed after the activity's fields have been nulled, which is why this class
    // keeps its own references to the three buttons.
    ivLocationCarView.setOnClickListener(null);
    ivLocationCarView = null;
    ivLocationZoomaView.setOnClickListener(null);
    ivLocationZoomaView = null;
    ivLocationZoomView.setOnClickListener(null);
    ivLocationZoomView = null;

    this.target = null;
  }
}
