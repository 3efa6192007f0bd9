// Stand-in for the obfuscated MD5 file-name generator com.d.a.a.a.b.c.
// Hands on to Universal Image Loader's Md5FileNameGenerator, so names match the disk cache's files.
package com.d.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

public class c implements a_2 {
    private final Md5FileNameGenerator md5 = new Md5FileNameGenerator();

    @Override
    public String a(String uri) {
        return md5.generate(uri);
    }
}
