/*
 * Connects MainActivity's layout views to its fields and routes clicks on five views to its
 * onViewClicked. The constructor looks up each view in source, casts it to the field's type, and
 * assigns it. For clickable views it also stores the view and attaches a debounced listener.
 * unbind reverses all of this and may be called only once.
 */
package com.quarero.jmc.core.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarero.jmc.core.R;
import com.quarero.jmc.core.widget.ObservableScrollView;
import com.quarero.jmc.core.widget.VpSwipeRefreshLayout;
import com.quarero.view.springboard.MenuView;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * The view fields hold the clickable views so unbind can detach their listeners.
   */
  private View view2131558908;

  private View view2131558913;

  private View view2131558912;

  private View view2131558572;

  private View view2131558909;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is of the wrong type; the quoted text is used in
    // that error message.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.rl_main_title, "field 'mTitleView'", RelativeLayout.class);
    // Views that are both a field and a click target are fetched as plain views first, so the same
    // reference can be cast into the field and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_titlebar_mine, "field 'imgTimaTabbarCar' and method 'onViewClicked'");
    target.imgTimaTabbarCar = Utils.castView(view, R.id.iv_titlebar_mine, "field 'imgTimaTabbarCar'", ImageView.class);
    view2131558908 = view;
    // The debouncing listener drops clicks that arrive before its main-thread reset runs, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgTimaTabbarMsg = Utils.findRequiredViewAsType(source, R.id.iv_titlebar_msg, "field 'imgTimaTabbarMsg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_titlebar_title, "field 'tvSelectCarName' and method 'onViewClicked'");
    target.tvSelectCarName = Utils.castView(view, R.id.tv_titlebar_title, "field 'tvSelectCarName'", TextView.class);
    view2131558913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_titlebar_discover, "field 'imgTimaTabbarUser' and method 'onViewClicked'");
    target.imgTimaTabbarUser = Utils.castView(view, R.id.iv_titlebar_discover, "field 'imgTimaTabbarUser'", ImageView.class);
    view2131558912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vpMainCarCase = Utils.findRequiredViewAsType(source, R.id.vp_main_car_case, "field 'vpMainCarCase'", ViewPager.class);
    target.tvLocationAddress = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'tvLocationAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_location_address, "field 'relLocationAddress' and method 'onViewClicked'");
    target.relLocationAddress = Utils.castView(view, R.id.ll_location_address, "field 'relLocationAddress'", RelativeLayout.class);
    view2131558572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.menuView = Utils.findRequiredViewAsType(source, R.id.springboard, "field 'menuView'", MenuView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'mScrollView'", ObservableScrollView.class);
    target.mRlCarStatus = Utils.findRequiredViewAsType(source, R.id.rl_main_car_status, "field 'mRlCarStatus'", RelativeLayout.class);
    target.mScrollViewContent = Utils.findRequiredViewAsType(source, R.id.ll_scrollview_content, "field 'mScrollViewContent'", LinearLayout.class);
    target.mIvMsgState = Utils.findRequiredViewAsType(source, R.id.iv_titlebar_msg_state, "field 'mIvMsgState'", ImageView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeRefreshLayout'", VpSwipeRefreshLayout.class);
    // This view only receives a click listener; no field of the target holds it.
    view = Utils.findRequiredView(source, R.id.rl_titlebar_msg, "method 'onViewClicked'");
    view2131558909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here rather than touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleView = null;
    target.imgTimaTabbarCar = null;
    target.imgTimaTabbarMsg = null;
    target.tvSelectCarName = null;
    target.imgTimaTabbarUser = null;
    target.vpMainCarCase = null;
    target.tvLocationAddress = null;
    target.relLocationAddress = null;
    target.menuView = null;
    target.mScrollView = null;
    target.mRlCarStatus = null;
    target.mScrollViewContent = null;
    target.mIvMsgState = null;
    target.mSwipeRefreshLayout = null;

    // Removes the listeners so the views no longer hold references back to the target.
    view2131558908.setOnClickListener(null);
    view2131558908 = null;
    view2131558913.setOnClickListener(null);
    view2131558913 = null;
    view2131558912.setOnClickListener(null);
    view2131558912 = null;
    view2131558572.setOnClickListener(null);
    view2131558572 = null;
    view2131558909.setOnClickListener(null);
    view2131558909 = null;

    this.target = null;
  }
}
