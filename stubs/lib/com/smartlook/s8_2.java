// Stand-in for the Smartlook SDK's internal log-message supplier (not served here): the interface
// the app's merged callback classes implement.
package com.smartlook;

public final class s8_2 {

    private s8_2() {
    }

    public interface b_2 {
        String a();
    }
}
