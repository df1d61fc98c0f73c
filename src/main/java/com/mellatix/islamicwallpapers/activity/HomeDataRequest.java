/*
 * Volley JSON request for HomeActivity's wallpaper fetch. The method, URL, params and both
 * listeners go straight to JsonObjectRequest, and the activity, URL and params are also kept in
 * fields.
 */
package com.mellatix.islamicwallpapers.activity;

import com.android.volley.Response;
import com.mellatix.islamicwallpapers.utilsfile.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

public final class HomeDataRequest extends JsonObjectRequest {
    final String url;
    final HashMap params;
    final HomeActivity homeActivity;

    HomeDataRequest(HomeActivity homeActivity, String url, HashMap params, int method, String requestUrl, Map requestParams, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, requestUrl, requestParams, listener, errorListener);
        this.homeActivity = homeActivity;
        this.url = url;
        this.params = params;
    }
}
