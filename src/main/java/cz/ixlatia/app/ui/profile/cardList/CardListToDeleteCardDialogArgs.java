/*
 * Navigation action from the card list to the delete-card dialog, holding one PaymentCardVo under
 * the "paymentCard" key. It uses the same action id and key as ProfileToDeleteCardDialogArgs.
 * getActionId names the destination and getArguments packs the card into a Bundle for the
 * navigation controller. equals and hashCode compare by the card, so two directions for equal
 * cards are interchangeable.
 */
package cz.ixlatia.app.ui.profile.cardList;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.sezamo.app.R;

import cz.ixlatia.app.ui.profile.cardList.adapter.vo.PaymentCardVo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.util.HashMap;

public final class CardListToDeleteCardDialogArgs
    implements NavDirections {

  /**
   * Raw argument map that every getter, equals and hashCode reads by the "paymentCard" key.
   */
  @NotNull
  public final HashMap arguments = new HashMap();

  @Override
  public final int getActionId() {
    return R.id.toDeleteCardDialog;
  }

  @Override
  @SuppressWarnings("unchecked")
  @NotNull
  public Bundle getArguments() {
    Bundle result = new Bundle();
    HashMap args = this.arguments;
    if (args.containsKey("paymentCard")) {
      PaymentCardVo v = (PaymentCardVo) args.get("paymentCard");
      // The condition is inverted from the profile version but gives the same result: only a
      // non-null card of a non-Parcelable class takes the Serializable path, which throws unless
      // the class is Serializable; everything else, null included, is put as Parcelable.
      if ((!Parcelable.class.isAssignableFrom(PaymentCardVo.class)) && v != null) {
        if (!Serializable.class.isAssignableFrom(PaymentCardVo.class)) {
          throw new UnsupportedOperationException(
              PaymentCardVo.class.getName() + " must implement Parcelable or "
                  + "Serializable or must be an Enum.");
        }

        result.putSerializable("paymentCard", (Serializable) Serializable.class.cast(v));
      } else {
        result.putParcelable("paymentCard", (Parcelable) Parcelable.class.cast(v));
      }
    }

    return result;
  }

  @NotNull
  public final PaymentCardVo getPaymentCard() {
    return (PaymentCardVo) this.arguments.get("paymentCard");
  }

  public CardListToDeleteCardDialogArgs(@NotNull PaymentCardVo paymentCard) {
    super();
    // Only the @NotNull annotation guards this argument; a null card is stored as is and later
    // written as a null Parcelable.
    this.arguments.put("paymentCard", paymentCard);
  }

  public boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    } else {
      if (other != null && CardListToDeleteCardDialogArgs.class == other.getClass()) {
        CardListToDeleteCardDialogArgs that = (CardListToDeleteCardDialogArgs) other;
        // Key presence must agree, then the cards must be equal, with two nulls counting as equal.
        if (this.arguments.containsKey("paymentCard") == that.arguments.containsKey("paymentCard")) {
          if (this.getPaymentCard() != null) {
            if (!this.getPaymentCard().equals(that.getPaymentCard())) {
              return false;
            }
          } else if (that.getPaymentCard() != null) {
            return false;
          }

          return true;
        }
      }

      return false;
    }
  }

  public int hashCode() {
    // The card hash, or 0 with no card, is passed to c_2.f with two 31s and the action id.
    return android.support.v4.media.c_2.f(
        getPaymentCard() != null ? getPaymentCard().hashCode() : 0, 31, 31, R.id.toDeleteCardDialog);
  }

  @NotNull
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The action id appears as literal text rather than being read from R.id.
    builder.append("ToDeleteCardDialog(actionId=2131364095){paymentCard=" + this.getPaymentCard() + "}");
    return builder.toString();
  }
}
