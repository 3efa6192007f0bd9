/*
 * Static helpers for the app's screens: hiding and showing the soft keyboard, launching other apps
 * (store, browser, dialer, mail), building themed alert dialogs, and mapping an AQI reading to a
 * colour, label, icon, gauge or circle bitmap. The AQI mappers share one set of bands: up to 50,
 * 50–100, 100–150, 150–200, 200–300 and above 300, with each upper bound inclusive. Several
 * launchers first check the intent with isIntentResolvable and report a missing app through a
 * dialog from createAlertBuilder. No state is held, and the class cannot be instantiated.
 */
package com.philips.ui.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.philips.air.PhsApplication;
import com.philips.air.R;
import com.philips.air.ui.WebActivity;

import java.io.File;

public class AppUtils {

    /**
     * The private constructor keeps this a static-only holder.
     */
    private AppUtils() {
    }
    
    /**
     * Rounds the product by adding 0.5 and truncating: 2.5 × 3 = 7.5 → 8.0 → 8, while 2.4 × 3 =
     * 7.2 → 7.7 → 7. The cast truncates toward zero, so a negative product such as -1.2 gives -0.7
     * → 0.
     */
    public static int multiplyRound(float multiplicand, float multiplier) {
        return (int)((multiplicand * multiplier) + 0.5f);
    }

    /**
     * 从父容器中隐藏键盘
     * @param parent
     */
    public static void hideKeyboard(Activity parent) {
        InputMethodManager inputManager =
                (InputMethodManager) parent.getSystemService(Context.INPUT_METHOD_SERVICE);
         // Takes the window token from whichever view currently has focus, so the activity must
         // have a focused view when this is called. HIDE_NOT_ALWAYS leaves alone a keyboard that
         // was shown with SHOW_FORCED.
         inputManager.hideSoftInputFromWindow(parent.getCurrentFocus().getWindowToken(),
                 InputMethodManager.HIDE_NOT_ALWAYS);
    }
    
