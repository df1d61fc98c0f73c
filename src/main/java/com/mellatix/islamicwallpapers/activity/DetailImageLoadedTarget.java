/*
 * Glide target for DetailActivity that stores the decoded bitmap on the activity and then calls
 * onImageLoaded. The bitmap is set first, so the callback can already read it.
 */
package com.mellatix.islamicwallpapers.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final class DetailImageLoadedTarget extends SimpleTarget<Bitmap> {
    final DetailActivity detailActivity;

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        detailActivity.setBitmap(resource);
        detailActivity.onImageLoaded();
    }
    DetailImageLoadedTarget(DetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }
}
