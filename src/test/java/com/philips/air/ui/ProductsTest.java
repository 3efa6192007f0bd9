/*
 * Tests product registration from menu page 5. The list loads two products from the server, and a
 * chosen row opens the registration screen. There a photo is picked from the gallery or taken with
 * the camera, cropped, and sent with a name and mobile number. openReg walks from the list to
 * registration and leaves the chosen product in PhsApplication. choose and cropDone play the
 * chooser and the crop app through Robolectric's start and result records. confirm fills in the
 * form and submits it. runner.server records the registrations and photos it receives, and
 * stopping it drives the retry path.
 */
package com.philips.air.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.philips.air.PhsApplication;
import com.philips.air.R;
import com.philips.air.StoragePaths;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The product list and registration of menu page 5. */
@RunWith(RobolectricTestRunner.class)
public class ProductsTest {
	/**
	 * Serves as the gallery pick and is also copied to TMP_CROP_IMAGE as the crop result.
	 */
	private static final File PICTURE = new File("src/test/resources/data/images/product1.png");
	private AppRunner runner;

	@Before
	public void setUp() throws Exception {
		runner = new AppRunner("src/test/resources/data");
	}

	@After
	public void tearDown() {
		runner.stop();
	}

	/** Opens the product list from menu page 5, then the registration of the product at position. */
	private ProductRegActivity openReg(int position) throws Exception {
		Activity list = InfoScreensTest.open(InfoScreensTest.page(runner.start(), 5, Page5Fragment.class),
				R.id.page5_reg_tv, ProductListActivity.class);
		final ListView lv = list.findViewById(R.id.product_list_lv);
		final Dialog progress = ShadowDialog.getLatestDialog();
		// The list is ready once both products are in the adapter and the progress dialog, taken
		// right after opening, has closed.
		assertTrue(AppRunner.waitFor(() -> lv.getAdapter().getCount() == 2 && !progress.isShowing()));
		// getView builds a fresh row for the position instead of reading an on-screen child; the
		// wait on its image proves the picture loads.
		final View row = lv.getAdapter().getView(position, null, lv);
		assertEquals(position == 0 ? "净化器 A" : "净化器 B", AppRunner.text(row, R.id.product_item_name_tv));
		assertTrue(AppRunner.waitFor(() -> ((ImageView) row.findViewById(R.id.product_item_iv)).getDrawable() != null));
		lv.performItemClick(row, position, position);
		// Clicking sets chosenProduct, and the id is 10 followed by position plus 1: position 0
		// gives 101, position 1 gives 102.
		assertEquals("10" + (position + 1), PhsApplication.getInstance().chosenProduct.getString("id"));
		return (ProductRegActivity) InfoScreensTest.started(list, ProductRegActivity.class);
	}

	private static void addApp(Intent intent) {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = "app.pictures";
		info.activityInfo.name = "Pick";
		// Added to the application's package manager, so the screen's lookup finds an app for the
		// gallery or camera intent.
		shadowOf(PhsApplication.getInstance().getPackageManager()).addResolveInfoForIntent(intent, info);
	}

	/** Taps the photo button and the chooser's item (0 gallery, 1 camera); returns what was started. */
	private static IntentForResult choose(Activity reg, int item) {
		// Upload shows a chooser dialog, and clickOnItem picks the gallery (0) or camera (1); a
		// null return means nothing was started for a result.
		reg.findViewById(R.id.reg_upload_tv).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		return shadowOf(reg).getNextStartedActivityForResult();
	}

	/** The crop app writes its output and answers. */
	private static void cropDone(ProductRegActivity reg, Uri source) throws Exception {
		IntentForResult crop = shadowOf(reg).getNextStartedActivityForResult();
		// Request code 3 is the crop, and its data must be the picked or taken image. The output
		// file is written before RESULT_OK arrives, and the photo view then shows it.
		assertEquals(3, crop.requestCode);
		assertEquals(source, crop.intent.getData());
		Files.copy(PICTURE.toPath(), new File(StoragePaths.TMP_CROP_IMAGE).toPath(), StandardCopyOption.REPLACE_EXISTING);
		shadowOf(reg).receiveResult(crop.intent, Activity.RESULT_OK, null);
		assertNotNull(((ImageView) reg.findViewById(R.id.reg_photo_iv)).getDrawable());
	}

