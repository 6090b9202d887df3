// Stand-in for the Smartlook SDK's internal file filter by name (not served here).
package com.smartlook;

import java.io.File;

public final class q4_2 {

    private q4_2() {
    }

    /** True for the file whose name is exactly name. */
    public static boolean b(File file, String name) {
        return file.getName().equals(name);
    }
}
