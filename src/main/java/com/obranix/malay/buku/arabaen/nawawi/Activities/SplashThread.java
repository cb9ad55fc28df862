/*
 * Waits out the splash screen, then sets the book's asset names and version in BookAssets and
 * opens HeadingListActivity.
 */
package com.obranix.malay.buku.arabaen.nawawi.Activities;

import android.content.Intent;
import android.util.Log;

import com.obranix.malay.buku.arabaen.nawawi.utils.BookAssets;

class SplashThread extends Thread {
    final SplashScreen splashScreen;

    SplashThread(SplashScreen splashScreen)
    {
        this.splashScreen = splashScreen;
    }
    @Override
    public void run() {
        try {
            // The clock moves 100 ms per tick only while isLoaded is false, so time spent loaded
            // does not count. With a delay of 3000 it needs 30 counted ticks. Clearing isActive
            // ends the wait early.
            while (splashScreen.isActive && (splashScreen.startTime < splashScreen.splashDelay)) {
                if (!splashScreen.isLoaded) {
                    splashScreen.startTime = splashScreen.startTime + 100;
                }
                sleep(100);
            }
        }catch (Exception e) {
        } finally {
            // The finally block runs even when the sleep is interrupted, so the assets are always
            // set before the list is opened. A version of "Paid" never matches the "Demo" check in
            // DataPageChangeListener.
            Log.d(SplashScreen.TAG, "run: ");
            BookAssets.setBookFileName("Arabaeen_Nawawee_Malay_Free.jbk");
            BookAssets.setZipFileName("Arabaeen_Nawawee_Malay_Free.zip");
            BookAssets.setLanguage("Melayu");
            BookAssets.setDatabaseName("sahih_muslim_melayu");
            BookAssets.setVersion("Paid");
            // A splash screen made again by a rotation has a thread of its own, which opens the list.
            if (!splashScreen.isChangingConfigurations()) {
                Intent intent = new Intent(splashScreen, HeadingListActivity.class);
                splashScreen.startActivity(intent);
            }
        }
    }
}
