// Stand-in for com.theartofdev.edmodo:android-image-cropper's (not served) CropImageView: only the guidelines option
// the app passes to CropImage's builder.
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    public enum Guidelines { ON }
}
