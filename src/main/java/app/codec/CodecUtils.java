/*
 * Static helpers for parsing and codec code: two test the XmlPullParser's current event against a
 * tag name without advancing it, one finds an attribute on the current element, and one builds an
 * HEVC codec string from profile, level and constraint fields. The only fields are two public
 * static arrays, and nothing here keeps state between calls.
 */
package app.codec;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class CodecUtils {

    /** The four-byte NAL unit start code (0x00000001). */
    public static final byte[] startCode = {0, 0, 0, 1};

    public static String findAttributeValue(XmlPullParser parser, String attributeName) {
        // Scans the attributes in order and returns the value of the first exact, case-sensitive
        // name match, or null if none match; a non-start event gives a count below one, so the
        // loop is skipped.
        for (int attributeCount = parser.getAttributeCount(), i = 0; i < attributeCount; i++) {
            if (parser.getAttributeName(i).equals(attributeName)) {
                return parser.getAttributeValue(i);
            }
        }
        return null;
    }

    public static boolean isEndTagNamed(XmlPullParser parser, String name) throws XmlPullParserException {
        // Only the current event is inspected, so the caller must advance the parser itself.
        return parser.getEventType() == XmlPullParser.END_TAG && parser.getName().equals(name);
    }

    public static boolean isStartTagNamed(XmlPullParser parser, String name) throws XmlPullParserException {
        return parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals(name);
    }

    /** Profile names for codec string. */
    public static final String[] profileNames = {"", "A", "B", "C"};

    public static String buildHevcCodecString(
            int generalProfileSpace,
            int generalProfileIdc,
            int generalProfileCompatibilityFlags,
            int generalLevelIdc,
            boolean constraintBit3,
            int[] constraintBytes) {
        // generalProfileSpace indexes profileNames directly, so only 0 to 3 work: 0 adds no prefix
        // and 1 to 3 add A, B or C.
        String profilePrefix = profileNames[generalProfileSpace];
        StringBuilder builder = new StringBuilder(
                androidx.media3.common.util.Util.formatInvariant(
                        "hvc1.%s%d.%X.%c%d",
                        profilePrefix,
                        generalProfileIdc,
                        generalProfileCompatibilityFlags,
                        constraintBit3 ? 'H' : 'L',
                        generalLevelIdc));
        // Omit any trailing zero constraint bytes.
        int lastByteIndex = constraintBytes.length;
        // Example: space 0, idc 1, flags 6, bit3 false, level 93 and bytes {176,0,0,0,0,0} give
        // "hvc1.1.6.L93", and the trim stops at index 1.
        while (lastByteIndex > 0 && constraintBytes[lastByteIndex - 1] == 0) {
            lastByteIndex--;
        }
        for (int i = 0; i < lastByteIndex; i++) {
            // Each kept byte becomes a dot and two uppercase hex digits, so 176 appends ".B0";
            // zero bytes before the last nonzero one are kept.
            builder.append(String.format(".%02X", constraintBytes[i]));
        }
        return builder.toString();
    }

}
