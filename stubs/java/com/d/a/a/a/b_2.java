// Stand-in for the obfuscated image-loader disk-cache type com.d.a.a.a.b_2.
// It is the real Universal Image Loader DiskCache under the old name.
package com.d.a.a.a;

import com.nostra13.universalimageloader.cache.disc.DiskCache;

public interface b_2 extends DiskCache {
}
