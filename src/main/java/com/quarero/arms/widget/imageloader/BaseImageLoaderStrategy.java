package com.quarero.arms.widget.imageloader;

import android.widget.ImageView;

/**
 * How ImageLoader puts an image into a view.
 */
public interface BaseImageLoaderStrategy {

    void loadImage(String path, ImageView imageView);
}
