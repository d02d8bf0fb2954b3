/*
 * Gives injection the view held by MessageCenterModule, raising a NullPointerException on get()
 * when that view is null.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.MessageCenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageCenterModule_ProvideMessageCenterViewFactory implements Factory<MessageCenterContract.View> {
  private final MessageCenterModule module;

  public MessageCenterModule_ProvideMessageCenterViewFactory(MessageCenterModule module) {
    // This check runs only under enabled assertions. Without it, a null module is caught only when
    // get() calls provideMessageCenterView.
    assert module != null;
    this.module = module;
  }

  @Override
  public MessageCenterContract.View get() {
    return Preconditions.checkNotNull(
        module.provideMessageCenterView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageCenterContract.View> create(MessageCenterModule module) {
    return new MessageCenterModule_ProvideMessageCenterViewFactory(module);
  }
}
