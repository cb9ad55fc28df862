package com.obranix.malay.buku.arabaen.nawawi.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import com.obranix.malay.buku.arabaen.nawawi.R;

public class SplashScreen extends Activity {

	static final String TAG = SplashScreen.class.getSimpleName();

	/**
	 * The splash delay is 2000 ms.
	 */
	long startTime = 0, splashDelay = 2000;
	boolean isActive = true, isLoaded = false;
	String Myfolder = "/ReaderApp/";

	/**
	 * SplashThread handles the timing. It starts once per onCreate and is not kept or stopped
	 * here; after a rotation only the new screen's thread opens the heading list.
	 */
	private void startSplashTimer() {

		Thread thread = new SplashThread(this);
		thread.start();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.splash_screen);
		startSplashTimer();

	}

}
