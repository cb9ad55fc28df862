/*
 * Shows the chapter headings of the current book and hosts a slide-in side menu of links. onCreate
 * gets the book key and mode from BookAssets, loads the title, index and headings through
 * BookDatabase, and passes the index to AppSettings; for demo books it also passes the number of
 * open chapters. Theme and font size come from fixed preference keys, while the bookmark and the
 * last list position are stored under the book key. applyTheme builds the list adapter from these
 * values; it runs at the end of onCreate and again in onRestart. Row clicks go to
 * HeadingClickListener, and button and menu clicks go to onClick.
 */
package com.obranix.malay.buku.arabaen.nawawi.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.obranix.malay.buku.arabaen.nawawi.R;
import com.obranix.malay.buku.arabaen.nawawi.adapter.BookListAdapter;
import com.obranix.malay.buku.arabaen.nawawi.utils.AppSettings;
import com.obranix.malay.buku.arabaen.nawawi.utils.BookAssets;
import com.obranix.malay.buku.arabaen.nawawi.utils.BookDatabase;

import java.util.ArrayList;

public class HeadingListActivity extends Activity implements View.OnClickListener {
    /**
     * These are static, so the values set in onCreate stay reachable from other classes and stay
     * in place after this activity finishes, until another instance overwrites them.
     */
    public static String bookId, bookMode, bookLabel, bookTitle;
    static final String logTag = HeadingListActivity.class.getSimpleName();
    public static String bookFileName = "sahih_muslim.jbk";
    /**
     * Only set for demo books: the heading count times 0.3, rounded down by the int cast.
     */
    int openChapters;
    ListView headingList;
    BookDatabase bookLoader;
    TextView titleView;
    private ImageView dividerImage;
    private RelativeLayout shareLayout, rateUsLayout, moreAppsLayout, settingsLayout, leftMenu, quranLayout, tafseerLayout, prayerLayout, islamicSmsLayout;
    private Button menuButton, searchButton;
    ArrayList<String> headings;
    int savedIndex;
    Handler handler;
    RelativeLayout headingLayout;
    private Context context;
    /**
     * Mirrors whether leftMenu is showing. It is toggled by the menu button, cleared by every menu
     * action that closes the panel, and cleared in onPause.
     */
    Boolean menuOpen = false;

    /**
     * Stores a list position in "Data_Pos" under the current book key; getSavedPosition reads it
     * back, so each book keeps its own position. commit() writes synchronously before returning.
     */
    void savePosition(int pos) {

        SharedPreferences.Editor settings = getSharedPreferences("Data_Pos", MODE_PRIVATE).edit();
        settings.putInt(BookAssets.getBookKey(), pos);
        settings.commit();

    }

    /**
     * Keeps one bookmark title per book key; a new call replaces the previous title for that book.
     */
    final void saveBookmark(String title) {
        SharedPreferences.Editor settings1 = getSharedPreferences("Setting_BookMark_pref", MODE_PRIVATE)
                .edit();
        settings1.putString(BookAssets.getBookKey(), title);
        settings1.commit();

    }

    /**
     * Returns 1 when the key has never been stored, so on a fresh install the check in onCreate
     * passes.
     */
    private int getDontShowFlag(String key) {
        SharedPreferences settings = getSharedPreferences("Data_DontShow", MODE_PRIVATE);
        return settings.getInt(key, 1);

    }

    /**
     * Gives "" when no bookmark exists for this book, and that value goes straight to the adapter.
     */
    private String getBookmark() {
        SharedPreferences settings1 = getSharedPreferences("Setting_BookMark_pref", MODE_PRIVATE);
        return settings1.getString(BookAssets.getBookKey(), "");

    }

    /**
     * Defaults to 0, which makes the list start at its first row.
     */
    private int getSavedPosition() {
        SharedPreferences settings = getSharedPreferences("Data_Pos", MODE_PRIVATE);
        return settings.getInt(BookAssets.getBookKey(), 0);

    }

