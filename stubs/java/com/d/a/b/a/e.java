// Stand-in for the obfuscated scale type enum com.d.a.b.a.e
// (Universal Image Loader's ImageScaleType, matched by name).
package com.d.a.b.a;

public enum e {
    EXACTLY
}
