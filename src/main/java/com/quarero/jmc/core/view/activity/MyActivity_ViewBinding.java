/*
 * Connects MyActivity to its layout. The title view, mobile text and change-car text are stored in
 * the activity. The avatar and nine rows (driver behavior, change, order, contacts, pin, password,
 * sort, hot point and about) are each stored and routed to the one onClick. Each clickable view is
 * also held in a field here, so unbind can detach its listener after the activity's fields are
 * nulled. unbind may be called at most once; a second call throws IllegalStateException.
 */
package com.quarero.jmc.core.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarero.jmc.core.R;
import com.quarero.jmc.core.widget.TimaTitleView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyActivity_ViewBinding<T extends MyActivity> implements Unbinder {
  protected T target;
  /**
   * Ten fields, one per clickable view, mirror the activity's avatar and row fields, so unbind
   * still reaches those views after setting the activity's fields to null.
   */
  private View viewCivMyAvatar;
  private View viewRlMyDriverBehavior;
  private View viewRlMyChange;
  private View viewRlMyOrder;
  private View viewRlMyContacts;
  private View viewRlMyPin;
  private View viewRlMyPassword;
  private View viewRlMySort;
  private View viewRlMyHotPoint;
  private View viewRlMyAbout;

  /**
   * Must run on the main thread. Every lookup here is required, so a layout that lacks any of
   * these ids, or holds a different view type under one, throws IllegalStateException with a
   * message naming the field, such as field 'rlMyPin'. No later field is then bound.
   */
  @UiThread
  public MyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.myTimaTitleView = Utils.findRequiredViewAsType(source, R.id.my_tima_title_view, "field 'myTimaTitleView'", TimaTitleView.class);
    // The id civ_my_avatar feeds the field ivMyAvatar, and castView checks that the view is a
    // CircleImageView from the hdodenhof library.
    view = Utils.findRequiredView(source, R.id.civ_my_avatar, "field 'ivMyAvatar' and method 'onClick'");
    target.ivMyAvatar = Utils.castView(view, R.id.civ_my_avatar, "field 'ivMyAvatar'", CircleImageView.class);
    viewCivMyAvatar = view;
    // Every row shares onClick, so it must branch on the clicked view. The debouncing wrapper
    // makes a fast double tap on one view call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvMyMobile, and tvMyChangeCar at the end, are display-only: they are bound as fields with no
    // listener, so unbind only nulls them.
    target.tvMyMobile = Utils.findRequiredViewAsType(source, R.id.tv_my_mobile, "field 'tvMyMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_driver_behavior, "field 'rlMyDriverBehavior' and method 'onClick'");
    target.rlMyDriverBehavior = Utils.castView(view, R.id.rl_my_driver_behavior, "field 'rlMyDriverBehavior'", RelativeLayout.class);
    viewRlMyDriverBehavior = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_change, "field 'rlMyChange' and method 'onClick'");
    target.rlMyChange = Utils.castView(view, R.id.rl_my_change, "field 'rlMyChange'", RelativeLayout.class);
    viewRlMyChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_order, "field 'rlMyOrder' and method 'onClick'");
    target.rlMyOrder = Utils.castView(view, R.id.rl_my_order, "field 'rlMyOrder'", RelativeLayout.class);
    viewRlMyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_contacts, "field 'rlMyContacts' and method 'onClick'");
    target.rlMyContacts = Utils.castView(view, R.id.rl_my_contacts, "field 'rlMyContacts'", RelativeLayout.class);
    viewRlMyContacts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_pin, "field 'rlMyPin' and method 'onClick'");
    target.rlMyPin = Utils.castView(view, R.id.rl_my_pin, "field 'rlMyPin'", RelativeLayout.class);
    viewRlMyPin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_password, "field 'rlMyPassword' and method 'onClick'");
    target.rlMyPassword = Utils.castView(view, R.id.rl_my_password, "field 'rlMyPassword'", RelativeLayout.class);
    viewRlMyPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_sort, "field 'rlMySort' and method 'onClick'");
    target.rlMySort = Utils.castView(view, R.id.rl_my_sort, "field 'rlMySort'", RelativeLayout.class);
    viewRlMySort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_hot_point, "field 'rlMyHotPoint' and method 'onClick'");
    target.rlMyHotPoint = Utils.castView(view, R.id.rl_my_hot_point, "field 'rlMyHotPoint'", RelativeLayout.class);
    viewRlMyHotPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_my_about is the last clickable row. Adding a row means a view field, a lookup with cast
    // and listener here, and the matching null and setOnClickListener(null) pair in unbind.
    view = Utils.findRequiredView(source, R.id.rl_my_about, "field 'rlMyAbout' and method 'onClick'");
    target.rlMyAbout = Utils.castView(view, R.id.rl_my_about, "field 'rlMyAbout'", RelativeLayout.class);
    viewRlMyAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMyChangeCar = Utils.findRequiredViewAsType(source, R.id.tv_my_change_car, "field 'tvMyChangeCar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy of target lets the check and the nulling use one read. Once this.target is
    // set to null at the end, any later unbind throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTimaTitleView = null;
    target.ivMyAvatar = null;
    target.tvMyMobile = null;
    target.rlMyDriverBehavior = null;
    target.rlMyChange = null;
    target.rlMyOrder = null;
    target.rlMyContacts = null;
    target.rlMyPin = null;
    target.rlMyPassword = null;
    target.rlMySort = null;
    target.rlMyHotPoint = null;
    target.rlMyAbout = null;
    target.tvMyChangeCar = null;

    // Listeners are removed after the activity fields are nulled. This works because these views
    // are reached through this class's own fields, not the activity's.
    viewCivMyAvatar.setOnClickListener(null);
    viewCivMyAvatar = null;
    viewRlMyDriverBehavior.setOnClickListener(null);
    viewRlMyDriverBehavior = null;
    viewRlMyChange.setOnClickListener(null);
    viewRlMyChange = null;
    viewRlMyOrder.setOnClickListener(null);
    viewRlMyOrder = null;
    viewRlMyContacts.setOnClickListener(null);
    viewRlMyContacts = null;
    viewRlMyPin.setOnClickListener(null);
    viewRlMyPin = null;
    viewRlMyPassword.setOnClickListener(null);
    viewRlMyPassword = null;
    viewRlMySort.setOnClickListener(null);
    viewRlMySort = null;
    viewRlMyHotPoint.setOnClickListener(null);
    viewRlMyHotPoint = null;
    viewRlMyAbout.setOnClickListener(null);
    viewRlMyAbout = null;

    this.target = null;
  }
}
