package com.quarero.arms.widget.imageloader;

/**
 * How ImageLoader puts an image into a view.
 */
public interface BaseImageLoaderStrategy {
}
