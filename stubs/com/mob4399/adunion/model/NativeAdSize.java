package com.mob4399.adunion.model;

/**
 * Stand-in for the 4399 AdUnion SDK's native ad size (see README): width and height in pixels or
 * ViewGroup.LayoutParams constants.
 */
public class NativeAdSize {
    public final int width;
    public final int height;

    public NativeAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
