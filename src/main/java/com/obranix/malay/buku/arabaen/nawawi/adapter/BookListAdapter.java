package com.obranix.malay.buku.arabaen.nawawi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obranix.malay.buku.arabaen.nawawi.R;

import java.util.ArrayList;

/**
 * One row per heading or section (type "Heading" or "Section"), at the chosen font size. "Day",
 * in any case, gives black text on the item background, any other theme white text on the title
 * background; the bookmarked row is bold.
 */
public class BookListAdapter extends ArrayAdapter<String> {
    private final String theme;
    private final int fontSize;
    private final String bookmark;

    public BookListAdapter(Context context, ArrayList<String> items, String theme, int fontSize,
                           String bookmark, String type) {
        super(context, R.layout.book_list_row, items);
        this.theme = theme;
        this.fontSize = fontSize;
        this.bookmark = bookmark;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused row keeps the styling of its last item, so every property, bold included, is
        // set again each time.
        TextView row = (TextView) super.getView(position, convertView, parent);
        // "Day" in any case counts as day; any other value, and only a non-null one, is night.
        boolean day = theme.equalsIgnoreCase("Day");
        row.setTextSize(fontSize);
        row.setTextColor(day ? Color.BLACK : Color.WHITE);
        row.setBackgroundResource(day ? R.drawable.item_bg : R.drawable.title_ng);
        // Titles are compared exactly, so every row equal to the bookmark is bold; a null bookmark
        // leaves all rows normal.
        row.setTypeface(null, getItem(position).equals(bookmark) ? Typeface.BOLD : Typeface.NORMAL);
        return row;
    }
}
