// Stand-in for Glide's Glide (image library served only as AARs needing unserved androidx): entry point handing out a RequestManager.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager();
    }
}
