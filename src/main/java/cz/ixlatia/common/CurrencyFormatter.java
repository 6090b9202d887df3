/*
 * Formats prices, plain numbers and currency symbols for a locale that is resolved once, when the
 * class loads, from LocaleProvider. formatPrice joins the output of formatNumber and
 * getCurrencySymbol with a space, and falls back to a fixed two-decimal format if either throws
 * IllegalArgumentException. The decimal digit count comes from getFormatSettings, which fills a
 * per-locale cache on first use. Symbols come from java.util.Currency, except that for the
 * Romanian language a code found in currencyOverrides uses its mapped text.
 */
package cz.ixlatia.common;

import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import cz.ixlatia.common.configproviders.ConsentProvider;
import cz.ixlatia.common.configproviders.LocaleProvider;

public final class CurrencyFormatter {
    /**
     * decimalDigits is fixed at 2 whatever the flag passed, so every method here that reads it
     * formats two fraction digits.
     */
    public static final class FormatSettings {
        public final int decimalDigits;
        public final boolean includeFraction;
        public FormatSettings(boolean includeFraction) {
            this.includeFraction = includeFraction;
            this.decimalDigits = 2;
        }
    }

    /**
     * Indicates the locale of format
     */
    public static final Locale locale = LocaleProvider.INSTANCE.resolveDefault();

    // Currency symbols used instead of the platform ones for the "ro" language
    public static final HashMap<String, String> currencyOverrides = new HashMap<>() {{
        put("RON", "Lei");
    }};

    /**
     * Raw map keyed by Locale; getFormatSettings casts its values to FormatSettings on read.
     */
    public static final HashMap formatSettingsCache = new HashMap();

    public static String formatPrice(double amount, String currency) {
        // A null currency becomes "", which getCurrencySymbol turns back into "" after Currency
        // rejects it, so 5.0 prints as "5 " with a trailing space.
        if (currency == null) {
            currency = "";
        }

        try {
            final String count = formatNumber(amount);
            return String.format("%s %s", count, getCurrencySymbol(currency));
        } catch (IllegalArgumentException e) {
            // Fallback ignores the formatting locale and the symbol lookup: 3.5 with "EUR" gives
            // "3.50 EUR" under an English device locale.
            return String.format(Locale.getDefault(), "%.2f %s", amount, currency);
        }
    }

    public static String formatNumber(double value) {
        final NumberFormat formatter = NumberFormat.getInstance();
        final FormatSettings formatSettings = getFormatSettings();
        // Any fractional part switches on two fraction digits; whole values get none, so 12.0
        // gives "12" and 12.5 gives "12.50". This formatter uses the device default locale, not
        // the locale field the methods below use.
        final boolean hasFraction = value % 1 != 0;
        formatter.setMinimumFractionDigits(hasFraction ? formatSettings.decimalDigits : 0);
        formatter.setMaximumFractionDigits(hasFraction ? formatSettings.decimalDigits : 0);

        return formatter.format(value);
    }

    /**
     * Formats with the fixed fraction digits, then keeps the text after the locale's decimal
     * separator: in an English locale 1234.5 becomes "1,234.50", giving "50".
     */
    public static String getDecimalPart(double value) {
        final NumberFormat formatter = NumberFormat.getInstance(locale);
        final FormatSettings formatSettings = getFormatSettings();
        formatter.setMinimumFractionDigits(formatSettings.decimalDigits);
        formatter.setMaximumFractionDigits(formatSettings.decimalDigits);
        final String result = formatter.format(value);

        return result.substring(result.indexOf(DecimalFormatSymbols.getInstance(locale).getDecimalSeparator()) + 1);
    }

    public static String getIntegerPart(double value) {
        final NumberFormat formatter = NumberFormat.getInstance(locale);
        final FormatSettings formatSettings = getFormatSettings();
        formatter.setMinimumFractionDigits(formatSettings.decimalDigits);
        formatter.setMaximumFractionDigits(formatSettings.decimalDigits);
        final String result = formatter.format(value);

        // Keeps the text before the decimal separator, grouping marks included: 1234.5 in an
        // English locale gives "1,234".
        return result.substring(0, result.indexOf(DecimalFormatSymbols.getInstance(locale).getDecimalSeparator()));
    }

    public static FormatSettings getFormatSettings() {
        // Only the first call for the locale consults ConsentProvider; later calls return the
        // cached object.
        if (!formatSettingsCache.containsKey(locale)) {
            formatSettingsCache.put(locale, ConsentProvider.INSTANCE.resolveDefault());
        }

        return (FormatSettings) formatSettingsCache.get(locale);
    }

    /** The price cells' names: the amount as formatNumber writes it, the symbol as getCurrencySymbol gives it. */
    public static String formatAmount(double amount) {
        return formatNumber(amount);
    }

    public static String getCurrencySymbolByLocale(String code) {
        return getCurrencySymbol(code);
    }

    public static String getCurrencySymbol(String code) {
        try {
            // Currency.getInstance throws IllegalArgumentException for an unknown code and
            // NullPointerException for null; both are caught and the code is returned unchanged.
            // The lookup runs before the override check, so an unknown code never reaches
            // currencyOverrides.
            final String currencySymbol = Currency.getInstance(code).getSymbol(locale);
            if ("ro".equals(locale.getLanguage()) && hasOverride(code)) {
                return getOverrideSymbol(code);
            }
            return currencySymbol;
        } catch (IllegalArgumentException | NullPointerException e) {
            return code;
        }
    }

    public static String getOverrideSymbol(String currencyCode) {
        // Matches keys by exact, case-sensitive equality; "ron" finds nothing and is returned as
        // given.
        for (final Map.Entry<String, String> entry : currencyOverrides.entrySet()) {
            if (currencyCode.equals(entry.getKey())) {
                return entry.getValue();
            }
        }
        return currencyCode;
    }

    public static boolean hasOverride(String currencyCode) {
        for (final String overrideCode : currencyOverrides.keySet()) {
            if (currencyCode.equals(overrideCode)) {
                return true;
            }
        }
        return false;
    }
}
