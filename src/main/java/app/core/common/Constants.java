/*
 * Holds the list-type strings used by video requests, plus defaults built from them; the aliases
 * reuse the three base values, so changing a base value moves every alias with it.
 */
package app.core.common;

/**
 * Video list types. The collect grid loads through the feed model and the work grid through the
 * hot model, so their intent types are those list types; the home pages use the category type.
 */
public class Constants {

    public static final String CATEGORY = "category";
    public static final String HOT = "hot";
    public static final String FEED = "feed";

    public static final String VIDEO_MODE = CATEGORY;
    public static final String DEFAULT_INTENT_TYPE = CATEGORY;
    public static final String INTENT_TYPE_COLLECT = FEED;
    public static final String INTENT_TYPE_WORK = HOT;
}
