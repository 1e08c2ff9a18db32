// Stand-in for com.theartofdev.edmodo:android-image-cropper's (not served) CropImage: the builder that starts
// CropImageActivity for the given image (or for one the user picks) and reads the cropped image's Uri from its result.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    static final String CROP_IMAGE_EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";
    static final String CROP_IMAGE_EXTRA_REQUESTED_SIZE = "CROP_IMAGE_EXTRA_REQUESTED_SIZE";
    static final String CROP_IMAGE_EXTRA_MIN_SIZE = "CROP_IMAGE_EXTRA_MIN_SIZE";

    private CropImage() {
    }

    public static ActivityBuilder activity() {
        return new ActivityBuilder(null);
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    public static ActivityResult getActivityResult(Intent data) {
        // A null data Intent throws here, where the library returns null; the result carries only
        // the Uri, with no error or crop rectangle.
        return new ActivityResult((Uri) data.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT));
    }

    public static final class ActivityBuilder {

        private final Uri mSource;
        private int[] mRequestedSize = {0, 0};
        private int[] mMinSize = {0, 0};

        private ActivityBuilder(Uri source) {
            mSource = source;
        }

        public ActivityBuilder setRequestedSize(int reqWidth, int reqHeight) {
            mRequestedSize = new int[]{reqWidth, reqHeight};
            return this;
        }

        public ActivityBuilder setMinCropResultSize(int minCropResultWidth, int minCropResultHeight) {
            mMinSize = new int[]{minCropResultWidth, minCropResultHeight};
            return this;
        }

        /**
         * The guidelines are ignored here, whereas the library's crop view draws the chosen
         * guidelines.
         */
        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(activity, CropImageActivity.class);
            intent.putExtra(CROP_IMAGE_EXTRA_SOURCE, mSource);
            intent.putExtra(CROP_IMAGE_EXTRA_REQUESTED_SIZE, mRequestedSize);
            intent.putExtra(CROP_IMAGE_EXTRA_MIN_SIZE, mMinSize);
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult {

        private final Uri mUri;

        ActivityResult(Uri uri) {
            mUri = uri;
        }

        public Uri getUri() {
            return mUri;
        }
    }
}