	private static void confirm(Activity reg, String name, String mobile) {
		((EditText) reg.findViewById(R.id.reg_name_edt)).setText(name);
		((EditText) reg.findViewById(R.id.reg_mobile_edt)).setText(mobile);
		reg.findViewById(R.id.reg_confirm_tv).performClick();
	}

	@Test
	public void aProductIsRegisteredWithItsPhoto() throws Exception {
		ProductRegActivity reg = openReg(1);
		assertEquals("净化器 B", AppRunner.text(reg.getWindow().getDecorView(), R.id.reg_product_name_tv));
		addApp(new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"));
		IntentForResult gallery = choose(reg, 0);
		// The gallery uses request code 1; its reply carries the picture URI as data, and that URI
		// then goes to the crop.
		assertEquals(1, gallery.requestCode);
		shadowOf(reg).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(PICTURE)));
		cropDone(reg, Uri.fromFile(PICTURE));

		confirm(reg, "张三", "13900000000");
		assertTrue(AppRunner.waitFor(() -> "注册成功".equals(ShadowToast.getTextOfLatestToast())));
		Map<String, String> sent = runner.server.registrations().get(0);
		assertEquals("102", sent.get("productid"));
		assertEquals("张三", sent.get("name"));
		assertEquals("13900000000", sent.get("mobile"));
		// The uploaded photo must match the cropped file byte for byte.
		assertArrayEquals(Files.readAllBytes(new File(StoragePaths.TMP_CROP_IMAGE).toPath()), runner.server.photos().get(0));
		assertTrue(reg.isFinishing());
	}

	@Test
	public void confirmChecksChooserCodesNoAppDialogsAndRetry() throws Exception {
		final ProductRegActivity reg = openReg(0);
		// The checks run in order, name first, then mobile, then photo, each with its own toast.
		confirm(reg, "", "13900000000");
		assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
		confirm(reg, "张三", "");
		assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
		confirm(reg, "张三", "13900000000");
		assertEquals("请上传购买凭证", ShadowToast.getTextOfLatestToast());

		// With no app for the intent, each choice shows a message dialog and starts nothing.
		assertNull(choose(reg, 0));
		assertEquals("您本地没有安装相册", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertNull(choose(reg, 1));
		assertEquals("您本地没有安装照相机", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		addApp(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
		IntentForResult camera = choose(reg, 1);
		// The camera uses request code 2 and writes to TMP_OUTPUT_IMAGE, passed as EXTRA_OUTPUT. A
		// cancelled reply starts no crop, while an OK reply crops that file.
		assertEquals(2, camera.requestCode);
		Uri taken = Uri.fromFile(new File(StoragePaths.TMP_OUTPUT_IMAGE));
		assertEquals(taken, camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		shadowOf(reg).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(reg).getNextStartedActivityForResult());
		shadowOf(reg).receiveResult(camera.intent, Activity.RESULT_OK, null);
		cropDone(reg, taken);

		// a registration that does not get through shows retry; retry and refresh reload the product
		runner.server.stop();
		// With the server stopped, the form filled in earlier fails to send: retry becomes visible
		// and nothing is registered.
		reg.findViewById(R.id.reg_confirm_tv).performClick();
		assertTrue(AppRunner.waitFor(() -> reg.findViewById(R.id.reg_retry_tv).getVisibility() == View.VISIBLE));
		assertTrue(runner.server.registrations().isEmpty());
		for (int button : new int[] {R.id.reg_retry_tv, R.id.reg_refresh_tv}) {
			((TextView) reg.findViewById(R.id.reg_product_name_tv)).setText("");
			reg.findViewById(button).performClick();
			assertEquals(View.GONE, reg.findViewById(R.id.reg_retry_tv).getVisibility());
			assertEquals("净化器 A", AppRunner.text(reg.getWindow().getDecorView(), R.id.reg_product_name_tv));
		}
	}
}