    /**
     * 隐藏指定View的窗口中的软键盘
     * @param parent
     * @param view
     */
    public static void hideKeyboardFor(Activity parent, View view) {
    	InputMethodManager inputManager = (InputMethodManager) parent
                .getSystemService(Context.INPUT_METHOD_SERVICE);
    	// Only the view's window token is used, so any view attached to the same window works
    	// here; no hide flags are passed.
    	inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 跳转到应用市场
     * @param parent
     * @param packageName the package name of the app to love or update
     */
    public static void openMarket(Activity parent, String packageName) {

        Intent marketIntent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + packageName));
        if (isIntentResolvable(parent, marketIntent)) {
        	parent.startActivity(marketIntent);
        } else {
        	// When no store can handle the intent, the user sees both a toast and a dialog
        	// carrying the same message.
        	PhsApplication.getInstance().showToast("您本地没有安装应用市场");
        	createAlertBuilder(parent)
    		.setTitle("提示")
    		.setMessage("您本地没有安装应用市场")
    		.setPositiveButton("知道了", null)
    		.show();
        }
    }

    /**
     * 延迟让 EditText 获得焦点并弹出软键盘
     * @param parent
     * @param editText
     */
    public static void showKeyboard(Activity parent, EditText editText) {
        // A null or finishing activity, or a null field, makes this a no-op. The real focus and
        // keyboard work runs 500 ms later in KeyboardShowTask, which checks the activity again.
        if (parent == null || parent.isFinishing() ||
                editText == null) {
            return;
        }
        // Goes through runOnUiThread so that KeyboardFocusTask builds its Handler on the main
        // thread's looper.
        parent.runOnUiThread(new KeyboardFocusTask(parent, editText));

    }
    
    /**
     * MATCH_DEFAULT_ONLY counts only activities that declare CATEGORY_DEFAULT, which is the set
     * startActivity can reach implicitly. A result of true therefore means a plain startActivity
     * has a target.
     */
    public static boolean isIntentResolvable(Context context, Intent intent) {
        return context.getPackageManager().queryIntentActivities(
                intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    /**
     * 判断action是不是被默认以户端所支持
     * @param context
     * @param action such as Intent.ACTION_SEND
     * @return return true if the action is support or false
     */
    public static boolean isActionAvailable(Context context, String action) {
        // Builds an intent that carries only the action, with no data or type, and counts the
        // default-category activities that match it.
        return context.getPackageManager().queryIntentActivities(
                new Intent(action), PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    /**
     *  Create AlertDialog builder
     * @param context
     * @return return AlertDialog builder or null
     */
    @SuppressLint("NewApi")
    public static AlertDialog.Builder createAlertBuilder(Context context) {
        // Stays null only when context is null; every other path assigns a builder. Callers in
        // this file chain calls directly on the result.
        AlertDialog.Builder builder = null;

        if (context == null) {
            return builder;
        }

        if ((context instanceof Activity)) {
            Activity activity = (Activity) context;

            // try to use parent instead if exists, or still use provided activity
            Activity parent = activity.getParent();
            // getParent is non-null only for an activity embedded in another activity.
            if (parent != null) {
                activity = parent;
            }

            // The Builder(Context, theme) constructor exists only from Honeycomb on, so older
            // platforms fall back to the default dialog look without R.style.AppDialog.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                builder = new AlertDialog.Builder(activity, R.style.AppDialog);
            } else {
                builder = new AlertDialog.Builder(activity);
            }

        } else {
            // If We can't find a valid activity as a context, let us create
            // a dialog with application resource
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                builder = new AlertDialog.Builder(context, R.style.AppDialog);
            } else {
                builder = new AlertDialog.Builder(context);
            }

        }
        return builder;
    }
    
    /**
     *  在内置的 WebActivity 中打开网页
     * @param parent 发起跳转的页面
     * @param url 要打开的网页链接
     */
    public static void openWebPage(Activity parent, String url) {
    	// WebActivity receives the address as the string extra "url".
    	Intent intent = new Intent(parent, WebActivity.class);
		intent.putExtra("url", url);
		parent.startActivity(intent);
    }
    
    /**
     * Does not check that anything can resolve the intent. If no app handles ACTION_VIEW for the
     * URI, startActivity throws ActivityNotFoundException.
     */
    public static void openUrl(Activity parent, String url) {
    	Uri uri = Uri.parse(url);
    	Intent it = new Intent(Intent.ACTION_VIEW, uri);
    	parent.startActivity(it);
    }
    
    public static void dialPhone(Context context, String phoneNumber) {
    	// ACTION_DIAL only opens the dialer with the number filled in; the user still places the
    	// call.
    	Uri phoneUri = Uri.parse("tel:" + phoneNumber);
    	Intent intent = new Intent(Intent.ACTION_DIAL, phoneUri);
    	context.startActivity(intent);
    }
    
    public static void sendEmail(Context context, String emailAddress, String content) {
    	Intent emailIntent = new Intent(Intent.ACTION_SEND);
    	// EXTRA_EMAIL takes an array even for a single recipient, and the subject is left empty.
    	emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
		emailIntent.putExtra(Intent.EXTRA_TEXT, content);
		emailIntent.setType("plain/text");
		// The check runs on the raw send intent, not on the chooser wrapper, because the chooser
		// itself would always resolve.
		if (!AppUtils.isIntentResolvable(context, emailIntent)) {
			createAlertBuilder(context)
				.setTitle("提示")
				.setMessage("您本地没有安装邮件客户端")
				.setPositiveButton("知道了", null)
				.show();
		} else {
			context.startActivity(Intent.createChooser(emailIntent, "Mail Chooser"));
		}
    }
    
    public static void sendEmailWithImage(Context context, String emailAddress, String content, File image) {
    	Intent emailIntent = new Intent(Intent.ACTION_SEND);
    	emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
		emailIntent.putExtra(Intent.EXTRA_TEXT, content);
		emailIntent.putExtra(Intent.EXTRA_STREAM,  Uri.fromFile(image));
		emailIntent.setType("image/png");
		if (!AppUtils.isIntentResolvable(context, emailIntent)) {
			createAlertBuilder(context)
				.setTitle("提示")
				.setMessage("您本地没有安装邮件客户端")
				.setPositiveButton("知道了", null)
				.show();
		} else {
			context.startActivity(Intent.createChooser(emailIntent, "Mail Chooser"));
		}
    }
    
    public static void sendEmptyEmail(Context context, String emailAddress) {
    	Intent emailIntent = new Intent(Intent.ACTION_SEND);
    	emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
		emailIntent.putExtra(Intent.EXTRA_TEXT, "");
		emailIntent.setType("plain/text");
		if (!AppUtils.isIntentResolvable(context, emailIntent)) {
			createAlertBuilder(context)
				.setTitle("提示")
				.setMessage("您本地没有安装邮件客户端")
				.setPositiveButton("知道了", null)
				.show();
		} else {
			context.startActivity(Intent.createChooser(emailIntent, "Mail Chooser"));
		}
    }
    
    /**
     * Returns one fixed int constant per AQI band, and each boundary belongs to the lower band, so
     * 50 and 100 give the first two constants. Negative values take the first band. The final
     * return is reached only for NaN, where every comparison is false.
     */
    public static int getAqiColor(float aqi) {
    	if (aqi <= 50) {
    		return -10570176;
    	} else if (50 < aqi && aqi <= 100) {
    		return -5189588;
    	} else if (100 < aqi && aqi <= 150) {
    		return -1129699;
    	} else if (150 < aqi && aqi <= 200) {
    		return -2927582;
    	} else if (200 < aqi && aqi <= 300) {
    		return -8322946;
    	} else if (300 < aqi) {
    		return -5365980;
    	}
    	return -10570176;
    }
    
    /**
     * Uses the same bands as getAqiColor, so 120 falls in 100 < aqi <= 150 and gets the third
     * label. NaN also ends at the first label.
     */
    public static String getAqiLevelText(float aqi) {
    	if (aqi <= 50) {
    		return "优";
    	} else if (50 < aqi && aqi <= 100) {
    		return "良";
    	} else if (100 < aqi && aqi <= 150) {
    		return "轻微污染";
    	} else if (150 < aqi && aqi <= 200) {
    		return "轻度污染";
    	} else if (200 < aqi && aqi <= 300) {
    		return "中度污染";
    	} else if (300 < aqi) {
    		return "重污染";
    	}
    	return "优";
    }

    /**
     * Returns null when the telephony service is unavailable, the permission is missing, or any
     * other exception occurs, because every exception is swallowed.
     */
    public static String getDeviceId(Context context) {
        String deviceId = null;
        try {
             final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
             deviceId = telephonyManager.getDeviceId();
        } catch (SecurityException ex) {
            // 忽略
        } catch (Exception ex) {
            // 忽略
        }
        return deviceId;
    }
    
    /**
     * Matches the city by substring, testing the two keywords in order, so a name that contains
     * both gets the first set; any other city gets the generic set. city must be non-null. Returns
     * 0 only for a NaN aqi, which fails every band test.
     */
    public static int getCityAqiIcon(String city, float aqi) {
    	if (city.contains("广州")) {
    		if (aqi <= 50) {
    			return R.drawable.aqi_city_generic_guangzhou_50;
    		} else if (50 < aqi && aqi <= 100) {
    			return R.drawable.aqi_city_generic_guangzhou_100;
    		} else if (100 < aqi && aqi <= 150) {
    			return R.drawable.aqi_city_generic_guangzhou_150;
    		} else if (150 < aqi && aqi <= 200) {
    			return R.drawable.aqi_city_generic_guangzhou_200;
    		} else if (200 < aqi && aqi <= 300) {
    			return R.drawable.aqi_city_generic_guangzhou_300;
    		} else if (300 < aqi) {
    			return R.drawable.aqi_city_generic_guangzhou_500;
    		}
    	} else if (city.contains("上海")) {
    		if (aqi <= 50) {
    			return R.drawable.aqi_city_generic_shanghai_50;
    		} else if (50 < aqi && aqi <= 100) {
    			return R.drawable.aqi_city_generic_shanghai_100;
    		} else if (100 < aqi && aqi <= 150) {
    			return R.drawable.aqi_city_generic_shanghai_150;
    		} else if (150 < aqi && aqi <= 200) {
    			return R.drawable.aqi_city_generic_shanghai_200;
    		} else if (200 < aqi && aqi <= 300) {
    			return R.drawable.aqi_city_generic_shanghai_300;
    		} else if (300 < aqi) {
    			return R.drawable.aqi_city_generic_shanghai_500;
    		}
    	} else {
			if (aqi <= 50) {
    			return R.drawable.aqi_city_generic_50;
    		} else if (50 < aqi && aqi <= 100) {
    			return R.drawable.aqi_city_generic_100;
    		} else if (100 < aqi && aqi <= 150) {
    			return R.drawable.aqi_city_generic_150;
    		} else if (150 < aqi && aqi <= 200) {
    			return R.drawable.aqi_city_generic_200;
    		} else if (200 < aqi && aqi <= 300) {
    			return R.drawable.aqi_city_generic_300;
    		} else if (300 < aqi) {
    			return R.drawable.aqi_city_generic_500;
    		}
    	}
    	return 0;
    }
    
    /**
     * Picks a background image by AQI band, then rotates it by an angle that grows linearly with
     * AQI. Every int lands in a band, so backRid is always set.
     */
    public static Bitmap createGaugeBitmap(Context context, int aqi) {
    	int backRid = 0;
    	if (aqi <= 50) {
    		backRid = R.drawable.aircircle1;
    	} else if (50 < aqi && aqi <= 100) {
    		backRid = R.drawable.aircircle2;
    	} else if (100 < aqi && aqi <= 150) {
    		backRid = R.drawable.aircircle3;
    	} else if (150 < aqi && aqi <= 200) {
    		backRid = R.drawable.aircircle4;
    	} else if (200 < aqi && aqi <= 300) {
    		backRid = R.drawable.aircircle5;
    	} else if (300 < aqi) {
    		backRid = R.drawable.aircircle6;
    	}
    	// aqi / 500f is float division, so the angle is fractional: 0 gives -150°, 250 gives -150
    	// + 0.5 × 330 = 15°, and 500 gives 180°. Values above 500 keep turning past that point.
    	float angle = -150f + aqi / 500f * 330f;

    	Bitmap back = BitmapFactory.decodeResource(context.getResources(), backRid);
    	int width = back.getWidth();  
        int height = back.getHeight();  
        // With a rotation, Bitmap.createBitmap sizes its result to the rotated bounds, so angles
        // that are not multiples of 90° produce a larger bitmap than the source; the true flag
        // filters while rotating.
        Matrix matrix = new Matrix();  
        matrix.postRotate(angle);  
        // 得到新的图片  
        Bitmap newbm = Bitmap.createBitmap(back, 0, 0, width, height, matrix,  
                true); 
		return newbm;
    }
    
    /**
     * Uses the same bands as the other mappers. Every int lands in exactly one band, so rid is
     * always set before getDrawable.
     */
    public static Drawable getExpressionDrawable(int aqi, Context context) {
    	int rid = 0;
    	if (aqi <= 50) {
    		rid = R.drawable.biao_expression_1;
    	} else if (50 < aqi && aqi <= 100) {
    		rid = R.drawable.biao_expression_2;
    	} else if (100 < aqi && aqi <= 150) {
    		rid = R.drawable.biao_expression_3;
    	} else if (150 < aqi && aqi <= 200) {
    		rid = R.drawable.biao_expression_4;
    	} else if (200 < aqi && aqi <= 300) {
    		rid = R.drawable.biao_expression_5;
    	} else if (300 < aqi) {
    		rid = R.drawable.biao_expression_6;
    	}
    	return context.getResources().getDrawable(rid);
    }
    
    /**
     * Uses the same band mapping as getExpressionDrawable but returns the resource id instead of
     * loading it.
     */
    public static int getExpressionResId(int aqi) {
    	int rid = 0;
    	if (aqi <= 50) {
    		rid = R.drawable.biao_expression_1;
    	} else if (50 < aqi && aqi <= 100) {
    		rid = R.drawable.biao_expression_2;
    	} else if (100 < aqi && aqi <= 150) {
    		rid = R.drawable.biao_expression_3;
    	} else if (150 < aqi && aqi <= 200) {
    		rid = R.drawable.biao_expression_4;
    	} else if (200 < aqi && aqi <= 300) {
    		rid = R.drawable.biao_expression_5;
    	} else if (300 < aqi) {
    		rid = R.drawable.biao_expression_6;
    	}
    	return rid;
    }
    
    /**
     * Returns a GIF file name for the band. The empty default is never returned for an int,
     * because the bands cover every int.
     */
    public static String getExpressionGifName(int aqi) {
    	String name = "";
    	if (aqi <= 50) {
    		name = "expression_1_gif.gif";
    	} else if (50 < aqi && aqi <= 100) {
    		name = "expression_2_gif.gif";
    	} else if (100 < aqi && aqi <= 150) {
    		name = "expression_3_gif.gif";
    	} else if (150 < aqi && aqi <= 200) {
    		name = "expression_4_gif.gif";
    	} else if (200 < aqi && aqi <= 300) {
    		name = "expression_5_gif.gif";
    	} else if (300 < aqi) {
    		name = "expression_6_gif.gif";
    	}
    	return name;
    }
    
    /**
     * Draws the text centred on a copy of circle_map_1 and returns that new ARGB_8888 bitmap; the
     * decoded background is only read.
     */
    public static Bitmap drawTextOnCircle(Context context, String text) {
    	int backRid = R.drawable.circle_map_1;
    	Bitmap back = BitmapFactory.decodeResource(context.getResources(), backRid);
    	// decodeResource returns an immutable bitmap by default, so a mutable one of the same size
    	// is created for the Canvas to draw on.
    	Bitmap src = Bitmap.createBitmap(back.getWidth(), back.getHeight(), Bitmap.Config.ARGB_8888);
    	Canvas canvas = new Canvas(src);
    	canvas.drawBitmap(back, 0, 0, null);

		Paint p = new Paint();
		p.setColor(Color.WHITE);
		p.setTextAlign(Paint.Align.CENTER);
		// setTextSize works in pixels, so the label does not scale with screen density.
		p.setTextSize(18);
		Paint.FontMetrics fm = p.getFontMetrics();
		float fontHeight = fm.bottom - fm.top;
		// Places the baseline so the box from the top to the bottom metric is vertically centred.
		// For example, with height 100, top -17 and bottom 5, fontHeight is 22, offset is 39 + 5 =
		// 44 and the baseline y is 56, so the box spans 39 to 61 around the centre at 50.
		float offset = (src.getHeight()-fontHeight)/2 + fm.bottom;
		
	    // text + "" turns a null text into the string "null" rather than failing. CENTER alignment
	    // makes x the horizontal centre.
	    canvas.drawText(text+"", src.getWidth()/2, src.getHeight()-offset, p);
	    
	    return src;
    }

    /**
     * Only status 0 picks the background by AQI band; any other status keeps circle_map_1. The
     * text drawing then works as in drawTextOnCircle.
     */
    public static Bitmap createCircleMapBitmap(Context context, int aqi, int status) {
    	int backRid = R.drawable.circle_map_1;
    	if(status == 0) {
    		if (aqi <= 50) {
    			backRid = R.drawable.circle_map_1;
    		} else if (50 < aqi && aqi <= 100) {
    			backRid = R.drawable.circle_map_2;
    		} else if (100 < aqi && aqi <= 150) {
    			backRid = R.drawable.circle_map_3;
    		} else if (150 < aqi && aqi <= 200) {
    			backRid = R.drawable.circle_map_4;
    		} else if (200 < aqi && aqi <= 300) {
    			backRid = R.drawable.circle_map_5;
    		} else if (300 < aqi) {
    			backRid = R.drawable.circle_map_6;
    		}
    	}
    	Bitmap back = BitmapFactory.decodeResource(context.getResources(), backRid);
    	Bitmap src = Bitmap.createBitmap(back.getWidth(), back.getHeight(), Bitmap.Config.ARGB_8888);
    	Canvas canvas = new Canvas(src);
    	canvas.drawBitmap(back, 0, 0, null);

		Paint p = new Paint();
		p.setColor(Color.WHITE);
		p.setTextAlign(Paint.Align.CENTER);
		p.setTextSize(18);
		Paint.FontMetrics fm = p.getFontMetrics();
		float fontHeight = fm.bottom - fm.top;
		float offset = (src.getHeight()-fontHeight)/2 + fm.bottom;
	         
	    // An AQI of 0 is shown as "--", and every other value as its number.
	    canvas.drawText(0 == aqi ? "--" : aqi+"", src.getWidth()/2, src.getHeight()-offset, p);
	    
	    return src;
    }
    
    
    
    
    /**
     * Looks up a drawable named "weather" plus the id, for example "weather07" for "07". It falls
     * back to weather02 when the lookup gives no positive id.
     */
    public static int getWeatherIcon(Context context, String id) {
		int rid = ResourceUtils.getDrawableId(context, "weather"+id);
		return rid > 0 ? rid : R.drawable.weather02;
	}

	/**
	 * Accepts two-digit month strings or Chinese numerals. March to May map to spring, June to
	 * August to summer, and September to November to autumn. Everything else maps to winter,
	 * including "12", "01", "02", single-digit strings like "3" and null.
	 */
	public static String getSeasonName(String month) {
		String season;
		if ("03".equals(month) || "三".equals(month)
				|| "04".equals(month) || "四".equals(month)
				|| "05".equals(month) || "五".equals(month)) {
			season = "春";
		} else if ("06".equals(month) || "六".equals(month)
				|| "07".equals(month) || "七".equals(month)
				|| "08".equals(month) || "八".equals(month)) {
			season = "夏";
		} else if ("09".equals(month) || "九".equals(month)
				|| "10".equals(month) || "十".equals(month)
				|| "11".equals(month) || "十一".equals(month)) {
			season = "秋";
		} else {
			season = "冬";
		}
		return season;
	}

    /**
     * get version code
     */
    public static int getVersionCode(Context context) {
        // Stays 0 when the lookup of the app's own package fails.
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(
                    context.getPackageName(),
                    0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
