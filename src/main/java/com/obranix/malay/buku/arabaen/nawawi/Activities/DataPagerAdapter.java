/*
 * Builds each page of NewDataShow's ViewPager. The page count comes from AppSettings. For page i,
 * it inflates the datascreen layout, sets the heading from show.sectionTitles, fills the text
 * area, then styles the page with applyTheme. The text is the book's main text i when the access
 * level is the char zero, otherwise the section text i under the AppSettings data position. That
 * text is cut into TextViews of at most 9000 characters each, held in show.textParts. The adapter
 * writes straight into the activity's fields (dataTextView, textPart, textParts), so those fields
 * reflect the page built last.
 */
package com.obranix.malay.buku.arabaen.nawawi.Activities;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obranix.malay.buku.arabaen.nawawi.R;
import com.obranix.malay.buku.arabaen.nawawi.utils.AppSettings;

public class DataPagerAdapter extends PagerAdapter {
    final NewDataShow show;
    final ViewPager pager;
    /**
     * These three fields point at the views of the page that instantiateItem built most recently.
     * applyTheme styles these, so it reaches only that page's heading and layouts, and it needs
     * instantiateItem to have run at least once.
     */
    LinearLayout headingLayout;
    LinearLayout textLayout;
    TextView headingView;
Activity activity;
    public DataPagerAdapter(NewDataShow show, Activity activity)
    {
        this.show = show;
        this.pager = (ViewPager)show.findViewById(R.id.horizontal_pager);
        this.activity = activity;
    }

    /**
     * HeadingOpenThread and SectionOpenThread set this value before NewDataShow is opened.
     */
    @Override
    public int getCount() {
        return AppSettings.getPageCount();
    }

