/*
 * Fills a message row holder's icon, title, time and content fields from the row view, and clears
 * them again in unbind. Each lookup throws if its id is missing or the view has another type, so
 * the row layout must contain all four. No listeners are set, so unbind only nulls the fields.
 */
package com.quarero.jmc.core.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarero.jmc.core.R;

public class MessageItemHolder_ViewBinding<T extends MessageItemHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MessageItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivMsgItemIcon = Utils.findRequiredViewAsType(source, R.id.iv_msg_item_icon, "field 'ivMsgItemIcon'", ImageView.class);
    target.tvMsgItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_item_title, "field 'tvMsgItemTitle'", TextView.class);
    target.tvMsgItemTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_item_time, "field 'tvMsgItemTime'", TextView.class);
    target.tvMsgItemContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_item_content, "field 'tvMsgItemContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A binding that is already cleared cannot be unbound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivMsgItemIcon = null;
    target.tvMsgItemTitle = null;
    target.tvMsgItemTime = null;
    target.tvMsgItemContent = null;

    this.target = null;
  }
}
