package com.free.resumemaker.cvmaker.templatesformates.cvbuilder;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Database.UserInfoRoomDatabase;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;

/** Each Robolectric test has a new app and files: closes and forgets the app's database singleton after it. */
public class DatabaseRule extends ExternalResource {

    @Override
    protected void after() {
        forget();
    }

    /**
     * The private static field is read by reflection. If the name no longer matches
     * UserInfoRoomDatabase, every test fails with an AssertionError.
     */
    public static void forget() {
        try {
            Field field = UserInfoRoomDatabase.class.getDeclaredField("userInfoRoomDatabase");
            field.setAccessible(true);
            UserInfoRoomDatabase db = (UserInfoRoomDatabase) field.get(null);
            if (db != null) {
                db.close();
            }
            // Cleared even when already null, so the next getDatabase call builds a new instance
            // on the current app's files.
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
