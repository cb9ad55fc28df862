/*
 * Sets up the reader. It keeps the screen on, reads the saved theme and font size, fills the
 * header from AppSettings and builds a ViewPager whose adapter is given this activity twice. A tap
 * on the toolbar icon starts SettingActivity for a result. A tap on any other registered view
 * shares a text through a chooser. When a RESULT_OK comes back for SETTINGS_REQUEST, theme and
 * fontSize are overwritten first and only then is a new adapter built, so the rebuilt pages are
 * made after the new values are in place.
 */
package com.obranix.malay.buku.arabaen.nawawi.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.obranix.malay.buku.arabaen.nawawi.R;
import com.obranix.malay.buku.arabaen.nawawi.utils.AppSettings;
import com.obranix.malay.buku.arabaen.nawawi.utils.BookDatabase;

import java.util.ArrayList;

/**
 * The reader: one page per title in AppSettings, opened at AppSettings.getPosition(). The toolbar
 * icon opens SettingActivity, whose theme and font are applied to the pages on return.
 */
public class NewDataShow extends Activity implements View.OnClickListener {
    /**
     * Request code given to startActivityForResult; onActivityResult ignores replies that carry
     * any other code.
     */
    static final int SETTINGS_REQUEST = 1;

    BookDatabase dataSource;
    ArrayList<String> sectionTitles;
    TextView dataTextView;
    String textPart;
    /**
     * A page shows at most maxParts chunks of its text.
     */
    int maxParts = 10;
    /**
     * Field initializers run in order, so this array takes maxParts as 10 when the object is
     * built; changing maxParts later does not resize it.
     */
    TextView[] textParts = new TextView[maxParts];
    Context context;
    String theme;
    int fontSize;
    TextView titleText, labelText;
    ImageView divider;
    Button toolbarIcon, shareButton;
    ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.newdatashow);
        context = this;
        // The book key selects the asset file from which BookDatabase builds its tables the first
        // time the database is opened.
        dataSource = new BookDatabase(this, HeadingListActivity.bookId);
        sectionTitles = AppSettings.getTitles();
        // "Day" and 15 are the defaults when nothing has been saved. Both values are read only
        // here and afterwards change only in onActivityResult.
        theme = getSharedPreferences("Setting_Theme_pref", MODE_PRIVATE).getString("theme", "Day");
        fontSize = getSharedPreferences("Setting_Font_pref", MODE_PRIVATE).getInt("Font", 15);

        titleText = (TextView) findViewById(R.id.titleText);
        titleText.setText(AppSettings.getBookName());
        labelText = (TextView) findViewById(R.id.labelText);
        labelText.setText(AppSettings.getHeading());
        divider = (ImageView) findViewById(R.id.divider);
        toolbarIcon = (Button) findViewById(R.id.toolbarIcon);
        shareButton = (Button) findViewById(R.id.shareButton);
        toolbarIcon.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        final AdView adView = (AdView) findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new NewDataAdListener(this, adView));

        pager = (ViewPager) findViewById(R.id.horizontal_pager);
        pager.setAdapter(new DataPagerAdapter(this, this));
        // The adapter has to be set before the pager can select a page. The change listener is
        // added after the jump, so the jump to the starting page does not reach
        // DataPageChangeListener.
        pager.setCurrentItem(AppSettings.getPosition());
        pager.setOnPageChangeListener(new DataPageChangeListener(this));
    }

    @Override
    public void onClick(View view) {
        // Only the toolbar icon is checked; every other click, the share button being the only
        // other registered view, goes to the share branch.
        if (view == toolbarIcon) {
            Intent intent = new Intent(this, SettingActivity.class);
            intent.putExtra("Settings", "All");
            startActivityForResult(intent, SETTINGS_REQUEST);
        } else {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "Complete Arabaen Nawawi - Melayu Free eBook App: " +
                    "https://play.google.com/store/apps/details?id=com.obranix.malay.buku.arabaen.nawawi");
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Try New Islamic App");
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
        }
    }

    /**
     * SettingActivity hands back the theme and font; the pages are built again, so that
     * DataPagerAdapter.applyTheme styles each of them with the new values.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SETTINGS_REQUEST && resultCode == RESULT_OK) {
            // The theme has no fallback and is null if the extra is missing. The font keeps its
            // current size when its extra is missing.
            theme = data.getStringExtra("Theme");
            fontSize = data.getIntExtra("Font", fontSize);
            // A new adapter puts the pager back at its first page, so the current page is saved
            // and restored; a reader on page 3 comes back to page 3.
            int page = pager.getCurrentItem();
            pager.setAdapter(new DataPagerAdapter(this, this));
            pager.setCurrentItem(page);
        }
    }
}
