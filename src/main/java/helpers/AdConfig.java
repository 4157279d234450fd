/*
 * Holds the adview table's values in static strings, one per column, with the column index in the
 * field name. Each field stays null until it is loaded, and because the fields are static they are
 * shared by every screen in the process. ResponseListener calls ActSp.loadAdConfig after a config
 * answer is stored, which refreshes these fields from the table.
 */
package helpers;

/**
 * The ad settings read from the adview table by ActSp.loadAdConfig; column 1 is the banner's ad
 * unit id.
 */
public class AdConfig {
    /**
     * Tests assign these fields directly, so each test that sets one must reset it or the value
     * leaks into the tests that run after it.
     */
    public static String adViewColumn0;
    /**
     * BannerAdLoader adds no banner when this is null or an empty string; any other text is passed
     * on as the ad unit id.
     */
    public static String adViewColumn1;
    public static String adViewColumn2;
    public static String adViewColumn3;
    public static String adViewColumn4;
    public static String adViewColumn5;
    public static String adViewColumn6;
    public static String adViewColumn7;
    public static String adViewColumn8;
    public static String adViewColumn9;
    public static String adViewColumn10;
    public static String adViewColumn11;
    public static String adViewColumn12;
    public static String adViewColumn13;
    public static String adViewColumn14;
    public static String adViewColumn15;
    public static String adViewColumn16;
    public static String adViewColumn17;
    public static String adViewColumn18;
    public static String adViewColumn19;
    public static String adViewColumn20;
    public static String adViewColumn21;
    public static String adViewColumn22;
    public static String adViewColumn23;
    public static String adViewColumn24;
    public static String adViewColumn25;
    public static String adViewColumn26;
    public static String adViewColumn27;
    public static String adViewColumn28;
    public static String adViewColumn29;
    public static String adViewColumn30;
    public static String adViewColumn31;
    public static String adViewColumn32;
    public static String adViewColumn33;
    public static String adViewColumn34;
    public static String adViewColumn35;
    public static String adViewColumn36;
    public static String adViewColumn37;
    public static String adViewColumn38;
    public static String adViewColumn39;
    public static String adViewColumn40;
    public static String adViewColumn41;
    public static String adViewColumn42;
    public static String adViewColumn43;
    public static String adViewColumn44;
    public static String adViewColumn45;
    public static String adViewColumn46;
    public static String adViewColumn47;
    public static String adViewColumn48;
}
