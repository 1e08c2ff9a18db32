package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ImagePicker {

    public ImagePicker(Context context, Activity activity) {
    }

    // the Uri of the image picked for request 0
    public Uri getPickImageResultUri(Intent data) {
        return data.getData();
    }
}