    /**
     * The identity check works because instantiateItem returns the page view itself as the page
     * key.
     */
    @Override
    public boolean isViewFromObject(View view, Object o) {
    return view==o;
    }
    @Override
    public void destroyItem(View view, int i, Object o) {
    ((ViewPager) view).removeView((View)o);
    }
    @Override
    public Object instantiateItem(View view, int i) {
        LayoutInflater inflater = (LayoutInflater) view.getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated without a parent; the pager adds it only at the end of this method.
        View pageView = inflater.inflate(R.layout.datascreen, null);
        headingLayout = (LinearLayout)pageView.findViewById(R.id.layoutHeading);
        headingView = (TextView)pageView.findViewById(R.id.section_heading_btn);
        // Each built page replaces show.dataTextView. Because the pager also builds pages next to
        // the visible one, this field may refer to a page that is not on screen.
        show.dataTextView = (TextView)pageView.findViewById(R.id.dataTextview);
        textLayout = (LinearLayout)pageView.findViewById(R.id.layoutTextView);
        headingView.setText(show.sectionTitles.get(i));

        // Access level char zero: page i reads getMainText(i). Any other level reads section i of
        // the data position stored in AppSettings.
        if(show.dataSource.getAccessLevel()=='\0')
        {

            String fullText =show.dataSource.getMainText(i);

            int part = 0;
            boolean done=false;
            String t = fullText;
            // Long texts are split into chunks of at most 9000 characters, one TextView each
            while(!done )
            {
                show.textPart = t.trim();
                // Example: for 20000 trimmed characters, chunk one takes 0 to 9000 and leaves
                // 11000. Chunk two takes 9000 and leaves 2000. The 2000 fit in one view, so three
                // TextViews are added. Each pass trims again, so whitespace at a cut is dropped.
                if(show.textPart.length()>9000)
                {
                    show.textPart = show.textPart.substring(0, 9000);

                    show.textParts[part] = new TextView(show.context);
                    show.textParts[part].setText(show.textPart);
                    textLayout.addView(show.textParts[part]);

                    part++;
                    // textParts is filled only up to index maxParts - 1. After maxParts full
                    // chunks the loop ends, and any text still left is not added to the page.
                    if(part>=show.maxParts)
                        done=true;
                }
                else
                {
                    show.textParts[part] = new TextView(show.context);
                    show.textParts[part].setText(show.textPart);
                    textLayout.addView(show.textParts[part]);
                    done=true;

                }
                if(!done)
                {
                    // The rest starts right after the chunk of the trimmed text, so no character is
                    // lost at the cut.
                    t = t.trim().substring(show.textPart.length());
                }
            }

        }
        else
        {
            // The data position is set to 0 by HeadingOpenThread and to the list's data position
            // by SectionOpenThread.
            String fullText =show.dataSource.getSectionText(AppSettings.getDataPosition(), i);
            int part = 0;
            boolean done=false;
            String t = fullText;
            while(!done )
            {
                show.textPart = t.trim();
                if(show.textPart.length()>9000)
                {
                    show.textPart = show.textPart.substring(0, 9000);
                    show.textParts[part] = new TextView(show.context);
                    show.textParts[part].setText(show.textPart);
                    textLayout.addView(show.textParts[part]);
                    part++;
                    if(part>=show.maxParts)
                        done=true;
                }
                else
                {
                    show.textParts[part] = new TextView(show.context);
                    show.textParts[part].setText(show.textPart);
                    textLayout.addView(show.textParts[part]);
                    done=true;
                }
                if(!done)
                {
                    t = t.trim().substring(show.textPart.length());
                }
            }


        }

        // Theming runs after the chunks exist, so the new TextViews take the current colour and
        // size.
        applyTheme(show.theme, show.fontSize);
        ((ViewPager) view).addView(pageView, 0);

        return pageView;
    }
    /**
     * Any themeName equal to "Day", ignoring case, gives black text on item_bg. Every other name
     * gives white text on the night backgrounds. The size is passed to setTextSize. The method
     * also styles the activity's own views: title, divider, toolbar icon, share button and label.
     * Those fields must be set before it is called.
     */
    public void applyTheme(String themeName, int size) {


        if (themeName.equalsIgnoreCase("Day")) {


            show.dataTextView.setTextColor(Color.BLACK);
            show.dataTextView.setTextSize(size);

            // Every non-null slot is styled. This includes TextViews left in show.textParts by
            // pages built earlier.
            for (int i = 0; i < show.maxParts; i++) {
                if (show.textParts[i] != null) {
                    show.textParts[i].setTextColor(Color.BLACK);
                    show.textParts[i].setTextSize(size);
                }
            }
            show.titleText.setTextColor(Color.BLACK);
            show.titleText.setTextSize(size);

            show.titleText.setBackgroundResource(R.drawable.item_bg);


            headingView.setTextColor(Color.BLACK);
            headingView.setTextSize(size);
            headingView.setBackgroundResource(R.drawable.item_bg);
            headingLayout.setBackgroundResource(R.drawable.item_bg);
            textLayout.setBackgroundResource(R.drawable.item_bg);
            show.divider.setBackgroundResource(R.drawable.divider);
            show.toolbarIcon.setBackgroundResource(R.drawable.black);
            show.shareButton.setBackgroundResource(R.drawable.shareappb);
            show.labelText.setTextColor(Color.BLACK);
            show.labelText.setBackgroundResource(R.drawable.item_bg);

        } else {


            // Night styling, used for any theme name other than Day.
            show.dataTextView.setTextColor(Color.WHITE);
            show.dataTextView.setTextSize(size);
            for (int i = 0; i < show.maxParts; i++) {
                if (show.textParts[i] != null) {
                    show.textParts[i].setTextColor(Color.WHITE);
                    show.textParts[i].setTextSize(size);
                }
            }
            show.titleText.setTextColor(Color.WHITE);
            show.titleText.setTextSize(size);
            show.titleText.setBackgroundResource(R.drawable.title_ng);
            headingLayout.setBackgroundResource(R.drawable.title_ng);
            textLayout.setBackgroundResource(R.drawable.night_bg);
            headingView.setTextColor(Color.WHITE);
            headingView.setTextSize(size);
            headingView.setBackgroundColor(Color.BLACK);
            headingView.setBackgroundResource(R.drawable.title_ng);

            show.toolbarIcon.setBackgroundResource(R.drawable.white);
            show.shareButton.setBackgroundResource(R.drawable.shareappw);
            show.divider.setBackgroundResource(R.drawable.divider3);
            show.labelText.setTextColor(Color.WHITE);
            show.labelText.setBackgroundResource(R.drawable.title_ng);

        }

    }
    /**
     * Nothing is saved, so the pager keeps no adapter state across recreation.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }
}
