// Stand-in for Glide's RequestManager (image library served only as AARs needing unserved androidx): starts bitmap requests.
package com.bumptech.glide;

import android.graphics.Bitmap;

public class RequestManager {
    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<Bitmap>();
    }

    public RequestBuilder<Bitmap> load(String url) {
        return asBitmap().load(url);
    }
}
