/*
 * Checks that a JsonObjectRequest handed a body that is not JSON yields a failed Response holding
 * a ParseError, and that routing it the way Volley's dispatcher does reaches only the error
 * listener.
 */
package com.mellatix.islamicwallpapers.utilsfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonObjectRequestTest {
    @Test
    public void badBodyBecomesAParseErrorForTheErrorListenerOnly() {
        List<Object> responses = new ArrayList<>();
        List<Object> errors = new ArrayList<>();
        // Method 1 is Volley's POST; the listeners just collect what they receive, so each
        // delivery can be counted.
        JsonObjectRequest request = new JsonObjectRequest(1, "http://127.0.0.1/", Collections.emptyMap(), responses::add, errors::add);
        Response<JSONObject> response = request.parseNetworkResponse(new NetworkResponse("not json".getBytes()));
        // Mirrors the dispatcher: a successful parse goes to deliverResponse, a failed one to
        // deliverError.
        if (response.isSuccess()) {
            request.deliverResponse(response.result);
        } else {
            request.deliverError(response.error);
        }
        assertEquals(0, responses.size());
        assertEquals(1, errors.size());
        assertTrue(errors.get(0) instanceof ParseError);
    }
}
