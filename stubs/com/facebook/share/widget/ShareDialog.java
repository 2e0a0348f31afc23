// Stand-in for the Facebook SDK's share dialog: sharing needs a signed-in Facebook account, so
// show() puts nothing on screen and logs what it was handed.
package com.facebook.share.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;

import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;

public class ShareDialog {
    public ShareDialog(Activity activity) {
    }

    /**
     * Always true; the SDK checks whether a share mode is available.
     */
    public static boolean canShow(Class<?> contentType) {
        return true;
    }

    public void show(SharePhotoContent content) {
        StringBuilder sizes = new StringBuilder();
        for (SharePhoto photo : content.getPhotos()) {
            Bitmap bitmap = photo.getBitmap();
            sizes.append(' ').append(bitmap.getWidth()).append('x').append(bitmap.getHeight());
        }
        Log.i("ShareDialog", content.getPhotos().size() + " photo(s):" + sizes);
    }
}
