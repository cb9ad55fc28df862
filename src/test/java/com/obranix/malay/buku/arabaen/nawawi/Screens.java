package com.obranix.malay.buku.arabaen.nawawi;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.obranix.malay.buku.arabaen.nawawi.Activities.HeadingListActivity;
import com.obranix.malay.buku.arabaen.nawawi.Activities.SplashScreen;

import org.robolectric.Robolectric;

/**
 * Helpers that drive the app's screens the way its users move between them.
 */
public final class Screens {

    /**
     * Waits up to five seconds for an activity to start from another, as a thread of the app
     * starts it, running the main looper meanwhile.
     */
    public static Intent nextStarted(Activity from) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no activity was started");
    }

    /**
     * Starts the launcher activity and follows the splash into the heading list.
     */
    public static HeadingListActivity launch() throws InterruptedException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.obranix.malay.buku.arabaen.nawawi",
                        SplashScreen.class.getName());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launcher).setup().get();
        Intent next = nextStarted(splash);
        assertNotNull(next);
        return Robolectric.buildActivity(HeadingListActivity.class, next).setup().get();
    }
}
