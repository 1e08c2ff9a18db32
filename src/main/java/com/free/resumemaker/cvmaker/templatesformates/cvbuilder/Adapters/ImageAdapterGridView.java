/*
 * Supplies a GridView with ten fixed template thumbnails, each drawn in a 500-pixel-high ImageView
 * that is created once and then reused when the grid passes back a recycled cell.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.R;

public class ImageAdapterGridView extends BaseAdapter {

    private Context mContext;
    // position n shows Template n+1
    private Integer[] templateThumbnails = {
            R.drawable.thumbnail_template1, R.drawable.thumbnail_template2, R.drawable.thumbnail_template3,
            R.drawable.thumbnail_template4, R.drawable.thumbnail_template5, R.drawable.thumbnail_template6,
            R.drawable.thumbnail_template7, R.drawable.thumbnail_template8, R.drawable.thumbnail_template9,
            R.drawable.thumbnail_template10
    };

    public ImageAdapterGridView(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return templateThumbnails.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the drawable id boxed as Integer; position 0 gives thumbnail_template1.
        return templateThumbnails[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as a stable id, since the array never changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell already has its size, scale and padding set, so only its image is
        // replaced.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(mContext);
            // Fills the column width with a fixed height of 500 pixels.
            imageView.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 500));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setPadding(8, 8, 8, 8);
        }
        // Sets the image on both new and recycled cells so a reused cell never shows the previous
        // thumbnail.
        imageView.setImageResource(templateThumbnails[position]);
        return imageView;
    }
}
