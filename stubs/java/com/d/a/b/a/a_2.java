// Stand-in for the obfuscated disk-cache helper com.d.a.b.a.a_2.
// a(uri, cache) gives the file the cache uses for uri (it may not exist yet).
package com.d.a.b.a;

import com.d.a.a.a.b_2;

import java.io.File;

public final class a_2 {
    private a_2() {
    }

    public static File a(String uri, b_2 diskCache) {
        return diskCache.get(uri);
    }
}
