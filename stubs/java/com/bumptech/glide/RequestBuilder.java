// Stand-in for Glide's RequestBuilder (image library served only as AARs needing unserved androidx): downloads and decodes a URL off the main thread, delivers the bitmap on it.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;
import com.bumptech.glide.request.target.Target;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public class RequestBuilder<T> {
    private static final Executor EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "glide-stub");
        t.setDaemon(true);
        return t;
    });

    private String url;

    public RequestBuilder<T> load(String url) {
        this.url = url;
        return this;
    }

    public void into(ImageView view) {
        fetch(view::setImageBitmap);
    }

    @SuppressWarnings("unchecked")
    public <Y extends Target<T>> Y into(Y target) {
        fetch(bitmap -> target.onResourceReady((T) bitmap, null));
        return target;
    }

    private void fetch(Consumer<Bitmap> deliver) {
        String src = url;
        if (src == null) {
            Log.w("Glide", "null url, nothing loaded");
            return;
        }
        // Each call downloads anew with no cache, and an earlier load into the same view is not
        // cancelled, unlike Glide, so a slower older download can land last.
        EXECUTOR.execute(() -> {
            try (InputStream in = new URL(src).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    Log.w("Glide", "decode failed: " + src);
                    return;
                }
                new Handler(Looper.getMainLooper()).post(() -> deliver.accept(bitmap));
            } catch (Exception e) {
                Log.w("Glide", "load failed: " + src, e);
            }
        });
    }
}
