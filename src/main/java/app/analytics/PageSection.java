/*
 * Lists page sections, each with a fixed display label that getValue returns; the labels are
 * capitalised words with spaces, e.g. PRODUCT_DETAIL gives "Product Detail", unlike the constant
 * names.
 */
package app.analytics;

public enum PageSection {

    HOMEPAGE("Homepage"),

    CATEGORY("Category"),

    EXCLUSIVE_CATEGORY("Exclusive Category"),

    PURCHASE("Purchase"),

    NEWSLETTER("Newsletter"),

    MICROSITE("Microsite"),

    CART("Cart"),

    HEADER("Header"),

    PROFILE("Profile"),

    PRODUCT_DETAIL("Product Detail"),

    EXCLUSIVE_PRODUCT_DETAIL("Exclusive Product Detail"),

    TIMESLOTS("Timeslots"),

    TIMESLOTS_EXPRESS("Timeslots Express"),

    OTHER("Other"),

    SEARCH("Search");

    private final String value;

    PageSection(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
