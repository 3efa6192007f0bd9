/*
 * Starts gallery, camera and crop activities for picking an image, and turns a returned content
 * URI into a file path. showChooseDialog offers gallery or camera through ChooserClickListener.
 * Each launcher first checks that some activity can handle the intent and otherwise shows a notice
 * from AppUtils.createAlertBuilder. Results return to the caller's onActivityResult with request
 * codes 1 (gallery), 2 (camera) and 3 (crop), so that handler must use the same numbers. cropImage
 * relies on getPathFromUri to turn content URIs into file URIs before cropping.
 */
package com.philips.ui.helper;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.philips.air.StoragePaths;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class ImageChooser {

	static void openGallery(Activity activity) {
		Intent intent = new Intent();
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		// Before KitKat the intent uses ACTION_GET_CONTENT with the openable category. From KitKat
		// on it is replaced by a fresh ACTION_PICK intent on the MediaStore images URI, which
		// drops that category.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			intent.setAction(Intent.ACTION_GET_CONTENT);
		} else {
			intent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					"image/*");
		}
		
		// Flags 0 counts every matching activity, not only default-category ones.
		List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(intent, 0);
		if (list == null || list.size() == 0) {
			AppUtils.createAlertBuilder(activity)
			   .setMessage("您本地没有安装相册")
			   .setPositiveButton("知道了", null)
			   .show();
		} else {
			activity.startActivityForResult(intent, 1);
		}
	}
	
	
	

	@TargetApi(Build.VERSION_CODES.KITKAT)
	public static String getPathFromUri(Activity activity, Uri uri) {
		String fileNamePath = "";
		try {
			// A document URI carries an id such as "image:42", and the part after the colon is
			// used as the MediaStore _ID to look up the DATA column. Other URIs are queried
			// directly for DATA.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(activity, uri)){
				String wholeID = DocumentsContract.getDocumentId(uri); 
				String id = wholeID.split(":")[1];  
				String column = MediaStore.Images.Media.DATA;  
				String[] column1 = {column};  
				String sel = MediaStore.Images.Media._ID + "=?";  
				Cursor cursor = activity.getContentResolver(). query(MediaStore.Images.  
				          Media.EXTERNAL_CONTENT_URI, column1, sel, new String[]{id}, null);  
				String filePath = "";  
				int columnIndex = cursor.getColumnIndex(column1[0]);  
		        if (cursor.moveToFirst()) {  
		               // filePath stays empty if the query finds no row.
		               filePath = cursor.getString(columnIndex);  
		        }
		        fileNamePath = filePath;
		        cursor.close();
			} else {
				String[] proj = {MediaStore.Images.Media.DATA};      
				Cursor actualimagecursor = activity.getContentResolver().query(uri,proj,null,null,null); 
				int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA); 
				actualimagecursor.moveToFirst(); 
				fileNamePath = actualimagecursor.getString(actual_image_column_index);
				actualimagecursor.close();
			}
			
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} catch (java.lang.NoClassDefFoundError e) {
			// 忽略
		} 
		
		// Returns the path, or an empty string when any step throws. A null DATA value comes back
		// as null, which cropImage also treats as a failure.
		return fileNamePath;
	}
	
	
	static void openCamera(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes its picture to the fixed temp path rather than returning the image in
        // the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(StoragePaths.TMP_OUTPUT_IMAGE)));
        List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(intent, 0);
        if (list == null || list.size() == 0) {
			AppUtils.createAlertBuilder(activity)
			   .setMessage("您本地没有安装照相机")
			   .setPositiveButton("知道了", null)
			   .show();
		} else {
			activity.startActivityForResult(intent, 2);
		}
    }
	
	// 裁剪图片
    public static void cropImage(Activity activity, Uri sourceUri, int outputX, int outputY, Uri outputUri) {
            Intent intent = new Intent();   
        if (sourceUri == null)
                return;
        
        // Content URIs are turned into file URIs through getPathFromUri. If no path comes back,
        // the crop is skipped without any notice.
        if (sourceUri.getScheme().startsWith("content")) {
        	String imagePath = getPathFromUri(activity, sourceUri);
        	if (imagePath == null || "".equals(imagePath)) {
        		return;
        	}
        	sourceUri = Uri.fromFile(new File(imagePath));
		}
        intent.setDataAndType(sourceUri, "image/*");
        
        File croppedFile = new File(StoragePaths.TMP_CROP_IMAGE);
        // Deletes and then recreates the crop temp file so it starts out empty.
        croppedFile.delete();
        try {
			croppedFile.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
        
	    intent.setAction("com.android.camera.action.CROP");
	    intent.putExtra("crop", "true");
	    // The aspect ratio equals the requested output size, so a 200×200 request crops a square.
	    intent.putExtra("aspectX", outputX);
	    intent.putExtra("aspectY", outputY);
	    intent.putExtra("outputX", outputX);
	    intent.putExtra("outputY", outputY);
	    intent.putExtra("scale", true);

	    intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
	    
	    intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
	    intent.putExtra("noFaceDetection", true); // no face detection
	    // With return-data set to false, the cropped bitmap stays out of the result intent and is
	    // written to outputUri instead.
	    intent.putExtra("return-data", false); 
        activity.startActivityForResult(intent, 3);
    }


	/**
	 * List item 0 is the gallery and item 1 the camera, matching ChooserClickListener's switch.
	 * The cancel button only dismisses the dialog.
	 */
	public static void showChooseDialog(final Activity activity) {
		new AlertDialog.Builder(activity)
		   .setItems(new String[] {"本地相册", "拍照"}, new ChooserClickListener(activity))
		   .setPositiveButton("取消", new DismissClickListener())
		   .show();
	}
}
