// Stand-in for the obfuscated unlimited disk cache com.d.a.a.a.a.d.
// It is Universal Image Loader's UnlimitedDiskCache (no reserve directory).
package com.d.a.a.a.a;

import com.d.a.a.a.b.a_2;
import com.d.a.a.a.b_2;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;

import java.io.File;

public class d extends UnlimitedDiskCache implements b_2 {
    public d(File dir, a_2 nameGenerator) {
        super(dir, null, nameGenerator);
    }
}
