/*
 * Holds the document viewer's navigation arguments. fromBundle requires both documentUrl and
 * documentTitle to be present and non-null and stores them in a map that the getters read back.
 * equals, hashCode and toString use these two values, so objects built from equal bundles compare
 * equal.
 */
package cz.ixlatia.app.document_viewer.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class DocumentViewerFragmentArgs implements NavArgs {
    /**
     * Keys are the argument names. A directly constructed object has an empty map, so both getters
     * return null.
     */
    public final HashMap arguments = new HashMap();

    public static DocumentViewerFragmentArgs fromBundle(Bundle bundle) {
        DocumentViewerFragmentArgs documentViewerFragmentArgs = new DocumentViewerFragmentArgs();
        // Url presence goes through a helper given the class and bundle, while title presence
        // below uses containsKey directly.
        if (!android.support.v4.media.c_2.n(DocumentViewerFragmentArgs.class, bundle, "documentUrl")) {
            throw new IllegalArgumentException("Required argument \"documentUrl\" is missing and does not have an android:defaultValue");
        }
        // A key present with a null value passes the presence check but is rejected here, e.g.
        // putString("documentUrl", null) throws.
        String string = bundle.getString("documentUrl");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"documentUrl\" is marked as non-null but was passed a null value.");
        }
        // The url is validated and stored before the title is checked, so a bundle missing only
        // the title fails with the title's message.
        documentViewerFragmentArgs.arguments.put("documentUrl", string);
        if (!bundle.containsKey("documentTitle")) {
            throw new IllegalArgumentException("Required argument \"documentTitle\" is missing and does not have an android:defaultValue");
        }
        String string2 = bundle.getString("documentTitle");
        if (string2 == null) {
            throw new IllegalArgumentException("Argument \"documentTitle\" is marked as non-null but was passed a null value.");
        }
        documentViewerFragmentArgs.arguments.put("documentTitle", string2);
        return documentViewerFragmentArgs;
    }

    public final String getDocumentTitle() {
        return (String) this.arguments.get("documentTitle");
    }

    public final String getDocumentUrl() {
        return (String) this.arguments.get("documentUrl");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DocumentViewerFragmentArgs documentViewerFragmentArgs = (DocumentViewerFragmentArgs) obj;
        // Key presence is compared as well as value, so a map lacking a key differs from one
        // holding that key with null.
        if (this.arguments.containsKey("documentUrl") != documentViewerFragmentArgs.arguments.containsKey("documentUrl")) {
            return false;
        }
        if (getDocumentUrl() == null ? documentViewerFragmentArgs.getDocumentUrl() != null : !getDocumentUrl().equals(documentViewerFragmentArgs.getDocumentUrl())) {
            return false;
        }
        if (this.arguments.containsKey("documentTitle") != documentViewerFragmentArgs.arguments.containsKey("documentTitle")) {
            return false;
        }
        return getDocumentTitle() == null ? documentViewerFragmentArgs.getDocumentTitle() == null : getDocumentTitle().equals(documentViewerFragmentArgs.getDocumentTitle());
    }

    @Override
    public final int hashCode() {
        // Example: with both values null, the hash is ((0 + 31) * 31) + 0 = 961.
        return (((getDocumentUrl() != null ? getDocumentUrl().hashCode() : 0) + 31) * 31) + (getDocumentTitle() != null ? getDocumentTitle().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "DocumentViewerFragmentArgs{documentUrl=" + getDocumentUrl() + ", documentTitle=" + getDocumentTitle() + "}";
    }
}
