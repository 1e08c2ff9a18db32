package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class ImagePicker {

    private Context mContext;
    private Activity mActivity;

    public ImagePicker(Context context, Activity activity) {
        mContext = context;
        mActivity = activity;
    }

    // the picked image's Uri, or the camera's output file when the result came from the camera
    public Uri getPickImageResultUri(Intent data) {
        boolean isCamera = true;
        if (data != null && data.getData() != null) {
            isCamera = MediaStore.ACTION_IMAGE_CAPTURE.equals(data.getAction());
        }
        return isCamera ? getCaptureImageOutputUri() : data.getData();
    }

    private Uri getCaptureImageOutputUri() {
        return Uri.fromFile(new File(mContext.getExternalCacheDir(), "pickImageResult.jpeg"));
    }
}
