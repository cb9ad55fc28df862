package com.obranix.malay.buku.arabaen.nawawi.utils;

/**
 * The current book's settings, set by SplashThread before the heading list opens.
 */
public class BookAssets {
    /**
     * Static and null until SplashThread sets them. BookDatabase reads the database name in its
     * constructor, so that name must be set first.
     */
    private static String bookFileName, zipFileName, language, databaseName, version;

    public static void setBookFileName(String name) {
        bookFileName = name;
    }

    public static void setZipFileName(String name) {
        zipFileName = name;
    }

    public static void setLanguage(String name) {
        language = name;
    }

    public static void setDatabaseName(String name) {
        databaseName = name;
    }

    public static String getDatabaseName() {
        return databaseName;
    }

    public static void setVersion(String name) {
        version = name;
    }

    public static String getVersion() {
        return version;
    }

    /**
     * "Paid" or "Demo"; the same value as getVersion.
     */
    public static String getBookMode() {
        return version;
    }

    /**
     * Bookmarks, saved positions and the book's database are all keyed by the book file name.
     */
    public static String getBookKey() {
        // Returns the book file name itself.
        return bookFileName;
    }
}
