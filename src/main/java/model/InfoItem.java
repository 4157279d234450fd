package model;

/**
 * One row of the phone info screen: a build property's name and its value.
 */
public class InfoItem {
    /**
     * Both are fixed at construction, and InfoAdapter shows them unchanged.
     */
    public final String name;
    public final String value;

    public InfoItem(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
