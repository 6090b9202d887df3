// Stand-in for the Smartlook SDK's main entry class (not served here): the log-message producers
// the app's merged classes call, built by SmartlookBase.message.
package com.smartlook.sdk.smartlook;

import android.view.View;

import com.smartlook.sdk.smartlook.integration.model.Integration;

import java.util.List;

public class Smartlook {

    public static String I0(List<View> views) { return SmartlookBase.message("views", views == null ? 0 : views.size()); }

    public static String K0(Integration integration) { return SmartlookBase.message("integration enabled", integration); }

    public static String L0() { return SmartlookBase.message("recording stopped"); }

    public static String M0(Integration integration) { return SmartlookBase.message("integration", integration); }

    public static String N0(List<?> values) { return SmartlookBase.message("values", values); }
}
