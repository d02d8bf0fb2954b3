package com.quarero.arms.di.module;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.quarero.arms.widget.imageloader.BaseImageLoaderStrategy;
import com.quarero.arms.widget.imageloader.ImageLoader;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * The app's image loader, which shows images from local files.
 */
@Module
public class ImageModule {

    @Singleton
    @Provides
    BaseImageLoaderStrategy provideImageLoaderStrategy() {
        return new BaseImageLoaderStrategy() {
            @Override
            public void loadImage(String path, ImageView imageView) {
                imageView.setImageBitmap(BitmapFactory.decodeFile(path));
            }
        };
    }

    @Singleton
    @Provides
    ImageLoader provideImageLoader(BaseImageLoaderStrategy strategy) {
        return new ImageLoader(strategy);
    }
}
