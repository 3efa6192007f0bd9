package com.philips.air.wxapi;

import com.umeng.socialize.h.d.a_2;

/**
 * Declares no members of its own; all behaviour comes from a_2.
 */
public class WXEntryActivity extends a_2{

}
