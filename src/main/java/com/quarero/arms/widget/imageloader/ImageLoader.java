package com.quarero.arms.widget.imageloader;

/**
 * The app's image loader, from ImageModule.
 */
public class ImageLoader {
}
