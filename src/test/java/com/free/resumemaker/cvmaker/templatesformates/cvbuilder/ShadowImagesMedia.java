package com.free.resumemaker.cvmaker.templatesformates.cvbuilder;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;

/**
 * Host-side only: Robolectric's own shadow of MediaStore.Images.Media answers getBitmap with a made-up 100x100 bitmap;
 * this one decodes the image the Uri names, as Android does. Registered in robolectric.properties.
 */
@Implements(MediaStore.Images.Media.class)
public class ShadowImagesMedia {

    @Implementation
    protected static Bitmap getBitmap(ContentResolver contentResolver, Uri uri) throws IOException {
        // Closes the stream whether decoding works or not. A Uri with no content throws
        // FileNotFoundException, and bytes that are no image give null rather than an exception.
        try (InputStream input = contentResolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(input);
        }
    }
}
