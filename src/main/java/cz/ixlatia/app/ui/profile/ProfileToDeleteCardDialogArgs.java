/*
 * Navigation action to the delete-card dialog carrying one required PaymentCardVo. The constructor
 * rejects null and stores the card under "paymentCard", the same key
 * DeleteCardDialogFragmentArgs.fromBundle reads. getActionId names the destination and
 * getArguments turns the map into a Bundle. equals and hashCode compare by the card.
 */
package cz.ixlatia.app.ui.profile;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.sezamo.app.R;

import cz.ixlatia.app.ui.profile.cardList.adapter.vo.PaymentCardVo;

import java.io.Serializable;
import java.util.HashMap;

public final class ProfileToDeleteCardDialogArgs implements NavDirections {
	/**
	 * Raw argument map; getArguments, getPaymentCard, equals and hashCode all read the
	 * "paymentCard" key, so that string must match everywhere.
	 */
	public final HashMap arguments = new HashMap();

	public ProfileToDeleteCardDialogArgs(PaymentCardVo paymentCardVo) {
		if (paymentCardVo == null) {
			throw new IllegalArgumentException("Argument \"paymentCard\" is marked as non-null but was passed a null value.");
		} else {
			this.arguments.put("paymentCard", paymentCardVo);
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	@NonNull
	public Bundle getArguments() {
		Bundle bundle = new Bundle();
		if (this.arguments.containsKey("paymentCard")) {
			PaymentCardVo paymentCard = (PaymentCardVo) this.arguments.get("paymentCard");
			// The branch depends on the class, not the value: a Parcelable PaymentCardVo, or a
			// null card, goes in as Parcelable; otherwise the class must be Serializable or the
			// call throws.
			if (Parcelable.class.isAssignableFrom(PaymentCardVo.class) || paymentCard == null) {
				bundle.putParcelable("paymentCard", (Parcelable) Parcelable.class.cast(paymentCard));
			} else {
				if (!Serializable.class.isAssignableFrom(PaymentCardVo.class)) {
					throw new UnsupportedOperationException(PaymentCardVo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
				}

				bundle.putSerializable("paymentCard", (Serializable) Serializable.class.cast(paymentCard));
			}
		}

		return bundle;
	}

	@Override
	public int getActionId() {
		return R.id.toDeleteCardDialog;
	}

	@NonNull
	public PaymentCardVo getPaymentCard() {
		return (PaymentCardVo) this.arguments.get("paymentCard");
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (other != null && this.getClass() == other.getClass()) {
			cz.ixlatia.app.ui.profile.ProfileToDeleteCardDialogArgs that = (cz.ixlatia.app.ui.profile.ProfileToDeleteCardDialogArgs) other;
			// Both instances must have or both lack the card key, then their cards must be equal,
			// with two nulls counting as equal.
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
		int paymentCardHash;
		// A null card adds 0 to the hash.
		if (this.getPaymentCard() != null) {
			paymentCardHash = this.getPaymentCard().hashCode();
		} else {
			paymentCardHash = 0;
		}

		return android.support.v4.media.c_2.f(paymentCardHash, 31, 31, R.id.toDeleteCardDialog);
	}

	public String toString() {
		// The action id is printed as literal text, not read from R.id.toDeleteCardDialog.
		return "ToDeleteCardDialog(actionId=2131364095){"
				+ "paymentCard="
				+ this.getPaymentCard()
				+ "}";
	}
}
