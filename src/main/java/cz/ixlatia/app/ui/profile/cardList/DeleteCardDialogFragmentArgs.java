/*
 * Reads the delete-card dialog's single required argument, a PaymentCardVo under "paymentCard",
 * out of a Bundle. fromBundle is the only code here that fills the map, so an instance built with
 * the public no-argument constructor holds no card, and getPaymentCard returns null for it. The
 * key matches the one written by both delete-card direction classes. equals and hashCode compare
 * by the card.
 */
package cz.ixlatia.app.ui.profile.cardList;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import cz.ixlatia.app.ui.profile.cardList.adapter.vo.PaymentCardVo;

import java.io.Serializable;
import java.util.HashMap;

public final class DeleteCardDialogFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  public DeleteCardDialogFragmentArgs() {
  }

  public static cz.ixlatia.app.ui.profile.cardList.DeleteCardDialogFragmentArgs fromBundle(Bundle bundle) {
    cz.ixlatia.app.ui.profile.cardList.DeleteCardDialogFragmentArgs result = new cz.ixlatia.app.ui.profile.cardList.DeleteCardDialogFragmentArgs();
    // If this check fails, fromBundle throws below, because the card has no default value.
    if (android.support.v4.media.c_2.n(cz.ixlatia.app.ui.profile.cardList.DeleteCardDialogFragmentArgs.class, bundle, "paymentCard")) {
      // Fails before any value is read when PaymentCardVo is neither Parcelable nor Serializable.
      if (!Parcelable.class.isAssignableFrom(PaymentCardVo.class) && !Serializable.class.isAssignableFrom(PaymentCardVo.class)) {
        throw new UnsupportedOperationException(PaymentCardVo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }

      // Bundle.get returns whatever was stored, so one cast covers a card put either as Parcelable
      // or as Serializable; a key present with a null value is rejected next.
      PaymentCardVo paymentCard = (PaymentCardVo)bundle.get("paymentCard");
      if (paymentCard == null) {
        throw new IllegalArgumentException("Argument \"paymentCard\" is marked as non-null but was passed a null value.");
      }

      result.arguments.put("paymentCard", paymentCard);
    } else {
      throw new IllegalArgumentException("Required argument \"paymentCard\" is missing and does not have an android:defaultValue");
    }

    return result;
  }
  
  @NonNull
  public PaymentCardVo getPaymentCard() {
    return (PaymentCardVo)this.arguments.get("paymentCard");
  }
  
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other != null && this.getClass() == other.getClass()) {
      cz.ixlatia.app.ui.profile.cardList.DeleteCardDialogFragmentArgs that = (cz.ixlatia.app.ui.profile.cardList.DeleteCardDialogFragmentArgs)other;
      if (this.arguments.containsKey("paymentCard") != that.arguments.containsKey("paymentCard")) {
        return false;
      } else {
        return this.getPaymentCard() == null ? that.getPaymentCard() == null : this.getPaymentCard().equals(that.getPaymentCard());
      }
    } else {
      return false;
    }
  }
  
  public int hashCode() {
    // The hash is 31 plus the card's hash, or just 31 with no card; unlike the direction classes,
    // no action id is mixed in.
    return 31 + (this.getPaymentCard() != null ? this.getPaymentCard().hashCode() : 0);
  }
  
  public String toString() {
    return "DeleteCardDialogFragmentArgs{" + "paymentCard=" + this.getPaymentCard() + "}";
  }
}