    /**
     * Defaults to "Day"; applyTheme treats any other stored string as the dark theme.
     */
    private String getThemeSetting(String key) {
        SharedPreferences settings = getSharedPreferences("Setting_Theme_pref", MODE_PRIVATE);
        return settings.getString(key, "Day");
    }

    /**
     * Default font size of 15 when the user has never picked one.
     */
    private int getFontSize(String key) {
        SharedPreferences settings1 = getSharedPreferences("Setting_Font_pref", MODE_PRIVATE);
        return settings1.getInt(key, 15);
    }

    /**
     * Reads the theme, font, bookmark and position again and sets a new BookListAdapter, so
     * changes made in other screens show when this runs. The adapter is built from the headings
     * loaded in onCreate, not reloaded from the database.
     */
    public void applyTheme() {
        String readtheme = getThemeSetting("theme");
        int fontsize = getFontSize("Font");
        String bookmark = getBookmark();
        int saveindex = getSavedPosition();
        headingList.invalidate();
        BookListAdapter adapter = new BookListAdapter(this, headings, readtheme, fontsize, bookmark,
                "Heading");
        headingList.setAdapter(adapter);
        headingList.setSelection(saveindex);
        // The check is an exact, case-sensitive match on "Day"; anything else falls to the dark
        // branch.
        if (readtheme.equals("Day")) {
            titleView.setTextColor(Color.BLACK);
            titleView.setBackgroundResource(R.drawable.item_bg);
            headingLayout.setBackgroundColor(Color.WHITE);
            headingLayout.setBackgroundResource(R.drawable.item_bg);
            headingList.setDivider(new ColorDrawable(Color.TRANSPARENT));
            headingList.setDividerHeight(2);
            menuButton.setBackgroundResource(R.drawable.black);
            searchButton.setBackgroundResource(R.drawable.searchbutton);
            dividerImage.setBackgroundResource(R.drawable.divider);
        } else {
            titleView.setTextColor(Color.WHITE);
            titleView.setBackgroundResource(R.drawable.title_ng);
            headingLayout.setBackgroundColor(Color.BLACK);
            // In the dark theme the dividers are a near-black grey, while the day theme uses
            // transparent dividers of the same 2 px height.
            headingList.setDivider(new ColorDrawable(0xff202020));
            headingList.setDividerHeight(2);
            menuButton.setBackgroundResource(R.drawable.white);
            searchButton.setBackgroundResource(R.drawable.whtie);
            dividerImage.setBackgroundResource(R.drawable.divider3);
        }
    }

