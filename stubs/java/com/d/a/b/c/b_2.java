// Stand-in for the obfuscated margin displayer com.d.a.b.c.b_2.
// It is Universal Image Loader's RoundedBitmapDisplayer with corner radius 0 and the given margin.
package com.d.a.b.c;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class b_2 extends RoundedBitmapDisplayer {
    public b_2(int marginPixels) {
        super(0, marginPixels);
    }
}
