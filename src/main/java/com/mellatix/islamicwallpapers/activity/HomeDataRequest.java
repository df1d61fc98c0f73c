package com.mellatix.islamicwallpapers.activity;

import com.android.volley.Response;
import com.mellatix.islamicwallpapers.utilsfile.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the URL and params the home fetch was built with next to the request.
 */
public final class HomeDataRequest extends JsonObjectRequest {
    final String url;
    final HashMap params;
    final HomeActivity homeActivity;

    HomeDataRequest(HomeActivity homeActivity, String str, HashMap map, int method, String str2, Map map2, Response.Listener Listener, Response.ErrorListener ErrorListener) {
        super(method, str2, map2, Listener, ErrorListener);
        this.homeActivity = homeActivity;
        this.url = str;
        this.params = map;
    }
}
