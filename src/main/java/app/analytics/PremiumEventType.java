/*
 * Premium event kinds; each constant's getValue returns a string identical to its own name, e.g.
 * MONTHLY_PREMIUM gives "MONTHLY_PREMIUM".
 */
package app.analytics;

public enum PremiumEventType {

    YEARLY_PREMIUM("YEARLY_PREMIUM"),

    MONTHLY_PREMIUM("MONTHLY_PREMIUM"),

    CHANGE_CARD_PREMIUM("CHANGE_CARD_PREMIUM");

    private final String value;

    PremiumEventType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
