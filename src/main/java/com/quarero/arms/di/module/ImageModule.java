package com.quarero.arms.di.module;

import com.quarero.arms.widget.imageloader.BaseImageLoaderStrategy;
import com.quarero.arms.widget.imageloader.ImageLoader;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * The app's image loader and its strategy, which the app component offers; no code loads an image
 * through them.
 */
@Module
public class ImageModule {

    /**
     * Singleton, so every user of the strategy shares this one instance.
     */
    @Singleton
    @Provides
    BaseImageLoaderStrategy provideImageLoaderStrategy() {
        // An empty anonymous strategy; the interface declares no methods to implement.
        return new BaseImageLoaderStrategy() {
        };
    }

    @Singleton
    @Provides
    ImageLoader provideImageLoader(BaseImageLoaderStrategy strategy) {
        return new ImageLoader();
    }
}
