package com.free.resumemaker.cvmaker.templatesformates.cvbuilder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The start (the host's part of it, run with `mvn -q -B test -Dtest=Start`; not part of the test runs):
 * launches the launcher activity the manifest names as Android would, lets the splash pass, follows the activities
 * started on the way, then writes a PNG of the screen reached to target/start.png and prints the screen's texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Start {

    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = null;
        // Each launched activity may start the next one, for example a splash then the main
        // screen. The last one launched is the screen captured.
        while (intent != null) {
            activity = launch(intent);
            // This takes the intent off the queue of started activities, so each intent is
            // launched only once.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        screenshot(activity, "start");
        System.out.println("Screen: " + activity.getClass().getSimpleName() + "\n" + texts(activity.getWindow().getDecorView()));
    }

    /** Starts the activity the intent names and runs its main looper past its delays (the splash's). */
    static Activity launch(Intent intent) throws ClassNotFoundException {
        // The intent must name its component. The class is loaded by name, and asSubclass throws
        // ClassCastException if it is no Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Moves the paused main looper's clock on 5 s and runs the delayed tasks now due. A splash
        // delay longer than that has not passed yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return activity;
    }

    /** Draws the activity's window into target/name.png. */
    static File screenshot(Activity activity, String name) throws IOException {
        View view = activity.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so the view must already be laid out,
        // which setup() does.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must exist, or
        // FileOutputStream throws.
        File file = new File("target", name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The texts (or an empty field's hint) of the shown views, one a line. */
    static String texts(View view) {
        // A view that is INVISIBLE or GONE hides its whole subtree, so none of its children are
        // visited.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // An EditText is also a TextView. An empty field falls back to its hint, which may be
            // null.
            if (text.length() == 0 && view instanceof EditText) {
                text = ((EditText) view).getHint();
            }
            if (text != null && text.length() > 0) {
                texts.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth-first, in child order, so the lines follow the layout's order.
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
