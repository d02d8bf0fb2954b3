/*
 * Supplies the vehicle-list activity's inherited presenter field from a Provider of
 * GetVehiclesPresenter. create and the constructor only store the provider. injectMembers checks
 * the target for null and then hands the assignment to the base activity's injector.
 */
package com.quarero.jmc.core.view.activity;

import com.quarero.arms.base.BaseActivity_MembersInjector;
import com.quarero.jmc.core.presenter.GetVehiclesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleCategoryActivity_MembersInjector implements MembersInjector<VehicleCategoryActivity> {
  private final Provider<GetVehiclesPresenter> mPresenterProvider;

  public VehicleCategoryActivity_MembersInjector(Provider<GetVehiclesPresenter> mPresenterProvider) {
    // This null check runs only when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VehicleCategoryActivity> create(
      Provider<GetVehiclesPresenter> mPresenterProvider) {
    return new VehicleCategoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VehicleCategoryActivity instance) {
    // Injecting into a null activity fails immediately with a message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector writes mPresenter on the activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
