/*
 * Each get calls ImageModule.provideImageLoaderStrategy, which returns a new empty anonymous
 * BaseImageLoaderStrategy, and throws a NullPointerException if the module gives null. The factory
 * takes no other provider, so it sits at the bottom of the image-loader chain.
 */
package com.quarero.arms.di.module;

import com.quarero.arms.widget.imageloader.BaseImageLoaderStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageModule_ProvideImageLoaderStrategyFactory implements Factory<BaseImageLoaderStrategy> {
  private final ImageModule module;

  public ImageModule_ProvideImageLoaderStrategyFactory(ImageModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseImageLoaderStrategy get() {
    return Preconditions.checkNotNull(
        module.provideImageLoaderStrategy(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseImageLoaderStrategy> create(ImageModule module) {
    return new ImageModule_ProvideImageLoaderStrategyFactory(module);
  }
}
