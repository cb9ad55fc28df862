package com.obranix.malay.buku.arabaen.nawawi.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * The book's database. On first open it is built from the book file in the assets, which is plain
 * SQL, one statement after another, each ending in a semicolon at the end of its line. Headings
 * and the sections under each are numbered from 0, in list order.
 */
public class BookDatabase extends SQLiteOpenHelper {
    private final Context context;
    private final String bookKey;
    private final ArrayList<String> chapterTitles = new ArrayList<>();

    public BookDatabase(Context context, String bookKey) {
        // Schema version 1. onUpgrade does nothing, so raising this would keep the existing tables
        // as they are.
        super(context, BookAssets.getDatabaseName(), null, 1);
        this.context = context;
        this.bookKey = bookKey;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // A statement ends at a semicolon followed by optional whitespace and then a newline or
        // the end of the file. So "'a; b'" inside a line stays whole, but a semicolon at the end
        // of a line inside a text value would split it.
        try (Scanner statements = new Scanner(context.getAssets().open(bookKey), "UTF-8")
                .useDelimiter(";\\s*(\\n|$)")) {
            while (statements.hasNext()) {
                String sql = statements.next().trim();
                // Blank pieces, such as whitespace after the last statement, are skipped.
                if (!sql.isEmpty()) {
                    db.execSQL(sql);
                }
            }
        } catch (IOException e) {
            // onCreate cannot declare IOException. The unchecked exception aborts the open, the
            // creating transaction rolls back, and the next open builds again.
            throw new IllegalStateException("Cannot read the book file " + bookKey, e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Numbers are bound as strings, the only form these queries take. stringForQuery throws
     * SQLiteDoneException when no row matches.
     */
    private String queryText(String sql, int... args) {
        String[] values = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            values[i] = Integer.toString(args[i]);
        }
        return DatabaseUtils.stringForQuery(getReadableDatabase(), sql, values);
    }

    private ArrayList<String> queryTitles(String sql, String... args) {
        ArrayList<String> titles = new ArrayList<>();
        // The cursor is closed even when reading a row fails.
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                titles.add(cursor.getString(0));
            }
        }
        return titles;
    }

    public String getBookTitle() {
        return queryText("SELECT title FROM book");
    }

    /**
     * 0 when the headings themselves are the pages; otherwise each heading has sections.
     */
    public int getBookIndex() {
        // This also throws when the book table has no row.
        return (int) DatabaseUtils.longForQuery(getReadableDatabase(), "SELECT book_index FROM book", null);
    }

    /**
     * '\0' exactly when the book index is 0, so the reader shows the headings' own texts.
     */
    public char getAccessLevel() {
        return getBookIndex() == 0 ? '\0' : '1';
    }

    public ArrayList<String> getHeadings() {
        return queryTitles("SELECT title FROM heading ORDER BY id");
    }

    public ArrayList<String> getSectionList(int heading) {
        return queryTitles("SELECT title FROM section WHERE heading_id = ? ORDER BY position",
                Integer.toString(heading));
    }

    /**
     * The heading's id must equal its index in getHeadings, since the index is looked up as the
     * id.
     */
    public String getMainText(int heading) {
        return queryText("SELECT text FROM heading WHERE id = ?", heading);
    }

    public String getSectionText(int heading, int section) {
        return queryText("SELECT text FROM section WHERE heading_id = ? AND position = ?",
                heading, section);
    }

    /**
     * For the search, a chapter is a heading.
     */
    public int getChapterCount() {
        // With ids from 0 to n-1, the last chapter is count - 1.
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), "heading");
    }

    public void loadChapter(int chapter) {
        // Pads with nulls until the index is a valid slot. For example, loading chapter 3 into an
        // empty list adds four entries, and only the last is filled.
        while (chapterTitles.size() <= chapter) {
            chapterTitles.add(null);
        }
        chapterTitles.set(chapter, queryText("SELECT title FROM heading WHERE id = ?", chapter));
    }

    /**
     * The live list, not a copy.
     */
    public ArrayList<String> getChapterTitles() {
        return chapterTitles;
    }

    public String getChapterText(int chapter) {
        return getMainText(chapter);
    }
}
