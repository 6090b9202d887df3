/*
 * Holds the arguments of the web view screen, read from a Bundle into a map keyed by argument
 * name. fromBundle requires url and throws IllegalArgumentException without it. Headers and title
 * default to null, and clearCache defaults to false. The getters cast the stored values, and
 * equals, hashCode and toString are all built from those getters.
 */
package cz.ixlatia.app.ui;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import androidx.navigation.NavArgs;

import cz.ixlatia.app.vo.WebViewHeader;

import java.util.Arrays;
import java.util.HashMap;

public final class WebFragmentArgs implements NavArgs {
  public final HashMap values = new HashMap();

  public static WebFragmentArgs fromBundle(Bundle bundle) {
    WebFragmentArgs __result = new WebFragmentArgs();
    // The presence of url is decided by this helper rather than by containsKey. A url that is
    // present may still be null, because the result of getString is stored without a null check.
    if(c_2.n(WebFragmentArgs.class, bundle, "url")) {
      String url;
      url = bundle.getString("url");
      __result.values.put("url", url);
    } else {
      throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
    }
    if(bundle.containsKey("headers")) {
      WebViewHeader[] headers;
      // A Bundle returns parcelable arrays as Parcelable[], so the elements are copied into a new
      // WebViewHeader[] of the same length. System.arraycopy throws ArrayStoreException if any
      // element is not a WebViewHeader. A key that is present with a null array stores null.
      Parcelable[] __array = bundle.getParcelableArray("headers");
      if(__array != null) {
        headers = new WebViewHeader[__array.length];
        System.arraycopy(__array, 0, headers, 0, __array.length);
      } else {
        headers = null;
      }
      __result.values.put("headers", headers);
    } else {
      // Missing headers and titles are stored as explicit null values. The key is therefore
      // present, and the presence checks in equals still match between two bundle-built instances.
      __result.values.put("headers", null);
    }
    if(bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      __result.values.put("title", title);
    } else {
      __result.values.put("title", null);
    }
    if(bundle.containsKey("clearCache")) {
      boolean clearCache;
      clearCache = bundle.getBoolean("clearCache");
      __result.values.put("clearCache", clearCache);
    } else {
      __result.values.put("clearCache", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getUrl() {
    return (String) values.get("url");
  }

  @SuppressWarnings("unchecked")
  public WebViewHeader[] getHeaders() {
    return (WebViewHeader[]) values.get("headers");
  }

  @SuppressWarnings("unchecked")
  public String getTitle() {
    return (String) values.get("title");
  }

  @SuppressWarnings("unchecked")
  public boolean getClearCache() {
    return (boolean) values.get("clearCache");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    WebFragmentArgs that = (WebFragmentArgs) object;
    // Each key is checked for presence before its value. Since fromBundle puts all four keys,
    // presence can differ only for instances not built from a bundle.
    if (values.containsKey("url") != that.values.containsKey("url")) {
      return false;
    }
    if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
      return false;
    }
    if (values.containsKey("headers") != that.values.containsKey("headers")) {
      return false;
    }
    if (getHeaders() != null ? !getHeaders().equals(that.getHeaders()) : that.getHeaders() != null) {
      return false;
    }
    if (values.containsKey("title") != that.values.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (values.containsKey("clearCache") != that.values.containsKey("clearCache")) {
      return false;
    }
    if (getClearCache() != that.getClearCache()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
    // Arrays.hashCode hashes the headers by content and gives 0 for a null array, so no null check
    // is needed here, unlike for the string fields.
    result = 31 * result + Arrays.hashCode(getHeaders());
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getClearCache() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WebFragmentArgs{"
        + "url=" + getUrl()
        + ", headers=" + getHeaders()
        + ", title=" + getTitle()
        + ", clearCache=" + getClearCache()
        + "}";
  }
}
