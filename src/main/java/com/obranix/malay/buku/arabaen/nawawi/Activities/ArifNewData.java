/*
 * Displays one search result: the query from the "ID2" extra goes into the heading as "Seached
 * '…'", the "ID1" extra fills the section line and the "ID" extra fills the body text.
 */
package com.obranix.malay.buku.arabaen.nawawi.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.obranix.malay.buku.arabaen.nawawi.R;

public class ArifNewData extends Activity {

    private static final String TAG = ArifNewData.class.getSimpleName();
    String sectionName;
    String searchQuery;
    String dataText;
    TextView headingView;
    TextView dataView;
    TextView sectionView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen stays on while this activity is in the foreground, so a long result can be
        // read without the display timing out.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_arif_new_data);
        headingView = (TextView) findViewById(R.id.textheading);
        headingView.setPadding(10, 10, 10, 10);
        // A missing extra gives null here, and the heading then reads "Seached  'null'".
        searchQuery = getIntent().getStringExtra("ID2");
        headingView.setText("Seached  '" + searchQuery + "'");
        headingView.setTextSize(20);
        sectionName = getIntent().getStringExtra("ID1");
        sectionView = (TextView) findViewById(R.id.textsection);
        sectionView.setText(sectionName);
        sectionView.setTextSize(18);
        sectionView.setPadding(10, 10, 10, 10);
        dataText = getIntent().getStringExtra("ID");
        dataView = (TextView) findViewById(R.id.textData);
        dataView.setText(dataText);
        dataView.setTextSize(18);
        dataView.setPadding(10, 10, 10, 10);
    }

}
