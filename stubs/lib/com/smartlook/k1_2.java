// Stand-in for the Smartlook SDK's internal video-encoder log messages (not served here).
package com.smartlook;

import android.media.MediaCodecInfo;

import com.smartlook.sdk.smartlook.SmartlookBase;

public final class k1_2 {

    private k1_2() {
    }

    private static String codec(MediaCodecInfo info) {
        return info == null ? "null" : info.getName();
    }

    public static String b(String first, String second) { return SmartlookBase.message("encoder value", first, second); }

    public static String i(MediaCodecInfo info) { return SmartlookBase.message("codec", codec(info)); }

    public static String k(MediaCodecInfo info) { return SmartlookBase.message("codec selected", codec(info)); }

    public static String m(MediaCodecInfo info) { return SmartlookBase.message("codec skipped", codec(info)); }

    public static String o() { return SmartlookBase.message("no codec"); }

    public static String p(MediaCodecInfo info) { return SmartlookBase.message("codec checked", codec(info)); }
}
