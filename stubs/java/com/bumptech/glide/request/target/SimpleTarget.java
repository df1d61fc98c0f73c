// Stand-in for Glide's SimpleTarget (image library served only as AARs needing unserved androidx): base class for custom targets.
package com.bumptech.glide.request.target;

public abstract class SimpleTarget<Z> implements Target<Z> {
}
