// Stand-in for the sharing SDK's share call: shares through Android's ACTION_SEND chooser.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.io.File;

public class ShareSender {
    public static final int STATUS_OK = 200;
    public static final int STATUS_FAILED = 40000;

    /** listener may be null; it hears onStart() first, then the status. */
    public static void share(Activity activity, String text, String imagePath, SocializeListeners.SnsPostListener listener) {
        if (listener != null) {
            listener.onStart();
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        if (imagePath != null) {
            send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
            send.setType("image/*");
        }
        // Status 200 here only means the chooser was started: onComplete runs before any target is
        // picked, whereas the SDK reports the platform's own result.
        int status = STATUS_OK;
        try {
            activity.startActivity(Intent.createChooser(send, "分享"));
        } catch (ActivityNotFoundException e) {
            status = STATUS_FAILED;
        }
        if (listener != null) {
            listener.onComplete(new SHARE_MEDIA("system"), status, new SocializeEntity(text, imagePath));
        }
    }
}
