// Stand-in for Facebook Audience Network's AdError (an ad service, not rebuilt): reason an ad failed.
package com.facebook.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
