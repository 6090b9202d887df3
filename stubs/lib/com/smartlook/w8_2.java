// Stand-in for the Smartlook SDK's internal file filter by a list of names (not served here).
package com.smartlook;

import java.io.File;
import java.util.List;

public final class w8_2 {

    private w8_2() {
    }

    /** True for a file whose name is in names. */
    public static boolean b(File file, List<?> names) {
        return names.contains(file.getName());
    }
}
