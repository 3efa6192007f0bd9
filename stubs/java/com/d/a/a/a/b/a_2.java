// Stand-in for the obfuscated file-name-generator interface com.d.a.a.a.b.a_2.
// a(uri) gives the cache file name; the library reaches it through FileNameGenerator.generate.
package com.d.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

public interface a_2 extends FileNameGenerator {
    String a(String uri);

    @Override
    default String generate(String uri) {
        return a(uri);
    }
}
