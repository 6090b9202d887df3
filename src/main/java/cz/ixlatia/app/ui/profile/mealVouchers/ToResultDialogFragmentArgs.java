/*
 * Navigation action to the meal voucher result dialog, carrying a success flag, a title and a
 * subtitle. The constructor stores all three in the map as given, with no null check. getArguments
 * copies them into a Bundle under the keys that GenericResultDialogFragmentArgs.fromBundle reads
 * back. equals and hashCode cover all three fields.
 */
package cz.ixlatia.app.ui.profile.mealVouchers;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.sezamo.app.R;

import java.util.HashMap;

public final class ToResultDialogFragmentArgs implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ToResultDialogFragmentArgs(boolean success, String title, String subTitle) {
    // The boolean is autoboxed into the raw map; isSuccess and getArguments unbox it again.
    this.arguments.put("success", success);
    this.arguments.put("title", title);
    this.arguments.put("subTitle", subTitle);
  }

  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle bundle = new Bundle();
    // Each entry is copied only when its key is present; since the constructor always puts all
    // three, all three reach the bundle.
    if (this.arguments.containsKey("success")) {
      boolean success = (Boolean) this.arguments.get("success");
      bundle.putBoolean("success", success);
    }

    if (this.arguments.containsKey("title")) {
      bundle.putString("title", (String) this.arguments.get("title"));
    }

    if (this.arguments.containsKey("subTitle")) {
      bundle.putString("subTitle", (String) this.arguments.get("subTitle"));
    }

    return bundle;
  }

  @Override
  public int getActionId() {
    return R.id.toResultDialogFragment;
  }

  public boolean isSuccess() {
    return (Boolean) this.arguments.get("success");
  }

  @NonNull
  public String getTitle() {
    return (String) this.arguments.get("title");
  }

  @NonNull
  public String getSubTitle() {
    return (String) this.arguments.get("subTitle");
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other != null && this.getClass() == other.getClass()) {
      cz.ixlatia.app.ui.profile.mealVouchers.ToResultDialogFragmentArgs that = (cz.ixlatia.app.ui.profile.mealVouchers.ToResultDialogFragmentArgs) other;
      // Checks success, then title, then subtitle; each must agree on key presence and on value,
      // and two nulls count as equal.
      if (this.arguments.containsKey("success") != that.arguments.containsKey("success")) {
        return false;
      } else if (this.isSuccess() != that.isSuccess()) {
        return false;
      } else if (this.arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      } else if (this.getTitle() == null ? that.getTitle() != null : !this.getTitle().equals(that.getTitle())) {
        return false;
      } else if (this.arguments.containsKey("subTitle") != that.arguments.containsKey("subTitle")) {
        return false;
      } else {
        return this.getSubTitle() == null ? that.getSubTitle() == null : this.getSubTitle().equals(that.getSubTitle());
      }
    } else {
      return false;
    }
  }

  public int hashCode() {
    int successHash;
    if (this.isSuccess()) {
      successHash = 1;
    } else {
      successHash = 0;
    }

    // Example: success false and title "A" (hash 65) give (0+31)*31 = 961, then (961+65)*31 =
    // 31806, before the subtitle hash and the action id are passed to c_2.f.
    int result = (successHash + 31) * 31;
    int titleHash;
    if (this.getTitle() != null) {
      titleHash = this.getTitle().hashCode();
    } else {
      titleHash = 0;
    }

    result = (result + titleHash) * 31;
    int subTitleHash;
    if (this.getSubTitle() != null) {
      subTitleHash = this.getSubTitle().hashCode();
    } else {
      subTitleHash = 0;
    }

    return android.support.v4.media.c_2.f(result, subTitleHash, 31, R.id.toResultDialogFragment);
  }

  public String toString() {
    // The action id is printed as literal text, not read from R.id.toResultDialogFragment.
    return "ToResultDialogFragment(actionId=2131364126){" + "success=" + this.isSuccess() + ", title=" + this.getTitle() + ", subTitle=" + this.getSubTitle() + "}";
  }
}
