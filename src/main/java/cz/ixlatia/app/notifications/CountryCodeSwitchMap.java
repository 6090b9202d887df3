/*
 * Builds a lookup from CountryCodeType ordinals to switch case numbers 1 to 6, filled once in the
 * static initializer, so a switch can branch on a country through a plain int array; any constant
 * not listed keeps the default 0.
 */
package cz.ixlatia.app.notifications;

import cz.ixlatia.domain.model.countryselect.CountryCodeType;

// Maps CountryCodeType ordinals to switch case indices.
public final class CountryCodeSwitchMap {
    public static final int[] $SwitchMap$cz$ixlatia$domain$model$countryselect$CountryCodeType;

    static {
        int[] caseIndices = new int[CountryCodeType.values().length];
        try {
            // Each assignment has its own try, so a constant missing from the enum at run time
            // throws NoSuchFieldError and leaves only its own slot unset.
            caseIndices[CountryCodeType.Austria.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            caseIndices[CountryCodeType.Czech.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            caseIndices[CountryCodeType.Germany.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            caseIndices[CountryCodeType.Hungary.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            caseIndices[CountryCodeType.Italy.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            caseIndices[CountryCodeType.Romania.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$cz$ixlatia$domain$model$countryselect$CountryCodeType = caseIndices;
    }
}
