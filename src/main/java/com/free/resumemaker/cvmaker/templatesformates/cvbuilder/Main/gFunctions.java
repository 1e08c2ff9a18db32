/*
 * Gathers app-wide helpers and shared state: public static fields for the current user's names,
 * UserInformation record and a resume number, a palette of iText fonts for PDF text, and a few
 * utilities. findHobbyIcon turns a typed hobby into an icon number through the fixed HOBBIES
 * order. decodeSampledBitmapFromResource loads a drawable at reduced size in two decoding passes,
 * and isDataInserted asks UserInformationRepository whether a saved record exists. Every member is
 * static, so no instance is needed.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Main;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.UserInformation;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.UserInformationRepository;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Font;

public class gFunctions {

    /**
     * These are mutable statics with no setter or guard, so any class may write them; they last
     * only as long as the process, and a restarted app finds them null or 0.
     */
    public static String userName;
    public static String userFname;
    public static String userLname;
    public static UserInformation cUserInformation;
    public static int resumeNumber;

    /**
     * These are RGB colours, each channel 0 to 255, used only by the fonts below.
     */
    private static final BaseColor CYAN = new BaseColor(0, 172, 193);
    private static final BaseColor DARK_CYAN = new BaseColor(0, 96, 100);
    private static final BaseColor GREEN = new BaseColor(46, 125, 50);
    private static final BaseColor BLUE = new BaseColor(21, 101, 192);
    private static final BaseColor DARK_BLUE = new BaseColor(13, 42, 84);
    private static final BaseColor YELLOW = new BaseColor(255, 193, 7);
    private static final BaseColor T7 = new BaseColor(38, 50, 56);
    private static final BaseColor T9 = new BaseColor(69, 90, 100);
    private static final BaseColor T10 = new BaseColor(0, 121, 107);

    /**
     * Each font is one shared, mutable iText object, so calling setColor or setSize on it alters
     * every later use of it anywhere in the app.
     */
    public static Font HeadingHelvetica = new Font(Font.FontFamily.HELVETICA, 18, Font.BOLD, BaseColor.BLACK);
    public static Font HeadingHelveticaWhite = new Font(Font.FontFamily.HELVETICA, 18, Font.BOLD, BaseColor.WHITE);
    public static Font HeadingHelveticaYellow = new Font(Font.FontFamily.HELVETICA, 18, Font.BOLD, YELLOW);
    public static Font HeadingHelveticaDarkBlue = new Font(Font.FontFamily.HELVETICA, 18, Font.BOLD, DARK_BLUE);
    /**
     * The T71 to T74 headings share colour T7 and differ only in size, from 24 down to 16 points.
     */
    public static Font HeadingHelveticaT71 = new Font(Font.FontFamily.HELVETICA, 24, Font.BOLD, T7);
    public static Font HeadingHelveticaT72 = new Font(Font.FontFamily.HELVETICA, 22, Font.BOLD, T7);
    public static Font HeadingHelveticaT73 = new Font(Font.FontFamily.HELVETICA, 20, Font.BOLD, T7);
    public static Font HeadingHelveticaT74 = new Font(Font.FontFamily.HELVETICA, 16, Font.BOLD, T7);
    public static Font Heading2Helvetica = new Font(Font.FontFamily.HELVETICA, 14, Font.BOLD, BaseColor.BLACK);
    public static Font Heading2HelveticaWhite = new Font(Font.FontFamily.HELVETICA, 14, Font.BOLD, BaseColor.WHITE);
    public static Font Heading2HelveticaCyan = new Font(Font.FontFamily.HELVETICA, 14, Font.BOLD, CYAN);
    public static Font Heading2HelveticaDCyan = new Font(Font.FontFamily.HELVETICA, 14, Font.BOLD, DARK_CYAN);
    public static Font Heading2HelveticaGreen = new Font(Font.FontFamily.HELVETICA, 14, Font.BOLD, GREEN);
    public static Font Heading3HelveticaBlue = new Font(Font.FontFamily.HELVETICA, 12, Font.BOLD, BLUE);
    public static Font Heading3HelveticaDCyan = new Font(Font.FontFamily.HELVETICA, 12, Font.BOLD, DARK_CYAN);
    public static Font Heading3HelveticaT10 = new Font(Font.FontFamily.HELVETICA, 12, Font.BOLD, T10);
    public static Font normalFont = new Font(Font.FontFamily.HELVETICA, 11, Font.NORMAL, BaseColor.BLACK);
    public static Font normalFont14 = new Font(Font.FontFamily.HELVETICA, 14, Font.NORMAL, BaseColor.BLACK);
    /**
     * This one is bold despite its name; normalFontHELVETICA_N is the regular 11-point variant.
     */
    public static Font normalFontHELVETICA = new Font(Font.FontFamily.HELVETICA, 11, Font.BOLD, BaseColor.BLACK);
    public static Font normalFontHELVETICA_N = new Font(Font.FontFamily.HELVETICA, 11, Font.NORMAL, BaseColor.BLACK);
    public static Font normalFontGray = new Font(Font.FontFamily.HELVETICA, 11, Font.NORMAL, BaseColor.GRAY);
    public static Font normalFontDarkGray = new Font(Font.FontFamily.HELVETICA, 11, Font.NORMAL, BaseColor.DARK_GRAY);
    public static Font normalFontDarkGray12 = new Font(Font.FontFamily.HELVETICA, 12, Font.NORMAL, BaseColor.DARK_GRAY);
    public static Font normalFontWhite = new Font(Font.FontFamily.HELVETICA, 11, Font.NORMAL, BaseColor.WHITE);
    public static Font normalFontWhite10 = new Font(Font.FontFamily.HELVETICA, 10, Font.NORMAL, BaseColor.WHITE);
    public static Font normalFontYellow = new Font(Font.FontFamily.HELVETICA, 11, Font.NORMAL, YELLOW);
    public static Font normalFontYellow12 = new Font(Font.FontFamily.HELVETICA, 12, Font.NORMAL, YELLOW);
    public static Font normalFontT71 = new Font(Font.FontFamily.HELVETICA, 12, Font.NORMAL, T7);
    public static Font normalFontT72 = new Font(Font.FontFamily.HELVETICA, 11, Font.NORMAL, T7);
    public static Font normalFontT73 = new Font(Font.FontFamily.HELVETICA, 10, Font.NORMAL, T7);
    public static Font normalFontT9 = new Font(Font.FontFamily.HELVETICA, 11, Font.NORMAL, T9);
    public static Font redFont = new Font(Font.FontFamily.HELVETICA, 11, Font.NORMAL, BaseColor.RED);
    public static Font redFont12 = new Font(Font.FontFamily.HELVETICA, 12, Font.NORMAL, BaseColor.RED);
    public static Font smallFontWhite = new Font(Font.FontFamily.HELVETICA, 8, Font.NORMAL, BaseColor.WHITE);
    public static Font smallFontWhite6 = new Font(Font.FontFamily.HELVETICA, 6, Font.NORMAL, BaseColor.WHITE);

    /**
     * Order matters: a hobby's icon number is its index plus one, so cooking gives 1 and gym 12,
     * and inserting or reordering entries shifts every later number.
     */
    private static final String[] HOBBIES = {"cooking", "games", "hiking", "movies", "music", "painting",
            "photography", "reading", "sports", "travel", "writing", "gym"};

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    // True when the user has saved the basic information that every template starts from.
    public static boolean isDataInserted(Context context) {
        // A new repository is built on each call, and any non-null record it returns counts as
        // inserted.
        return new UserInformationRepository(context).getUserInformationByUserId() != null;
    }

    // The index the templates turn into a hobby's icon; 0 (the heart) for any other hobby.
    public static int findHobbyIcon(String hobbyName) {
        for (int i = 0; i < HOBBIES.length; i++) {
            // Matching trims the input and ignores case, so " Music " matches index 4 and returns
            // 5; a null name throws NullPointerException.
            if (HOBBIES[i].equalsIgnoreCase(hobbyName.trim())) {
                return i + 1;
            }
        }
        return 0;
    }

    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the width and height into outWidth and outHeight; it allocates
        // no pixels and returns a null bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);

        options.inSampleSize = 1;
        // The sample size doubles while halving again still leaves both sides at or above the
        // request: a 2000x1500 image with a 400x300 request stops at 4 (500x375), since 8 would
        // give only 250 wide.
        while (options.outHeight / (options.inSampleSize * 2) >= reqHeight
                && options.outWidth / (options.inSampleSize * 2) >= reqWidth) {
            options.inSampleSize *= 2;
        }
        // The second pass decodes the pixels, shrunk by inSampleSize in each dimension.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }
}
