// Stand-in for the Smartlook session-recording SDK (com.smartlook.sdk.smartlook, not served by any
// registry here): only the internal log-message producers the app's merged classes call. Nothing
// is recorded or sent; each producer describes its event and the values it was given.
package com.smartlook.sdk.smartlook;

import android.os.Bundle;
import android.view.View;

import com.smartlook.sdk.smartlook.analytic.api.EventTrackingMode;
import com.smartlook.sdk.smartlook.core.video.sensitivity.model.SmartlookSensitivity;

import org.json.JSONObject;

import java.util.Arrays;

public class SmartlookBase {

    /** One log line: the event followed by its values, e.g. "setup: options=[a, b]". */
    public static String message(String event, Object... values) {
        StringBuilder line = new StringBuilder(event);
        String separator = ": ";
        for (Object value : values) {
            line.append(separator).append(value instanceof Object[] ? Arrays.toString((Object[]) value) : String.valueOf(value));
            separator = ", ";
        }
        return line.toString();
    }

    private static String name(Class<?> type) {
        return type == null ? "null" : type.getName();
    }

    public static String A0(String first, String second) { return message("value", first, second); }

    public static String D0(int kind) { return message("error mapping", kind); }

    public static String G() { return message("recording state changed"); }

    public static String J(SmartlookSensitivity sensitivity, Class<?>[] classes) { return message("sensitivity", sensitivity, classes); }

    public static String O(Class<?> type) { return message("class", name(type)); }

    public static String Q() { return message("no active session"); }

    public static String T(String value) { return message("key", value); }

    public static String W() { return message("media bundle"); }

    public static String X(EventTrackingMode mode) { return message("event tracking mode", mode); }

    public static String Z(String name, JSONObject properties) { return message("event", name, properties); }

    public static String f0(String value) { return message("text", value); }

    public static String g0(Bundle bundle, String key) { return message("bundle value", key, bundle == null ? null : bundle.get(key)); }

    public static String n() { return message("integration disabled"); }

    public static String s0(Class<?> type) { return message("registered class", name(type)); }

    public static String w(View view) { return message("view", view == null ? null : view.getClass().getName()); }

    public static String z(Class<?> type) { return message("sensitive class", name(type)); }
}
