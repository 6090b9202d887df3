/*
 * Holds a read-only list of two store base URLs; add or set calls on domainUrls throw
 * UnsupportedOperationException.
 */
package cz.ixlatia.framework;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class StoreDomains {
    public static final List<String> domainUrls = Collections.unmodifiableList(Arrays.asList("https://www.store-it.example", "https://www.store-ro.example"));
}
