package com.philips.ui.helper;

import android.content.Context;

/**
 * Looks up resource ids by name within the app's own package. getIdentifier returns 0 when no
 * resource of that name and type exists.
 */
public class ResourceUtils {
    public static int getLayoutId(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int getStringId(Context mContext, String name) {
        return mContext.getResources().getIdentifier(name, "string", mContext.getPackageName());
    }

    public static int getDrawableId(Context mContext, String name) {
        return mContext.getResources().getIdentifier(name, "drawable", mContext.getPackageName());
    }

    public static int getStyleId(Context mContext, String name) {
        return mContext.getResources().getIdentifier(name, "style", mContext.getPackageName());
    }

    public static int getViewId(Context mContext, String name) {
        return mContext.getResources().getIdentifier(name, "id", mContext.getPackageName());
    }

    public static int getColorId(Context context, String name) {
        return context.getResources().getIdentifier(name, "color", context.getPackageName());
    }
}