    /**
     * If the package is installed, its launch intent starts it. Otherwise the Play Store details
     * page for that package id opens in a browser or store app.
     */
    public void openApp(String packagename) {
        Intent i = getPackageManager().getLaunchIntentForPackage(packagename);
        if (i != null) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        } else {
            Intent fintent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" +
                    packagename));
            fintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(fintent);
        }

    }

    /**
     * Drops the BookDatabase reference and asks the VM to collect garbage before finishing. The GC
     * calls are only hints to the runtime.
     */
    @Override
    public void onBackPressed() {
        bookLoader = null;
        System.gc();
        Runtime.getRuntime().gc();
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Every menu-row case first closes the side menu with the slide-out animation when it is
        // open, so the panel is hidden when the user comes back.
        switch (view.getId()) {
            case R.id.search:
                startActivity(new Intent(this, SearchMain.class));
                break;
            case R.id.title_menu:
                // The menu button toggles the panel: it slides in from the right when closed and
                // out when open.
                if (!menuOpen) {
                    Animation mAnimation1 = AnimationUtils.loadAnimation(this,
                            R.anim.right_animation_in);
                    leftMenu.setVisibility(View.VISIBLE);
                    leftMenu.startAnimation(mAnimation1);
                    // Raises the panel above the list and the other views in the same parent so it
                    // is not drawn underneath them.
                    leftMenu.bringToFront();
                    menuOpen = true;
                } else {
                    Animation mAnimation1 = AnimationUtils.loadAnimation(this,
                            R.anim.right_animation_out);
                    // The view is set to GONE before the out-animation starts, so the slide-out
                    // may not be visible on screen.
                    leftMenu.setVisibility(View.GONE);
                    leftMenu.startAnimation(mAnimation1);
                    menuOpen = false;
                }
                break;
            case R.id.layoutRateUs:
                if (menuOpen) {
                    Animation mAnimation1 = AnimationUtils.loadAnimation(this,
                            R.anim.right_animation_out);
                    leftMenu.setVisibility(View.GONE);
                    leftMenu.startAnimation(mAnimation1);
                    menuOpen = false;
                }
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.obranix.malay.buku.arabaen.nawawi")));
                break;
            case R.id.layoutShare:

                if (menuOpen) {
                    Animation mAnimation1 = AnimationUtils.loadAnimation(this,
                            R.anim.right_animation_out);
                    leftMenu.setVisibility(View.GONE);
                    leftMenu.startAnimation(mAnimation1);
                    menuOpen = false;
                }

                // Sends a plain-text share with the store link through a system chooser titled
                // "Share via".
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "Complete Arabaen Nawawi - Melayu Free eBook App: " +
                        "https://play.google.com/store/apps/details?id=com.obranix.malay.buku.arabaen.nawawi");
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Try New Islamic App");
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
                break;
            case R.id.layoutSettings:
                if (menuOpen) {
                    // context was set to this in onCreate, so it names the same activity the other
                    // cases use.
                    Animation mAnimation1 = AnimationUtils.loadAnimation(context,
                            R.anim.right_animation_out);
                    leftMenu.setVisibility(View.GONE);
                    leftMenu.startAnimation(mAnimation1);
                    menuOpen = false;
                }
                startActivity(new Intent(context, SettingsMenu.class));
                break;
            case R.id.layoutQuran:
                if (menuOpen) {
                    Animation mAnimation1 = AnimationUtils.loadAnimation(this,
                            R.anim.right_animation_out);
                    leftMenu.setVisibility(View.GONE);
                    leftMenu.startAnimation(mAnimation1);
                    menuOpen = false;
                }
                openApp("com.obranix.islamic.apps.library");
                break;
            case R.id.layoutTafseer:
                if (menuOpen) {
                    Animation mAnimation1 = AnimationUtils.loadAnimation(this,
                            R.anim.right_animation_out);
                    leftMenu.setVisibility(View.GONE);
                    leftMenu.startAnimation(mAnimation1);
                    menuOpen = false;
                }
                openApp("com.obranix.malay.buku.tafseer.jalalain");
                break;
            case R.id.layoutPrayer:
                if (menuOpen) {
                    Animation mAnimation1 = AnimationUtils.loadAnimation(this,
                            R.anim.right_animation_out);
                    leftMenu.setVisibility(View.GONE);
                    leftMenu.startAnimation(mAnimation1);
                    menuOpen = false;
                }
                openApp("com.obranix.prayer.times.qibla");
                break;
            case R.id.layoutIslanicSMS:
                if (menuOpen) {
                    Animation mAnimation1 = AnimationUtils.loadAnimation(this,
                            R.anim.right_animation_out);
                    leftMenu.setVisibility(View.GONE);
                    leftMenu.startAnimation(mAnimation1);
                    menuOpen = false;
                }
                openApp("com.Islamic.Messaging.SMS.Free");
                break;
            case R.id.layoutMoreApps:
                if (menuOpen) {
                    Animation mAnimation1 = AnimationUtils.loadAnimation(this,
                            R.anim.right_animation_out);
                    leftMenu.setVisibility(View.GONE);
                    leftMenu.startAnimation(mAnimation1);
                    menuOpen = false;
                }
                // Opens the developer's listing page rather than a single app.
                Uri uri = Uri
                        .parse("https://play.google.com/store/apps/developer?id=Sample+Studio&hl=en");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The keep-screen-on flag is added before super.onCreate and setContentView, so it applies
        // from the first frame.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.headinglistscreen);
        // The banner starts loading right away; HeadingAdListener gets this activity and the view
        // to react to load results.
        final AdView adView = (AdView) findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new HeadingAdListener(this, adView));
        bookId = BookAssets.getBookKey();
        bookMode = BookAssets.getBookMode();
        // BookDatabase is created for the current key before any of the calls to getBookTitle,
        // getBookIndex or getHeadings below.
        bookLoader = new BookDatabase(this, bookId);
        context = this;
        headingList = (ListView) findViewById(R.id.mListview);
        titleView = (TextView) findViewById(R.id.mbookName);
        headingLayout = (RelativeLayout) findViewById(R.id.layoutHeadingList);
        searchButton = (Button) findViewById(R.id.search);
        menuButton = (Button) findViewById(R.id.title_menu);
        leftMenu = (RelativeLayout) findViewById(R.id.leftMenuOptions);
        rateUsLayout = (RelativeLayout) findViewById(R.id.layoutRateUs);
        shareLayout = (RelativeLayout) findViewById(R.id.layoutShare);
        moreAppsLayout = (RelativeLayout) findViewById(R.id.layoutMoreApps);
        settingsLayout = (RelativeLayout) findViewById(R.id.layoutSettings);
        quranLayout = (RelativeLayout) findViewById(R.id.layoutQuran);
        tafseerLayout = (RelativeLayout) findViewById(R.id.layoutTafseer);
        prayerLayout = (RelativeLayout) findViewById(R.id.layoutPrayer);
        islamicSmsLayout = (RelativeLayout) findViewById(R.id.layoutIslanicSMS);
        dividerImage=(ImageView)findViewById(R.id.divider);
        moreAppsLayout.setOnClickListener(this);
        rateUsLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        settingsLayout.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        quranLayout.setOnClickListener(this);
        tafseerLayout.setOnClickListener(this);
        prayerLayout.setOnClickListener(this);
        islamicSmsLayout.setOnClickListener(this);
        handler = new Handler();
        // The app-wide show-dialog switch is turned off when it is on and the stored flag is 1,
        // its default.
        if (AppSettings.isShowDialog() && getDontShowFlag("DontShow") == 1) {
            AppSettings.setShowDialog(false);
        }
        bookTitle = bookLoader.getBookTitle();
        savedIndex = bookLoader.getBookIndex();
        // Publishes the book index in AppSettings for other screens to read.
        AppSettings.setBookIndex(savedIndex);

        titleView.setTextSize(25);
        titleView.setText(bookTitle);
        titleView
                .setTypeface(Typeface.MONOSPACE);
        titleView.setPadding(10, 10, 10, 10);
        headings = bookLoader.getHeadings();
        String readtheme = getThemeSetting("theme");
        int fontsize = getFontSize("Font");
        String bookmark = getBookmark();
        Log.e("bookMark", "bookMarkHeading" + bookmark);
        int saveindex = getSavedPosition();

        // Demo books open only the first 30% of the chapters
        if (bookMode.equals("Demo")) {
            int arraysize = headings.size();
            openChapters = (int) (arraysize * 0.3);
            AppSettings.setOpenChapters(openChapters);
            Log.d("Demo Book", "File Chapters."
                    + arraysize + "and open chptrs" + openChapters);
        }

        // When BookDatabase returns no list, only a toast appears and no adapter is set here.
        if (headings != null) {
            BookListAdapter adapter = new BookListAdapter(this, headings, readtheme, fontsize,
                    bookmark, "Heading");
            headingList.setAdapter(adapter);
            headingList.setSelection(saveindex);

        } else {
            Toast.makeText(getApplicationContext(), "List is null", Toast.LENGTH_LONG).show();
        }

        // The listener gets this activity, so row taps can use its state and methods.
        headingList.setOnItemClickListener(new HeadingClickListener(this));
        // applyTheme sets a second adapter with the same values and colours the title bar, list,
        // buttons and divider for the chosen theme.
        applyTheme();
    }

    /**
     * Hides the menu at once, without animation, so it is closed if the activity is shown again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (menuOpen) {
            leftMenu.setVisibility(View.GONE);
            menuOpen = false;
        }
    }

    /**
     * Runs when the user comes back from another activity such as SettingsMenu or SearchMain, so
     * new theme, font, bookmark or position values are used.
     */
    @Override
    protected void onRestart() {
        applyTheme();
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(logTag, "onResume: ");
    }
}
