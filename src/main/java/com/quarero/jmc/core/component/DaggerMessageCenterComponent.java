/*
 * Builds the dependencies of the message center screen and injects them into a
 * MessageCenterActivity. The Builder must receive a MessageCenterModule and an AppComponent before
 * build() succeeds. initialize then chains providers: the ServiceManager and CacheManager from the
 * AppComponent go into the model, and the model, view, RxErrorHandler and RxPermissions go into
 * the presenter. The model, view and presenter are cached for the life of the component, while the
 * AppComponent-backed objects are fetched again on each request.
 */
package com.quarero.jmc.core.component;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.quarero.jmc.core.contract.MessageCenterContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;
import com.quarero.jmc.core.module.MessageCenterModule;
import com.quarero.jmc.core.module.MessageCenterModule_ProvideMessageCenterModelFactory;
import com.quarero.jmc.core.module.MessageCenterModule_ProvideMessageCenterViewFactory;
import com.quarero.jmc.core.presenter.MessageCenterPresenter;
import com.quarero.jmc.core.presenter.MessageCenterPresenter_Factory;
import com.quarero.jmc.core.view.activity.MessageCenterActivity;
import com.quarero.jmc.core.view.activity.MessageCenterActivity_MembersInjector;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMessageCenterComponent implements MessageCenterComponent {
  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<MessageCenterContract.Model> provideMessageCenterModelProvider;

  private Provider<MessageCenterContract.View> provideMessageCenterViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  private Provider<MessageCenterPresenter> messageCenterPresenterProvider;

  private MembersInjector<MessageCenterActivity> messageCenterActivityMembersInjector;

  private DaggerMessageCenterComponent(Builder builder) {
    // Evaluated only with assertions enabled. The sole caller, build(), passes its own builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are wired in dependency order because each create call takes the current field
   * values. Any provider used as an argument must already be assigned, or the consumer would hold
   * null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          // Read from the builder once, at factory creation, so the builder can be discarded after
          // build().
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            // Each get() delegates to the AppComponent without caching. A null return throws a
            // NullPointerException with this message.
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.cacheManagerProvider =
        new Factory<CacheManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CacheManager get() {
            return Preconditions.checkNotNull(
                appComponent.cacheManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Memoized: the module builds the model from both manager providers on the first get(), and
    // every later get() returns that same model.
    this.provideMessageCenterModelProvider =
        DoubleCheck.provider(
            MessageCenterModule_ProvideMessageCenterModelFactory.create(
                builder.messageCenterModule, serviceManagerProvider, cacheManagerProvider));

    // The view comes from the module alone and is likewise held as one instance per component.
    this.provideMessageCenterViewProvider =
        DoubleCheck.provider(
            MessageCenterModule_ProvideMessageCenterViewFactory.create(builder.messageCenterModule));

    // RxErrorHandler and RxPermissions are not wrapped in DoubleCheck, so every presenter
    // construction would ask the AppComponent afresh. The presenter itself is cached, though.
    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandler>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.rxPermissionsProvider =
        new Factory<RxPermissions>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxPermissions get() {
            return Preconditions.checkNotNull(
                appComponent.rxPermissions(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The presenter receives model, view, error handler and permissions through its factory, and
    // noOp skips member injection afterwards. DoubleCheck ensures one presenter per component.
    this.messageCenterPresenterProvider =
        DoubleCheck.provider(
            MessageCenterPresenter_Factory.create(
                MembersInjectors.<MessageCenterPresenter>noOp(),
                provideMessageCenterModelProvider,
                provideMessageCenterViewProvider,
                rxErrorHandlerProvider,
                rxPermissionsProvider));

    this.messageCenterActivityMembersInjector =
        MessageCenterActivity_MembersInjector.create(messageCenterPresenterProvider);
  }

  @Override
  public void inject(MessageCenterActivity activity) {
    // Uses the injector built from the presenter provider, so the activity receives the
    // component's cached presenter.
    messageCenterActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MessageCenterModule messageCenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException instead of building a graph with missing parts. For
     * example, an unset module yields "com.quarero.jmc.core.module.MessageCenterModule must be
     * set", and that check runs before the AppComponent check.
     */
    public MessageCenterComponent build() {
      if (messageCenterModule == null) {
        throw new IllegalStateException(MessageCenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageCenterComponent(this);
    }

    public Builder messageCenterModule(MessageCenterModule messageCenterModule) {
      // Null is rejected here via Preconditions.checkNotNull. Calling this again replaces the
      // stored module.
      this.messageCenterModule = Preconditions.checkNotNull(messageCenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
