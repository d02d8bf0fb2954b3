/*
 * Binds the views of a HotSpotActivity and wires its clicks for ButterKnife. The constructor looks
 * up each view by id in the source view and stores it in the target's fields. It also attaches
 * debouncing click listeners that forward to the activity's onClick for the arrow and the submit
 * button. unbind reverses this, and it may be called only once.
 */
package com.quarero.jmc.core.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarero.jmc.core.R;
import com.quarero.jmc.core.widget.TimaTitleView;

public class HotSpotActivity_ViewBinding<T extends HotSpotActivity> implements Unbinder {
  protected T target;

  /**
   * The arrow and submit views are kept so that unbind can remove their click listeners; the
   * submit button has no field in the activity.
   */
  private View tvArrowView;

  private View btnSubmitView;

  @UiThread
  public HotSpotActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout change that drops or retypes one of these views fails here, at
    // bind time.
    target.myTimaTitleView = Utils.findRequiredViewAsType(source, R.id.my_tima_title_view, "field 'myTimaTitleView'", TimaTitleView.class);
    target.cbHotSwitch = Utils.findRequiredViewAsType(source, R.id.cb_hot_switch, "field 'cbHotSwitch'", CheckBox.class);
    target.tvHotName = Utils.findRequiredViewAsType(source, R.id.tv_hot_name, "field 'tvHotName'", TextView.class);
    // The arrow is both a bound field and a click target, so it is looked up once and then cast,
    // and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_arrow, "field 'tvArrow' and method 'onClick'");
    target.tvArrow = Utils.castView(view, R.id.tv_arrow, "field 'tvArrow'", ImageView.class);
    tvArrowView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHotPw = Utils.findRequiredViewAsType(source, R.id.tv_hot_pw, "field 'tvHotPw'", TextView.class);
    target.etSsidName = Utils.findRequiredViewAsType(source, R.id.et_ssid_name, "field 'etSsidName'", EditText.class);
    target.etSsidPwd = Utils.findRequiredViewAsType(source, R.id.et_ssid_pwd, "field 'etSsidPwd'", EditText.class);
    target.cbSafeSwitch = Utils.findRequiredViewAsType(source, R.id.cb_safe_switch, "field 'cbSafeSwitch'", CheckBox.class);
    target.tvSafeSwitch = Utils.findRequiredViewAsType(source, R.id.tv_safe_switch, "field 'tvSafeSwitch'", TextView.class);
    target.llExpandableList = Utils.findRequiredViewAsType(source, R.id.ll_expandable_list, "field 'llExpandableList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTimaTitleView = null;
    target.cbHotSwitch = null;
    target.tvHotName = null;
    target.tvArrow = null;
    target.tvHotPw = null;
    target.etSsidName = null;
    target.etSsidPwd = null;
    target.cbSafeSwitch = null;
    target.tvSafeSwitch = null;
    target.llExpandableList = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    tvArrowView.setOnClickListener(null);
    tvArrowView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
