/*
 * A Glide bitmap transformation that rounds a bitmap's corners by a radius given in dp. The
 * constructor converts the radius to pixels once. The cache key, equals and hashCode all depend on
 * that pixel radius, so Glide treats two transforms with the same pixel radius as the same and
 * reuses cached results for them.
 */
package com.lanrenia.smsdk.widget;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds a bitmap's corners by a radius given in dp.
 */
public class RoundedCornersTransform extends BitmapTransformation {
    private static final String ID = "com.lanrenia.smsdk.widget.RoundedCornersTransform";
    private final int radiusPx;

    public RoundedCornersTransform(Context context, int radius) {
        // The radius is in dp; the cast truncates, so 8 dp at density 2.0 gives 16 px, and 3 dp at
        // 1.5 gives 4 px.
        this.radiusPx = (int) (radius * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radiusPx);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // The radius is added to the key as four bytes, so different radii never share a disk
        // cache entry.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radiusPx).array());
    }

    @Override
    public boolean equals(Object o) {
        // Equality is by pixel radius only, so instances built from different dp values and
        // densities are equal if they give the same pixels.
        return o instanceof RoundedCornersTransform && ((RoundedCornersTransform) o).radiusPx == radiusPx;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radiusPx;
    }
}
