// Stand-in for the Smartlook SDK's bridge entry points (not served here): the log-message producers
// the app's merged classes call, built by SmartlookBase.message.
package com.smartlook.sdk.smartlook;

public class SmartlookBridgeBase {

    public static String J0(String value) { return SmartlookBase.message("bridge", value); }

    public static String M0(SetupOptions options) { return SmartlookBase.message("setup", options); }

    public static String N0(String value) { return SmartlookBase.message("bridge value", value); }

    public static String O0(SetupOptions options) { return SmartlookBase.message("setup options", options); }

    public static String P0(String first, String second) { return SmartlookBase.message("bridge pair", first, second); }
}
