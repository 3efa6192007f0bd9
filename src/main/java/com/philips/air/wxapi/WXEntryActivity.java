package com.philips.air.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * Declares no members of its own; all behaviour comes from WXCallbackActivity.
 */
public class WXEntryActivity extends WXCallbackActivity{

}
