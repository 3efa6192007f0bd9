// Stand-in for the sharing SDK's WeChat callback Activity base com.umeng.socialize.h.d.a_2.
// There is no WeChat SDK here, so it just closes itself.
package com.umeng.socialize.h.d;

import android.app.Activity;
import android.os.Bundle;

public class a_2 extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
