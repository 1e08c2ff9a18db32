// Stand-in for com.theartofdev.edmodo:android-image-cropper's (not served) CropImageActivity: takes the given image or
// lets the user pick one, crops its centre square (scaled to the requested size, no smaller than the minimum), writes it
// to a PNG file of its own and returns that file's Uri with RESULT_OK.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    private static final int PICK_IMAGE_REQUEST_CODE = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        if (source == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE_REQUEST_CODE);
        } else {
            crop(source);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE_REQUEST_CODE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            crop(data.getData());
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * No crop window is shown: the centre square is taken and saved as PNG, where the library lets
     * the user move the crop area and saves JPEG by default.
     */
    private void crop(Uri source) {
        int[] requestedSize = getIntent().getIntArrayExtra(CropImage.CROP_IMAGE_EXTRA_REQUESTED_SIZE);
        int[] minSize = getIntent().getIntArrayExtra(CropImage.CROP_IMAGE_EXTRA_MIN_SIZE);
        try (InputStream in = getContentResolver().openInputStream(source)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
            // The minimum here enlarges the output, while the library uses it only to limit how
            // small the crop window may get.
            int width = Math.max(requestedSize[0] > 0 ? requestedSize[0] : side, minSize[0]);
            int height = Math.max(requestedSize[1] > 0 ? requestedSize[1] : side, minSize[1]);
            Bitmap cropped = Bitmap.createScaledBitmap(square, width, height, true);

            File file = File.createTempFile("cropped", ".png", getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, Uri.fromFile(file)));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
