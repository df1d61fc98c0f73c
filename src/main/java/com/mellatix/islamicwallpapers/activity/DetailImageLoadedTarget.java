package com.mellatix.islamicwallpapers.activity;

import android.graphics.Bitmap;

/**
 * When the bitmap arrives it is stored on the detail screen and the loaded callback runs.
 */
public final class DetailImageLoadedTarget extends b.b.a.f.a.f<Bitmap> {
    final DetailActivity detailActivity;

    @Override
    public void a(Bitmap resource, b.b.a.f.b.b_2<? super Bitmap> transition) {
        detailActivity.setBitmap(resource);
        detailActivity.onImageLoaded();
    }
    DetailImageLoadedTarget(DetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }
}
