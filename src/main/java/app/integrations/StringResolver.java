/*
 * Implements s8_2.b_2 by storing a mode and two strings at construction; each a() call uses the
 * mode to choose between two static calls and returns the string that call produces.
 */
package app.integrations;

import com.smartlook.k1_2;
import com.smartlook.s8_2;
import com.smartlook.sdk.smartlook.SmartlookBase;

/**
 * Smartlook StringResolver implementation
 */
public final class StringResolver implements s8_2.b_2 {
    public final int mode;
    public final String first;
    public final String second;

    public StringResolver(final int mode, final String first, final String second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final String a() {
        int mode = this.mode;
        String second = this.second;
        String first = this.first;
        // Mode 0 selects k1_2.b; every other value, negatives such as -1 included, falls to
        // SmartlookBase.A0, and both calls receive first and then second.
        switch (mode) {
            case 0:
                return k1_2.b(first, second);
            default:
                return SmartlookBase.A0(first, second);
        }
    }
}
