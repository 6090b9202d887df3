// Stand-in for the Smartlook SDK's log aspects (not served here): a log aspect bit mask as text.
package com.smartlook.sdk.smartlook.util.logging.annotation;

public final class LogAspect {

    private LogAspect() {
    }

    /** The mask in binary, e.g. 5 gives "aspects[101]". */
    public static String toString(long aspects) {
        return "aspects[" + Long.toBinaryString(aspects) + "]";
    }

    public static String toString$smartlooksdk_nativeappRelease(long aspects) {
        return toString(aspects);
    }
}
