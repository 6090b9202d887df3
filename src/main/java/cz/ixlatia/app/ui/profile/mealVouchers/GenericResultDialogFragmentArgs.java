/*
 * Reads the meal voucher result dialog's three required arguments from a Bundle: a success flag, a
 * title and a subtitle. fromBundle checks them in that order and throws IllegalArgumentException
 * at the first missing one, and also when the title or subtitle key is present but holds null. The
 * keys match those written by ToResultDialogFragmentArgs.getArguments. The getters only give
 * values after fromBundle has filled the map.
 */
package cz.ixlatia.app.ui.profile.mealVouchers;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class GenericResultDialogFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  public GenericResultDialogFragmentArgs() {
  }

  public static GenericResultDialogFragmentArgs fromBundle(Bundle bundle) {
    cz.ixlatia.app.ui.profile.mealVouchers.GenericResultDialogFragmentArgs result = new cz.ixlatia.app.ui.profile.mealVouchers.GenericResultDialogFragmentArgs();
    // If the key check fails, fromBundle throws below, since success has no default value.
    if (android.support.v4.media.c_2.n(cz.ixlatia.app.ui.profile.mealVouchers.GenericResultDialogFragmentArgs.class, bundle, "success")) {
      // getBoolean is read only after the key check, because it returns false for a missing key
      // and would hide the absence.
      boolean success = bundle.getBoolean("success");
      result.arguments.put("success", success);
    } else {
      throw new IllegalArgumentException("Required argument \"success\" is missing and does not have an android:defaultValue");
    }

    // One variable is reused, first for the title and then for the subtitle.
    String value;
    if (bundle.containsKey("title")) {
      value = bundle.getString("title");
      // A key that is present but maps to null is rejected just like a missing key.
      if (value == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }

      result.arguments.put("title", value);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }

    if (bundle.containsKey("subTitle")) {
      value = bundle.getString("subTitle");
      if (value == null) {
        throw new IllegalArgumentException("Argument \"subTitle\" is marked as non-null but was passed a null value.");
      }

      result.arguments.put("subTitle", value);
    } else {
      throw new IllegalArgumentException("Required argument \"subTitle\" is missing and does not have an android:defaultValue");
    }

    return result;
  }
  
  @NonNull
  public String getSubTitle() {
    return (String)this.arguments.get("subTitle");
  }
  
  /**
   * Unboxes the stored Boolean; it exists only once fromBundle has put it.
   */
  public boolean isSuccess() {
    return (Boolean)this.arguments.get("success");
  }
  
  @NonNull
  public String getTitle() {
    return (String)this.arguments.get("title");
  }
  
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (obj != null && this.getClass() == obj.getClass()) {
      cz.ixlatia.app.ui.profile.mealVouchers.GenericResultDialogFragmentArgs that = (cz.ixlatia.app.ui.profile.mealVouchers.GenericResultDialogFragmentArgs)obj;
      // Compares field by field in fixed order: success, then title, then subtitle; each field
      // must agree on key presence and on value, and two null strings count as equal.
      if (this.arguments.containsKey("success") != that.arguments.containsKey("success")) {
        return false;
      } else if (this.isSuccess() != that.isSuccess()) {
        return false;
      } else if (this.arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      } else if (this.getTitle() != null ? !this.getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      } else if (this.arguments.containsKey("subTitle") != that.arguments.containsKey("subTitle")) {
        return false;
      } else {
        return this.getSubTitle() != null ? this.getSubTitle().equals(that.getSubTitle()) : that.getSubTitle() == null;
      }
    } else {
      return false;
    }
  }
  
  public int hashCode() {
    // Example: success true, title "A" (hash 65) and subtitle "B" (hash 66) give (1+31)*31 = 992,
    // then (992+65)*31 = 32767, then 32767+66 = 32833.
    int fieldHash = this.isSuccess() ? 1 : 0;
    int result = (fieldHash + 31) * 31;
    fieldHash = this.getTitle() != null ? this.getTitle().hashCode() : 0;
    result = (result + fieldHash) * 31;
    fieldHash = 0;
    if (this.getSubTitle() != null) {
      fieldHash = this.getSubTitle().hashCode();
    }

    return result + fieldHash;
  }
  
  /**
   * Lists all three fields in the same order that equals checks them.
   */
  public String toString() {
    return "GenericResultDialogFragmentArgs{" + "success=" + this.isSuccess() + ", title=" + this.getTitle() + ", subTitle=" + this.getSubTitle() + "}";
  }
}
