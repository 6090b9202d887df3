/*
 * Reads the one required argument of the meal voucher payment web view, a payment URL string, from
 * a Bundle. fromBundle throws IllegalArgumentException when the key is absent or its value is
 * null, so every instance it returns holds a URL. equals and hashCode compare by that string.
 */
package cz.ixlatia.app.ui.profile.mealVouchers;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class SodexoPaymentWebViewFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  public SodexoPaymentWebViewFragmentArgs() {
  }

  public static SodexoPaymentWebViewFragmentArgs fromBundle(Bundle bundle) {
    SodexoPaymentWebViewFragmentArgs result = new SodexoPaymentWebViewFragmentArgs();
    // Key presence is checked first; getString alone returns null both for a missing key and for a
    // stored null, and the two errors could not be told apart.
    if (!android.support.v4.media.c_2.n(SodexoPaymentWebViewFragmentArgs.class, bundle, "paymentUrl")) {
      throw new IllegalArgumentException("Required argument \"paymentUrl\" is missing and does not have an android:defaultValue");
    } else {
      String paymentUrl = bundle.getString("paymentUrl");
      if (paymentUrl == null) {
        throw new IllegalArgumentException("Argument \"paymentUrl\" is marked as non-null but was passed a null value.");
      } else {
        result.arguments.put("paymentUrl", paymentUrl);
        return result;
      }
    }
  }

  @NonNull
  public String getPaymentUrl() {
    return (String) this.arguments.get("paymentUrl");
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other != null && this.getClass() == other.getClass()) {
      SodexoPaymentWebViewFragmentArgs that = (SodexoPaymentWebViewFragmentArgs) other;
      if (this.arguments.containsKey("paymentUrl") != that.arguments.containsKey("paymentUrl")) {
        return false;
      } else {
        // Key presence must agree, then the URLs must be equal, with two nulls counting as equal.
        return this.getPaymentUrl() == null ? that.getPaymentUrl() == null : this.getPaymentUrl().equals(that.getPaymentUrl());
      }
    } else {
      return false;
    }
  }

  public int hashCode() {
    int paymentUrlHash;
    if (this.getPaymentUrl() != null) {
      paymentUrlHash = this.getPaymentUrl().hashCode();
    } else {
      paymentUrlHash = 0;
    }

    // Example: a URL whose hashCode is 100 gives 131; no URL gives 31.
    return 31 + paymentUrlHash;
  }

  public String toString() {
    return "SodexoPaymentWebViewFragmentArgs{" + "paymentUrl=" + this.getPaymentUrl() + "}";
  }
}
