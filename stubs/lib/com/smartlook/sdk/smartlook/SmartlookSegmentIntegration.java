// Stand-in for the Smartlook SDK's Segment integration (not served here): its log-message producer.
package com.smartlook.sdk.smartlook;

public class SmartlookSegmentIntegration {

    public static String b() { return SmartlookBase.message("segment integration"); }
}
