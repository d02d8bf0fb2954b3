package com.quarero.arms.widget.imageloader;

import android.widget.ImageView;

/**
 * Loads images through the strategy that ImageModule provides.
 */
public class ImageLoader {
    private BaseImageLoaderStrategy mStrategy;

    public ImageLoader(BaseImageLoaderStrategy strategy) {
        this.mStrategy = strategy;
    }

    public void loadImage(String path, ImageView imageView) {
        mStrategy.loadImage(path, imageView);
    }
}
