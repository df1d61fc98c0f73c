// Stand-in for Facebook Audience Network's Ad (an ad service, not rebuilt): marker for ad objects.
package com.facebook.ads;

public interface Ad {
}
