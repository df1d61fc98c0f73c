/*
 * Volley request that sends a caller-supplied parameter map and returns the response body as a
 * JSONObject. Volley first calls parseNetworkResponse, which decodes the body with the charset
 * named in the response headers and attaches cache entries built from those headers. Only a
 * successful parse reaches deliverResponse and the response listener. An encoding or JSON failure
 * becomes a ParseError, which Volley passes to the error listener.
 */
package com.mellatix.islamicwallpapers.utilsfile;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectRequest extends Request<JSONObject> {
    private Map<String, String> params;
    private Response.Listener<JSONObject> listener;

    public JsonObjectRequest(int requestMethod, String requestUrl, Map<String, String> requestParams, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        super(requestMethod, requestUrl, errorListener);
        this.listener = responseListener;
        this.params = requestParams;
        // Responses are cached unless the caller turns caching off.
        setShouldCache(true);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            return Response.success(new JSONObject(new String(response.data, HttpHeaderParser.parseCharset(response.headers))), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // Both failure kinds wrap the caught exception in ParseError, so the errorListener
            // given to the constructor receives the original cause.
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        this.listener.onResponse(response);
    }

    @Override
    protected Map<String, String> getParams() {
        // The map passed in as requestParams is sent as the POST form body.
        return this.params;
    }
}
