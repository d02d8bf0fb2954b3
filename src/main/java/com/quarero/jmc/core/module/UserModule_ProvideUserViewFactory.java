package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.UserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory returning the view stored in UserModule.
 */
public final class UserModule_ProvideUserViewFactory implements Factory<UserContract.View> {
  private final UserModule module;

  public UserModule_ProvideUserViewFactory(UserModule module) {
    // The assert only runs with assertions enabled; otherwise a null module surfaces as a
    // NullPointerException at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public UserContract.View get() {
    // A null view given to the UserModule constructor is only detected here, when the view is first
    // injected.
    return Preconditions.checkNotNull(
        module.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor.
   */
  public static Factory<UserContract.View> create(UserModule module) {
    return new UserModule_ProvideUserViewFactory(module);
  }
}
