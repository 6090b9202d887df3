package app.config;

import java.util.regex.Pattern;

/**
 * The texts a configuration value reads as a boolean (case-insensitive), as Remote Config reads
 * them: "1", "true", "t", "yes", "y", "on" are true; "0", "false", "f", "no", "n", "off" and the
 * empty text are false.
 */
public final class ValueParser {
    public static final Pattern truePattern = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern falsePattern = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private ValueParser() {
    }
}
