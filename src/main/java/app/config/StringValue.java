/*
 * Wraps a raw config string with a kind code and converts it to long, double, string or boolean on
 * request. A kind of 0 short-circuits every getter to a default, and every other kind parses the
 * trimmed raw text.
 */
package app.config;

import app.values.RemoteConfigValue;

public final class StringValue implements RemoteConfigValue {
    public final int kind;
    public final String rawValue;

    public StringValue(String rawValue, int kind) {
        this.rawValue = rawValue;
        this.kind = kind;
    }

    /**
     * With kind 0 this returns 0; otherwise " 42 " trims to "42" and gives 42, while "abc" throws
     * IllegalArgumentException naming "abc" and "long", with the NumberFormatException as its
     * cause.
     */
    @Override
    public final long asLong() {
        if (this.kind == 0) {
            return 0L;
        }
        String trim = asString().trim();
        try {
            return Long.valueOf(trim).longValue();
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(String.format("[Value: %s] cannot be converted to a %s.", new Object[]{trim, "long"}), e);
        }
    }

    /**
     * Same scheme as asLong: kind 0 gives 0.0, " 1.5 " gives 1.5, and text that won't parse throws
     * naming "double".
     */
    @Override
    public final double asDouble() {
        if (this.kind == 0) {
            return 0.0d;
        }
        String trim = asString().trim();
        try {
            return Double.valueOf(trim).doubleValue();
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(String.format("[Value: %s] cannot be converted to a %s.", new Object[]{trim, "double"}), e);
        }
    }

    /**
     * The other getters go through this method, so a null rawValue with a nonzero kind makes all
     * of them throw. The text returned here is not trimmed; only the parsing getters trim it.
     */
    @Override
    public final String asString() {
        if (this.kind == 0) {
            return "";
        }
        String str = this.rawValue;
        if (str != null) {
            return str;
        }
        throw new IllegalArgumentException("Value is null, and cannot be converted to the desired type.");
    }

    /**
     * The trimmed text is tested against ValueParser.truePattern first and falsePattern second; if
     * neither matches, it throws naming "boolean".
     */
    @Override
    public final boolean asBoolean() throws IllegalArgumentException {
        if (this.kind == 0) {
            return false;
        }
        String trim = asString().trim();
        if (ValueParser.truePattern.matcher(trim).matches()) {
            return true;
        }
        if (ValueParser.falsePattern.matcher(trim).matches()) {
            return false;
        }
        throw new IllegalArgumentException(String.format("[Value: %s] cannot be converted to a %s.", new Object[]{trim, "boolean"}));
    }

    @Override
    public final int getKind() {
        return this.kind;
    }
}
