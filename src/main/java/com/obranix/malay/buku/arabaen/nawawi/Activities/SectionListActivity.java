/*
 * Shows one book's section titles in a list under a heading row, styled from shared font, theme
 * and bookmark preferences, and hosts a slide-in side menu that leads to settings, sharing, store
 * pages and related apps. onCreate reads the section list, heading and book name from the
 * launching intent, applies the Day or night styling, and installs a BookListAdapter with an item
 * click listener. Whether the side menu is open is tracked in menuOpen, which each menu action and
 * onPause clear after hiding the menu. When the activity returns from being stopped, onRestart
 * re-reads the preferences and rebuilds the adapter so that changes made elsewhere show up, and
 * each onResume shows an interstitial ad if one is loaded.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obranix.malay.buku.arabaen.nawawi.R;
import com.obranix.malay.buku.arabaen.nawawi.adapter.BookListAdapter;
import com.obranix.malay.buku.arabaen.nawawi.utils.BookAssets;
import com.obranix.malay.buku.arabaen.nawawi.utils.BookDatabase;
import com.obranix.malay.buku.arabaen.nawawi.utils.MainApplication;

import java.util.ArrayList;

public class SectionListActivity extends Activity implements View.OnClickListener {


    private static final String TAG = SectionListActivity.class.getSimpleName();


    ListView listView;
    String heading;
    TextView headingView;
    View headerView;
    RelativeLayout sectionLayout;
    /**
     * Null when the intent had no "List" extra, in which case onCreate installs no adapter.
     */
    ArrayList<String> sectionItems;
    BookDatabase dbHelper;
    int dataPosition;
    String bookName;
    int sectionCount;
    TextView bookNameView;
    /**
     * True only while the side menu is visible; the title button toggles it, and each menu action
     * and onPause set it back to false.
     */
    Boolean menuOpen = false;
    Handler handler;
    private Context context;
    private Button menuButton;
    private RelativeLayout rateUsLayout, shareLayout, moreAppsLayout, settingsLayout, leftMenuLayout, quranLayout, tafseerLayout, prayerLayout, islamicSmsLayout;


    /**
     * Reads the same preferences file that SettingActivity writes under the key "Font", so a size
     * saved there is picked up here; returns 15 when nothing is stored.
     */
    private int getFontSetting(String key) {
        SharedPreferences prf = getSharedPreferences("Setting_Font_pref", MODE_PRIVATE);
        return prf.getInt(key, 15);
    }

    /**
     * Bookmarks are stored under BookAssets.getBookKey(), so each book keeps its own bookmarked
     * section; returns "" when none is saved, and that value goes straight to the adapter.
     */
    private String getBookMarkSection() {
        SharedPreferences pref = getSharedPreferences("Setting_BookMarkSection_pref", MODE_PRIVATE);
        return pref.getString(BookAssets.getBookKey(), "");
    }

    /**
     * Defaults to "Day", so any other stored value selects the night styling in the branches
     * below.
     */
    private String getThemeSetting(String key) {
        SharedPreferences prf = getSharedPreferences("Setting_Theme_pref", MODE_PRIVATE);
        return prf.getString(key, "Day");
    }

    /**
     * commit writes synchronously and replaces any earlier bookmark stored under the same book
     * key.
     */
    final void saveBookMarkSection(String title) {
        SharedPreferences preferences = getSharedPreferences("Setting_BookMarkSection_pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(BookAssets.getBookKey(), title);
        editor.commit();
    }

    /**
     * Builds a new adapter from the current preferences so that row font, theme and bookmark
     * marker follow changes made while the activity was stopped; onRestart calls it. Only the book
     * name, the divider and the menu button are restyled here, and onRestart handles the header
     * and background colours itself.
     */
    public void applyTheme() {
        int font = getFontSetting("Font");
        String theme = getThemeSetting("theme");
        String bookMarkStr = getBookMarkSection();

        // Looks up the heading view again inside the header inflated in onCreate, so onCreate must
        // have run first.
        headingView = (TextView) headerView.findViewById(R.id.HeadingTextview);
        headingView.setText(heading);

        listView.invalidate();
        BookListAdapter adapter = new BookListAdapter(this,
                sectionItems,
                theme,
                font,
                bookMarkStr,
                "Section");
        listView.setAdapter(adapter);

        // equalsIgnoreCase means "day" in any letter case also selects the Day styling.
        if (theme.equalsIgnoreCase("Day")) {
            bookNameView.setTextColor(Color.BLACK);
            bookNameView.setBackgroundResource(R.drawable.item_bg);
            listView.setDivider(new ColorDrawable(Color.TRANSPARENT));
            listView.setDividerHeight(2);
            menuButton.setBackgroundResource(R.drawable.black);

        } else {
            bookNameView.setTextColor(Color.WHITE);
            bookNameView.setBackgroundResource(R.drawable.title_ng);
            // Opaque dark grey divider for the night theme, in contrast to the transparent divider
            // used by Day.
            listView.setDivider(new ColorDrawable(0xff202020));
            listView.setDividerHeight(2);
            sectionLayout.setBackgroundResource(R.drawable.night_bg);
            menuButton.setBackgroundResource(R.drawable.white);

        }

    }

    /**
     * Starts the package's launcher intent when the package is installed. When it is not,
     * getLaunchIntentForPackage returns null and the store details page for that package id is
     * opened instead.
     */
    public void openApp(String packageName) {
        Intent openApp = getPackageManager().getLaunchIntentForPackage(packageName);
        if (openApp != null) {
            openApp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(openApp);
        } else {
            openApp = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            openApp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(openApp);
        }
    }

    @Override
    public void onClick(View v) {

        // Each menu entry first closes the side menu if it is open, playing the slide-out
        // animation and clearing menuOpen, then starts its own target, so the menu is never left
        // open behind a launched screen.
        switch (v.getId()) {


            case R.id.layoutSettings:

                if (menuOpen) {
                    Animation slideUpAnimation = AnimationUtils.loadAnimation(context, R.anim.right_animation_out);
                    leftMenuLayout.setVisibility(View.GONE);
                    leftMenuLayout.startAnimation(slideUpAnimation);
                    menuOpen = false;
                }
                Intent intent = new Intent(context, SettingsMenu.class);
                startActivity(intent);
                break;

            // The title button toggles the menu: it slides in when closed and slides out when
            // open.
            case R.id.title_menu:

                if (!menuOpen) {
                    Animation slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.right_animation_in);
                    leftMenuLayout.setVisibility(View.VISIBLE);
                    leftMenuLayout.startAnimation(slideUpAnimation);
                    // bringToFront draws the menu above the list and header, which are siblings in
                    // the same layout.
                    leftMenuLayout.bringToFront();
                    menuOpen = true;

                } else {
                    Animation slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.right_animation_out);
                    leftMenuLayout.setVisibility(View.GONE);
                    leftMenuLayout.startAnimation(slideUpAnimation);
                    menuOpen = false;

                }
                break;

            case R.id.layoutMoreApps:
                if (menuOpen) {
                    Animation slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.right_animation_out);
                    leftMenuLayout.setVisibility(View.GONE);
                    leftMenuLayout.startAnimation(slideUpAnimation);
                    menuOpen = false;
                }
                Uri appsUri = Uri.parse("https://play.google.com/store/apps/developer?id=My+Qalam&hl=en");
                Intent appsIntent = new Intent(Intent.ACTION_VIEW, appsUri);
                startActivity(appsIntent);

                break;

            case R.id.layoutRateUs:
                if (menuOpen) {
                    Animation slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.right_animation_out);
                    leftMenuLayout.setVisibility(View.GONE);
                    leftMenuLayout.startAnimation(slideUpAnimation);
                    menuOpen = false;
                }
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.obranix.malay.buku.arabaen.nawawi"));
                startActivity(i);
                break;

            case R.id.layoutShare:
                if (menuOpen) {
                    Animation slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.right_animation_out);
                    leftMenuLayout.setVisibility(View.GONE);
                    leftMenuLayout.startAnimation(slideUpAnimation);
                    menuOpen = false;
                }
                // A plain-text ACTION_SEND is wrapped in a chooser, so the user picks the
                // receiving app each time.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Complete Arabaen Nawawi - Melayu Free eBook App: https://play.google.com/store/apps/details?id=com.obranix.malay.buku.arabaen.nawawi");
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Try New Islamic App");

                startActivity(Intent.createChooser(sendIntent, "Share via"));
                break;

            case R.id.layoutQuran:
                if (menuOpen) {
                    Animation slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.right_animation_out);
                    leftMenuLayout.setVisibility(View.GONE);
                    leftMenuLayout.startAnimation(slideUpAnimation);
                    menuOpen = false;
                }
                // openApp falls back to the store page when this package is not installed; the
                // next three entries behave the same way.
                openApp("com.obranix.islamic.apps.library");
                break;

            case R.id.layoutTafseer:
                if (menuOpen) {
                    Animation slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.right_animation_out);
                    leftMenuLayout.setVisibility(View.GONE);
                    leftMenuLayout.startAnimation(slideUpAnimation);
                    menuOpen = false;
                }
                openApp("com.obranix.malay.buku.tafseer.jalalain");
                break;

            case R.id.layoutPrayer:
                if (menuOpen) {
                    Animation slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.right_animation_out);
                    leftMenuLayout.setVisibility(View.GONE);
                    leftMenuLayout.startAnimation(slideUpAnimation);
                    menuOpen = false;
                }
                openApp("com.obranix.prayer.times.qibla");
                break;

            case R.id.layoutIslanicSMS:
                if (menuOpen) {
                    Animation slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.right_animation_out);
                    leftMenuLayout.setVisibility(View.GONE);
                    leftMenuLayout.startAnimation(slideUpAnimation);
                    menuOpen = false;
                }
                openApp("com.Islamic.Messaging.SMS.Free");

                break;
        }

    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sectionlistscreen);
        // Keeps the display from sleeping while this screen is in the foreground.
        this.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        sectionLayout = (RelativeLayout) findViewById(R.id.sectionlist);
        dbHelper = new BookDatabase(this, HeadingListActivity.bookId);

        context = this;


        handler = new Handler();


        listView = (ListView) findViewById(R.id.mListview);
        bookNameView = (TextView) findViewById(R.id.bookName);
        menuButton = (Button) findViewById(R.id.title_menu);

        //Left Menu
        leftMenuLayout = (RelativeLayout) findViewById(R.id.leftMenuOptions);
        rateUsLayout = (RelativeLayout) findViewById(R.id.layoutRateUs);
        shareLayout = (RelativeLayout) findViewById(R.id.layoutShare);
        moreAppsLayout = (RelativeLayout) findViewById(R.id.layoutMoreApps);
        settingsLayout = (RelativeLayout) findViewById(R.id.layoutSettings);
        quranLayout = (RelativeLayout) findViewById(R.id.layoutQuran);
        tafseerLayout = (RelativeLayout) findViewById(R.id.layoutTafseer);
        prayerLayout = (RelativeLayout) findViewById(R.id.layoutPrayer);
        islamicSmsLayout = (RelativeLayout) findViewById(R.id.layoutIslanicSMS);

        moreAppsLayout.setOnClickListener(this);
        rateUsLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        settingsLayout.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        quranLayout.setOnClickListener(this);
        tafseerLayout.setOnClickListener(this);
        prayerLayout.setOnClickListener(this);
        islamicSmsLayout.setOnClickListener(this);


        LayoutInflater inflater = getLayoutInflater();
        // Inflated with no parent because the list takes it as a header view further down.
        headerView = inflater.inflate(R.layout.listheader, null);
        headingView = (TextView) headerView.findViewById(R.id.HeadingTextview);
        sectionItems = getIntent().getStringArrayListExtra("List");
        // Set to 0 when the "List" extra is missing, so the count never depends on a null list.
        sectionCount = sectionItems == null ? 0 : sectionItems.size();

        // Defaults to 0 when the launching intent gives no position.
        dataPosition = getIntent().getIntExtra("DataPosition", 0);
        heading = getIntent().getStringExtra("headings");
        bookName = getIntent().getStringExtra("Book_Name");


        bookNameView.setTextSize(30f);
        headingView.setText(heading);
        bookNameView.setText(bookName);
        bookNameView.setPadding(10, 10, 10, 10);
        bookNameView.setTypeface(Typeface.MONOSPACE);


        int sectionFontSize = getFontSetting("Font");
        String sectionTheme = getThemeSetting("theme");
        String sectionBookmark = getBookMarkSection();

        Log.e("bookMark", "bookMarkSec" + sectionBookmark);
        // The same styling runs again in onRestart, so a change to one branch usually needs the
        // matching change there.
        if (sectionTheme.equalsIgnoreCase("Day")) {
            bookNameView.setTextColor(Color.BLACK);
            bookNameView.setBackgroundResource(R.drawable.item_bg);

            headingView.setBackgroundResource(R.drawable.item_bg);
            headingView.setTextColor(Color.BLACK);

            // setBackgroundResource on the next line replaces this colour, so the drawable is what
            // shows; the same holds for sectionLayout below.
            headerView.setBackgroundColor(Color.WHITE);
            headerView.setBackgroundResource(R.drawable.item_bg);

            sectionLayout.setBackgroundColor(Color.WHITE);
            sectionLayout.setBackgroundResource(R.drawable.item_bg);
            listView.setDivider(new ColorDrawable(Color.TRANSPARENT));
            listView.setDividerHeight(2);
            menuButton.setBackgroundResource(R.drawable.black);

        } else {

            bookNameView.setTextColor(Color.WHITE);
            bookNameView.setBackgroundResource(R.drawable.title_ng);

            headingView.setBackgroundResource(R.drawable.title_ng);
            headingView.setTextColor(Color.WHITE);

            headerView.setBackgroundColor(Color.BLACK);
            headerView.setBackgroundResource(R.drawable.title_ng);

            // Here the order is reversed: setBackgroundColor runs last, so the layout ends up
            // plain black instead of showing the drawable.
            sectionLayout.setBackgroundResource(R.drawable.title_ng);
            sectionLayout.setBackgroundColor(Color.BLACK);
            listView.setDivider(new ColorDrawable(0xff202020));
            listView.setDividerHeight(2);
            menuButton.setBackgroundResource(R.drawable.white);

        }


        // Apply the font size preference
        headingView.setTextSize(sectionFontSize);


        // With a null list only a toast appears: no header, adapter or click listener is
        // installed, so the list stays empty.
        if (sectionItems == null) {
            Toast.makeText(getApplicationContext(), "Your list is null",
                    Toast.LENGTH_LONG).show();
        } else {

            BookListAdapter adapter = new BookListAdapter(this, sectionItems, sectionTheme, sectionFontSize, sectionBookmark, "Section");
            // The header is added before setAdapter, which older ListView versions require.
            // Because the header takes position 0, positions passed to the click listener are one
            // higher than the matching sectionItems index; for example, the first section arrives
            // as 1.
            listView.addHeaderView(headerView);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new SectionItemClickListener(this));


        }
    }

    @Override
    protected void onPause() {
        super.onPause();


        // Hides the menu without an animation, so the screen comes back with the menu closed.
        if (menuOpen) {
            leftMenuLayout.setVisibility(View.GONE);
            menuOpen = false;
        }

    }

    @Override
    protected void onRestart() {
        // Runs when the activity comes back from being stopped, for example after the settings
        // screen closes, and picks up any theme or font change made there.
        applyTheme();
        String sectionTheme = getThemeSetting("theme");
        int sectionFontSize = getFontSetting("Font");

        // Restyles the header and background, which applyTheme leaves unchanged.
        if (sectionTheme.equalsIgnoreCase("Day")) {
            bookNameView.setTextColor(Color.BLACK);
            bookNameView.setBackgroundResource(R.drawable.item_bg);

            headingView.setBackgroundResource(R.drawable.item_bg);
            headingView.setTextColor(Color.BLACK);

            headerView.setBackgroundColor(Color.WHITE);
            headerView.setBackgroundResource(R.drawable.item_bg);

            sectionLayout.setBackgroundColor(Color.WHITE);
            sectionLayout.setBackgroundResource(R.drawable.item_bg);
            listView.setDivider(new ColorDrawable(Color.TRANSPARENT));
            listView.setDividerHeight(2);


        } else {

            bookNameView.setTextColor(Color.WHITE);
            bookNameView.setBackgroundResource(R.drawable.title_ng);

            headingView.setBackgroundResource(R.drawable.title_ng);
            headingView.setTextColor(Color.WHITE);

            headerView.setBackgroundColor(Color.BLACK);
            headerView.setBackgroundResource(R.drawable.title_ng);

            sectionLayout.setBackgroundResource(R.drawable.title_ng);
            sectionLayout.setBackgroundColor(Color.BLACK);
            listView.setDivider(new ColorDrawable(0xff202020));
            listView.setDividerHeight(2);


        }

        // Apply the font size preference
        headingView.setTextSize(sectionFontSize);
        super.onRestart();
    }


    /**
     * Runs on every resume, including the first start and each return from a screen opened here,
     * so a loaded interstitial appears on the first of these after it finishes loading.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");


        //Check if interstitial loaded if so then show
        if (MainApplication.interstitialAd.isLoaded()) {
            Log.d(TAG, "onResume: Interstitial Loaded");
            MainApplication.interstitialAd.show();
        }


    }


}
