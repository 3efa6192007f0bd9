// Stand-in for the obfuscated rounded-corner displayer com.d.a.b.c.c.
// It is Universal Image Loader's RoundedBitmapDisplayer with the given corner radius.
package com.d.a.b.c;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class c extends RoundedBitmapDisplayer {
    public c(int cornerRadiusPixels) {
        super(cornerRadiusPixels);
    }
}
