// Stand-in for Glide's Transition (image library served only as AARs needing unserved androidx): marker passed to targets (always null here).
package com.bumptech.glide.request.transition;

public interface Transition<R> {
}
