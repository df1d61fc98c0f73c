package com.mellatix.islamicwallpapers.utilsfile;

import b.a.a.m;
import b.a.a.o;
import b.a.a.q;
import b.a.a.s;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Volley-style request that parses the whole response body as one JSON object and hands it to the
 * listener.
 */
public class JsonObjectRequest extends q<JSONObject> {
    private Map<String, String> headers;
    private s.b_2<JSONObject> listener;

    public JsonObjectRequest(int requestMethod, String requestUrl, Map<String, String> requestParams, s.b_2<JSONObject> responseListener, s.a_2 errorListener) {
        super(requestMethod, requestUrl, errorListener);
        this.listener = responseListener;
        this.headers = requestParams;
        // Passes true to the base request's boolean setter right after construction.
        b(Boolean.TRUE.booleanValue());
    }

    @Override // b.a.a.q
    protected s<JSONObject> a(m response) {
        try {
            // The body is decoded with the charset from the response headers, and cache entry data
            // is derived from the same response.
            return s.a(new JSONObject(new String(response.b, b.a.a.a.h.a(response.c))), b.a.a.a.h.a(response));
        } catch (UnsupportedEncodingException e) {
            // Both decoding and JSON failures become a parse error delivered to the error
            // listener, never to the response listener.
            return s.a(new o(e));
        } catch (JSONException je) {
            return s.a(new o(je));
        }
    }

    @Override // b.a.a.q
    protected void a(JSONObject response) {
        this.listener.a(response);
    }

    @Override
    protected Map<String, String> q() {
        // The map passed in as requestParams is sent as request headers, not as a body.
        return this.headers;
    }
}
