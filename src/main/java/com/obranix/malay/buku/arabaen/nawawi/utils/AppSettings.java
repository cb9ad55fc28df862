/*
 * Keeps the values as static fields, so every screen sees one shared copy. The values last only
 * while the process lives and none of them is saved. The setters overwrite without any checks.
 * Until a field is set it holds false, 0 or null; for example, getTitles returns null before
 * setTitles is called.
 */
package com.obranix.malay.buku.arabaen.nawawi.utils;

import java.util.ArrayList;

/**
 * State handed from screen to screen: the lists set it before they open the reader, which reads
 * it back.
 */
public class AppSettings {
    private static boolean showDialog;
    private static int bookIndex, openChapters, position, dataPosition, pageCount;
    private static String bookName, heading;
    private static ArrayList<String> titles;

    public static boolean isShowDialog() {
        return showDialog;
    }

    public static void setShowDialog(boolean show) {
        showDialog = show;
    }

    public static void setBookIndex(int index) {
        bookIndex = index;
    }

    /**
     * The number of chapters a demo book opens.
     */
    public static void setOpenChapters(int chapters) {
        openChapters = chapters;
    }

    /**
     * Returns the count stored by setOpenChapters.
     */
    public static int getDemoPageLimit() {
        return openChapters;
    }

    public static String getBookName() {
        return bookName;
    }

    public static void setBookName(String name) {
        bookName = name;
    }

    public static String getHeading() {
        return heading;
    }

    public static void setHeading(String name) {
        heading = name;
    }

    public static int getPosition() {
        return position;
    }

    /**
     * Page index the reader opens on; NewDataShow passes it to ViewPager.setCurrentItem.
     */
    public static void setPosition(int pos) {
        position = pos;
    }

    public static int getDataPosition() {
        return dataPosition;
    }

    public static void setDataPosition(int pos) {
        dataPosition = pos;
    }

    public static int getPageCount() {
        return pageCount;
    }

    public static void setPageCount(int count) {
        pageCount = count;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes show up in every later
     * read.
     */
    public static ArrayList<String> getTitles() {
        return titles;
    }

    public static void setTitles(ArrayList<String> list) {
        titles = list;
    }
}
