/*
 * Hosts the main screen: a sliding side menu and a content frame where showPage swaps page
 * fragments, creating each one on first use and then hiding or showing it. On creation it requests
 * location, starts push, prepares storage directories and requests a launch banner. It then shows
 * the weather page, after first opening a web page when the launch intent carries a link. The
 * banner is cached in private preferences and its image on disk. showBanner draws it full screen,
 * and closing it, tapping it or its timeout each lead to the weather page and a comments request.
 */
package com.philips.air.ui;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.mapapi.SDKInitializer;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.philips.air.StoragePaths;
import com.philips.air.PhsApplication;
import com.philips.air.R;
import com.philips.air.push.PushHelper;
import com.philips.air.push.PushUtils;
import com.philips.http.HttpBase.ErrorCode;
import com.philips.http.HttpBase.HttpResult;
import com.philips.http.HttpTools.HttpCallback;
import com.philips.http.JsonData;
import com.philips.ui.helper.AqiRemarkUtil;
import com.philips.ui.helper.ClickThrottle;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class IndexActivity extends SlidingFragmentActivity {
  /**
   * Page 1's fragment. Like every page field, it stays null until showPage first adds it, and
   * after that it is kept and only hidden or shown.
   */
  public WeatherFragment homeFragment;
  private CityListFragment myCityFragment;
  private WarningAqiFragment page4Fragment;
  private Page2Fragment page2Fragment;
  private Page5Fragment page5Fragment;
  private Page6Fragment page6Fragment;
  private Page7Fragment page7Fragment;
  private Page9Fragment page9Fragment;
  private Page10Fragment page10Fragment;
  /**
   * Index of the page last shown by showPage; an index that showPage does not handle leaves it
   * unchanged.
   */
  public int currentPage = 1;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    SDKInitializer.initialize(getApplicationContext());

    // Sets the content view that holds content_frame, which showPage needs before it can add a
    // page fragment.
    setupSlidingMenu(savedInstanceState);

    PhsApplication.getInstance().requestLocation();
    PushHelper.startPush(getApplicationContext());
    prepareDirectories();
    loadBanner();
    // A launch intent with a non-empty "link" extra opens WebActivity first. It copies "link" to
    // "url", "sharelink" as is and "content" to "sharecontent". In this case comments are not
    // requested here, only from showBanner's close, tap or timeout paths.
    if (getIntent().getExtras() != null && !TextUtils.isEmpty(getIntent().getExtras().getString("link"))) {
      Intent i = new Intent(this, WebActivity.class);
      i.putExtra("url", getIntent().getExtras().getString("link"));
      i.putExtra("sharelink", getIntent().getExtras().getString("sharelink"));
      i.putExtra("sharecontent", getIntent().getExtras().getString("content"));
      i.putExtra("isshare", true);
      startActivity(i);
      // back from the web page, the weather page shows
      showPage(1);
    } else {
      showPage(1);
      // Without a link, comments are requested right away; showBanner's close, tap and timeout
      // paths request them again.
      loadComments();
    }
    PhsApplication.getInstance().fetchPage("12", "1");

    reportDeviceInfo();
  }

  /**
   * Makes sure ROOT_DIR and IMAGE_DIR exist; mkdirs also creates missing parents, and its result
   * is not checked.
   */
  private void prepareDirectories() {
    File file = new File(StoragePaths.ROOT_DIR);
    if (file.exists() == false) {
      file.mkdirs();
    }
    String command = "chmod 777 " + file.getAbsolutePath();
    Runtime runtime = Runtime.getRuntime();
    try {
      runtime.exec(command);
    } catch (IOException e) {
      e.printStackTrace();
    } catch (Exception e) {
    }
    File fileImage = new File(StoragePaths.IMAGE_DIR);
    if (!fileImage.exists()) {
      fileImage.mkdirs();
    }
  }

  /**
   * Sends a report with the manifest channel id (0 as fallback), the device id, the MAC address, a
   * millisecond timestamp and the push user id. The null callback means the reply is not handled.
   */
  private void reportDeviceInfo() {
    HashMap<String, String> params = new HashMap<String, String>();
    params.put("channelid", "" + PushUtils.getMetaDataInt(this, "PHILIPS_CHANNELID", 0));
    params.put("idfa", PhsApplication.getInstance().deviceId);
    params.put("openudid", PushUtils.getMacAddress(this));
    params.put("tss", "" + System.currentTimeMillis());
    params.put("devicetoken", PushHelper.getUserId(this));
    String requestUrl = AqiRemarkUtil.buildUrl("http://203.0.113.10/app/index.php", params);
    PhsApplication.getInstance().getApiClient().request(requestUrl, null);
  }

  /**
   * Requests the launch banner for this device with ostype "2". On success the banner is stored
   * and showBanner is scheduled three seconds later; on error nothing happens, so no banner is
   * shown in this start.
   */
  private void loadBanner() {
    HashMap<String, String> params = new HashMap<String, String>();

    params.put("tss", "" + System.currentTimeMillis());
    params.put("deviceid", PhsApplication.getInstance().deviceId);
    params.put("ostype", "2");
    String requestUrl = AqiRemarkUtil.buildUrl("http://203.0.113.10/app_new/getloadbanner.php", params);
    PhsApplication.getInstance().getApiClient().request(requestUrl, new HttpCallback() {

      @Override
      public void onSuccess(HttpResult response) {
        if (response.isSuccess()) {
          Object data = response.getData().get("data");
          // The "data" entry may be a list, whose first item is used, or a single object.
          if (data instanceof ArrayList) {
            bannerInfo = (JsonData) ((ArrayList) data).get(0);
          } else {
            bannerInfo = (JsonData) response.getData().get("data");
          }
          if (bannerInfo != null) {
            // the image goes to the disk cache (IMAGE_DIR, md5 name), the banner to the prefs showBanner reads
            ImageLoader.getInstance().loadImage(bannerInfo.getString("imgurl"), new DisplayImageOptions.Builder().cacheOnDisk(true).build(), null);
            // This millisecond stamp is the age that showBanner checks when it falls back to the
            // stored copy.
            bannerInfo.put("date", System.currentTimeMillis());
            // commit writes synchronously, so the stored copy exists before the delayed showBanner
            // runs.
            getSharedPreferences("init_config", MODE_PRIVATE).edit().putString("index_banner", new JSONObject(bannerInfo.getValues()).toString()).commit();
          }
          // Scheduled even when bannerInfo is null, in which case showBanner tries the stored
          // copy. If the image download has not reached the disk within the three seconds,
          // showBanner shows nothing.
          new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
              showBanner();
            }
          }, 3000);
        }
      }

      @Override
      public void onError(ErrorCode e, String msg) {
      }
    });
  }

  /**
   * Banner in use. It is set by the banner response or restored from preferences by showBanner,
   * and the tap listener reads it again.
   */
  JsonData bannerInfo;

  /**
   * Shows the banner only when a banner record, its cached image file and a decodable bitmap are
   * all present; any missing piece returns silently and leaves the screen as it is.
   */
  final void showBanner() {
    if (bannerInfo == null) {
      try {
        SharedPreferences sp = getSharedPreferences("init_config", MODE_PRIVATE);
        // A stored value that cannot be parsed ends in the catch below and shows nothing.
        JSONObject json = new JSONObject(sp.getString("index_banner", ""));
        bannerInfo = new JsonData(json);
        // a cached banner is dropped after 20 hours
        if (System.currentTimeMillis() - bannerInfo.getLong("date") > 20 * 60 * 60 * 1000) {
          return;
        }
      } catch (JSONException e) {
        e.printStackTrace();
        return;
      }
    }
    // The file name must match the disk cache's md5 naming of the image URL, or the image counts
    // as missing.
    File bannerFile = new File(StoragePaths.IMAGE_DIR + new Md5FileNameGenerator().generate(bannerInfo.getString("imgurl")));
    if (bannerFile.exists() == false) {
      return;
    }
    Bitmap image = null;
    try {
      image = BitmapFactory.decodeFile(bannerFile.getAbsolutePath());
      if (image == null) {
        return;
      }
      findViewById(R.id.welcome_banner_view).setVisibility(View.VISIBLE);
      ImageView bannerImage = (ImageView) findViewById(R.id.welcome_banner_iv);
      DisplayMetrics dm = getResources().getDisplayMetrics();
      int screenWidth = dm.widthPixels;
      int screenHeight = dm.heightPixels;
      // fit the image to the screen, keeping its aspect ratio
      int width = (int) (screenHeight * 1.0f / image.getHeight() * image.getWidth());
      int height;
      if (width > screenWidth) {
        height = (int) (screenWidth * 1.0f / image.getWidth() * image.getHeight());
        width = screenWidth;
      } else {
        height = screenHeight;
      }
      RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      // Puts the close view at the image's top-right corner: the top margin is half the vertical
      // gap and the right margin half the horizontal gap. For the 1080-wide, 1440-high case above,
      // that is 240 and 0.
      rlp.setMargins(0, (screenHeight - height) / 2, (screenWidth - width) / 2, 0);
      rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
      findViewById(R.id.welcome_banner_close_view).setLayoutParams(rlp);
      RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
      lp.addRule(RelativeLayout.CENTER_IN_PARENT);
      findViewById(R.id.welcome_banner_iv).setLayoutParams(lp);
      // The background drawable is stretched to the width and height just set on the view.
      findViewById(R.id.welcome_banner_iv).setBackgroundDrawable(new BitmapDrawable(getResources(), image));
      bannerImage.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {

          Intent i = new Intent(IndexActivity.this, WebActivity.class);
          // Opens the banner's "url" in WebActivity with its share fields, then hides the banner
          // and continues to the weather page and comments.
          i.putExtra("url", bannerInfo.getString("url"));
          i.putExtra("sharelink", bannerInfo.getString("sharelink"));
          i.putExtra("sharecontent", bannerInfo.getString("content"));
          i.putExtra("isshare", true);
          startActivity(i);
          findViewById(R.id.welcome_banner_view).setVisibility(View.GONE);
          showPage(1);
          loadComments();
        }
      });
    } catch (Exception | OutOfMemoryError e) {
      return;
    }

    // After "duration" milliseconds the banner hides itself. The visibility check stops this from
    // repeating showPage and loadComments when the close button or a tap already hid it.
    PhsApplication.getInstance().mainHandler.postDelayed(new Runnable() {

      @Override
      public void run() {
        if (findViewById(R.id.welcome_banner_view).getVisibility() == View.VISIBLE) {
          findViewById(R.id.welcome_banner_view).setVisibility(View.GONE);
          showPage(1);
          loadComments();
        }
      }
    }, bannerInfo.getInt("duration"));

    // Close hides the banner and continues just as the timeout does.
    findViewById(R.id.welcome_banner_close_view).setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        findViewById(R.id.welcome_banner_view).setVisibility(View.GONE);
        showPage(1);
        loadComments();
      }
    });
  }

  /**
   * Requests comments for this device; CommentsCallback gets the reply together with this
   * activity.
   */
  private void loadComments() {
    HashMap<String, String> params = new HashMap<String, String>();
    params.put("deviceid", PhsApplication.getInstance().deviceId);
    params.put("tss", "" + System.currentTimeMillis());
    String requestUrl = AqiRemarkUtil.buildUrl("http://203.0.113.10/app_new/getcomments.php", params);
    PhsApplication.getInstance().getApiClient().request(requestUrl, new CommentsCallback(this));
  }

  @Override
  protected void onResume() {
    super.onResume();
    // showWelcome is a plain instance field, so a recreated activity shows the welcome image again
    // for its three seconds.
    if (showWelcome) {
      // the welcome image shows once, at the start
      showWelcome = false;
      findViewById(R.id.welcome_iv).setVisibility(View.VISIBLE);
      PhsApplication.getInstance().mainHandler.postDelayed(new Runnable() {

        @Override
        public void run() {
          findViewById(R.id.welcome_iv).setVisibility(View.GONE);

        }
      }, 3000);
    } else {
      findViewById(R.id.welcome_iv).setVisibility(View.GONE);
    }
  }

  /**
   * Cleared on the first onResume.
   */
  boolean showWelcome = true;

  /**
   * Configures the sliding menu and puts a new MenuFragment into menu_frame. setContentView here
   * must run before showPage adds fragments to content_frame.
   */
  private void setupSlidingMenu(Bundle savedInstanceState) {
    // 设置slidingmenu的属性
    getSlidingMenu().setMode(SlidingMenu.LEFT);
    getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
    getSlidingMenu().setTouchModeBehind(SlidingMenu.TOUCHMODE_MARGIN);
    getSlidingMenu().setShadowWidthRes(R.dimen.shadow_width);
    getSlidingMenu().setShadowDrawable(R.drawable.shadow);
    getSlidingMenu().setBehindOffsetRes(R.dimen.slidingmenu_offset);
    getSlidingMenu().setFadeDegree(0.35f);

    setBehindContentView(R.layout.menu_frame);
    menuFragment = new MenuFragment();
    // commit is asynchronous, so the menu fragment attaches on a later pass of the main thread.
    getFragmentManager().beginTransaction().replace(R.id.menu_frame, menuFragment).commit();

    setContentView(R.layout.content_frame);

    // MenuOpenedListener gets this activity.
    getSlidingMenu().setOnOpenedListener(new MenuOpenedListener(this));
  }

  /**
   * Hides every existing page fragment in one transaction, then in a second one adds the requested
   * page on first use or shows it otherwise. It then records currentPage and closes the side menu.
   * Handled indexes are 1 to 7, 9 and 10; any other index, such as 8, leaves every page hidden and
   * the menu as it is. Pages are never removed, so each keeps its state, and these hide and show
   * steps fire onHiddenChanged in fragments such as CityListFragment.
   */
  public void showPage(int showIndex) {
    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();

    if (page4Fragment != null) {
      fragmentTransaction.hide(page4Fragment);
    }
    if (page2Fragment != null) {
      fragmentTransaction.hide(page2Fragment);
    }
    if (page5Fragment != null) {
      fragmentTransaction.hide(page5Fragment);
    }
    if (page6Fragment != null) {
      fragmentTransaction.hide(page6Fragment);
    }
    if (page7Fragment != null) {
      fragmentTransaction.hide(page7Fragment);
    }
    if (page9Fragment != null) {
      fragmentTransaction.hide(page9Fragment);
    }
    if (page10Fragment != null) {
      fragmentTransaction.hide(page10Fragment);
    }
    if (myCityFragment != null) {
      fragmentTransaction.hide(myCityFragment);
    }
    if (homeFragment != null) {
      fragmentTransaction.hide(homeFragment);
    }
    // commitAllowingStateLoss lets page switches run even after the activity state was saved, but
    // such a change is lost if the activity is restored.
    fragmentTransaction.commitAllowingStateLoss();

    if (showIndex == 4) {
      currentPage = showIndex;
      if (page4Fragment == null) {
        FragmentTransaction fragmentTransaction2 = getFragmentManager().beginTransaction();
        page4Fragment = new WarningAqiFragment();
        fragmentTransaction2.add(R.id.content_frame, page4Fragment);
        fragmentTransaction2.commitAllowingStateLoss();
      } else {
        FragmentTransaction fragmentTransaction2 = getFragmentManager().beginTransaction();
        fragmentTransaction2.show(page4Fragment);
        fragmentTransaction2.commitAllowingStateLoss();
      }
      // showContent closes the side menu so that the chosen page is visible.
      showContent();
    } else if (showIndex == 2) {
      currentPage = showIndex;
      if (page2Fragment == null) {
        FragmentTransaction fragmentTransaction2 = getFragmentManager().beginTransaction();
        page2Fragment = new Page2Fragment();
        fragmentTransaction2.add(R.id.content_frame, page2Fragment);
        fragmentTransaction2.commitAllowingStateLoss();
      } else {
        FragmentTransaction fragmentTransaction2 = getFragmentManager().beginTransaction();
        fragmentTransaction2.show(page2Fragment);
        fragmentTransaction2.commitAllowingStateLoss();
      }
      showContent();
    } else if (showIndex == 5) {
      currentPage = showIndex;
      if (page5Fragment == null) {
        FragmentTransaction fragmentTransaction2 = getFragmentManager().beginTransaction();
        page5Fragment = new Page5Fragment();
        fragmentTransaction2.add(R.id.content_frame, page5Fragment);
        fragmentTransaction2.commitAllowingStateLoss();
      } else {
        FragmentTransaction fragmentTransaction2 = getFragmentManager().beginTransaction();
        fragmentTransaction2.show(page5Fragment);
        fragmentTransaction2.commitAllowingStateLoss();
      }
      showContent();
    } else if (showIndex == 6) {
      currentPage = showIndex;
      if (page6Fragment == null) {
        FragmentTransaction fragmentTransaction2 = getFragmentManager().beginTransaction();
        page6Fragment = new Page6Fragment();
        fragmentTransaction2.add(R.id.content_frame, page6Fragment);
        fragmentTransaction2.commitAllowingStateLoss();
      } else {
        FragmentTransaction fragmentTransaction2 = getFragmentManager().beginTransaction();
        fragmentTransaction2.show(page6Fragment);
        fragmentTransaction2.commitAllowingStateLoss();
      }
      showContent();
    } else if (showIndex == 7) {
      currentPage = showIndex;
      if (page7Fragment == null) {
        FragmentTransaction fragmentTransaction2 = getFragmentManager().beginTransaction();
        page7Fragment = new Page7Fragment();
        fragmentTransaction2.add(R.id.content_frame, page7Fragment);
        fragmentTransaction2.commitAllowingStateLoss();
      } else {
        FragmentTransaction fragmentTransaction2 = getFragmentManager().beginTransaction();
        fragmentTransaction2.show(page7Fragment);
        fragmentTransaction2.commitAllowingStateLoss();
      }
      showContent();
    } else if (showIndex == 9) {
      currentPage = showIndex;
      if (page9Fragment == null) {
        FragmentTransaction fragmentTransaction2 = getFragmentManager().beginTransaction();
        page9Fragment = new Page9Fragment();
        fragmentTransaction2.add(R.id.content_frame, page9Fragment);
        fragmentTransaction2.commitAllowingStateLoss();
      } else {
        FragmentTransaction fragmentTransaction2 = getFragmentManager().beginTransaction();
        fragmentTransaction2.show(page9Fragment);
        fragmentTransaction2.commitAllowingStateLoss();
      }
      showContent();
    } else if (showIndex == 10) {
      currentPage = showIndex;
      if (page10Fragment == null) {
        FragmentTransaction fragmentTransaction2 = getFragmentManager().beginTransaction();
        page10Fragment = new Page10Fragment();
        fragmentTransaction2.add(R.id.content_frame, page10Fragment);
        fragmentTransaction2.commitAllowingStateLoss();
      } else {
        FragmentTransaction fragmentTransaction2 = getFragmentManager().beginTransaction();
        fragmentTransaction2.show(page10Fragment);
        fragmentTransaction2.commitAllowingStateLoss();
      }
      showContent();
    } else if (showIndex == 3) {
      // Example: the first showPage(3) creates CityListFragment and adds it to content_frame;
      // later calls show that same instance again.
      currentPage = showIndex;
      if (myCityFragment == null) {
        FragmentTransaction fragmentTransaction2 = getFragmentManager().beginTransaction();
        myCityFragment = new CityListFragment();

        fragmentTransaction2.add(R.id.content_frame, myCityFragment);

        fragmentTransaction2.commitAllowingStateLoss();
      } else {

        FragmentTransaction fragmentTransaction2 = getFragmentManager().beginTransaction();
        fragmentTransaction2.show(myCityFragment);
        fragmentTransaction2.commitAllowingStateLoss();
      }
      showContent();
    } else if (showIndex == 1) {
      currentPage = showIndex;
      if (homeFragment == null) {
        FragmentTransaction fragmentTransaction2 = getFragmentManager().beginTransaction();
        homeFragment = new WeatherFragment();
        fragmentTransaction2.add(R.id.content_frame, homeFragment);
        fragmentTransaction2.commitAllowingStateLoss();
      } else {
        FragmentTransaction fragmentTransaction2 = getFragmentManager().beginTransaction();
        fragmentTransaction2.show(homeFragment);
        fragmentTransaction2.commitAllowingStateLoss();
      }
      showContent();
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back does not finish the activity here. It shows a prompt through ClickThrottle with
    // ExitConfirmListener and consumes the event, while other keys fall through to the default
    // handling.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      ClickThrottle.showMessageWithListener (this, "再按一次退出程序", new ExitConfirmListener(this));
    } else {
      return super.onKeyDown(keyCode, event);
    }
    return true;
  }

  /**
   * Side-menu fragment, created by setupSlidingMenu.
   */
  MenuFragment menuFragment;

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // setIntent makes later getIntent calls read this new intent instead of the launch one.
    setIntent(intent);
    // Same link handling as onCreate, but the current page is left unchanged.
    if (getIntent().getExtras() != null && !TextUtils.isEmpty(getIntent().getExtras().getString("link"))) {
      Intent i = new Intent(this, WebActivity.class);
      i.putExtra("url", getIntent().getExtras().getString("link"));
      i.putExtra("sharelink", getIntent().getExtras().getString("sharelink"));
      i.putExtra("sharecontent", getIntent().getExtras().getString("content"));
      i.putExtra("isshare", true);
      startActivity(i);
    }
  }

  @Override
  protected void d_() {
    super.d_();
  }
}
