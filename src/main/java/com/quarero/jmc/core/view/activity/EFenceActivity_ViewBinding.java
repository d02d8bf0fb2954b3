/*
 * Looks up the title view and list view by id in the given root view, assigns them to the
 * activity's fields, and clears both fields again on unbind.
 */
package com.quarero.jmc.core.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarero.jmc.core.R;
import com.quarero.jmc.core.widget.TimaTitleView;

public class EFenceActivity_ViewBinding<T extends EFenceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EFenceActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type. The quoted field name appears in
    // the message.
    target.myTimaTitleView = Utils.findRequiredViewAsType(source, R.id.my_tima_title_view, "field 'myTimaTitleView'", TimaTitleView.class);
    target.lvRescue = Utils.findRequiredViewAsType(source, R.id.lv_rescue, "field 'lvRescue'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTimaTitleView = null;
    target.lvRescue = null;

    this.target = null;
  }
}
