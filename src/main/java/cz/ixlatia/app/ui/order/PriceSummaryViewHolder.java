/*
 * Holder for the price summary row. It checks that the final price label, final price value and
 * component list views exist, then fills the list through a new PriceComponentsAdapter. Finally it
 * writes the formatted total into the value view.
 */
package cz.ixlatia.app.ui.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sezamo.app.R;

import cart.totals.TotalPrice;
import cz.ixlatia.common.CurrencyFormatter;
import cz.ixlatia.framework.base.BaseListAdapter.BaseViewHolder;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

public final class PriceSummaryViewHolder extends BaseViewHolder {
	public PriceSummaryViewHolder(
		@NonNull final View itemView,
		final ArrayList<PriceComponent> priceComponents,
		final TotalPrice totalPrice
	) {
		super(itemView);
		// missingId follows each lookup so the thrown exception names the first view not found;
		// the label is only checked for presence.
		int missingId = R.id.finalPriceLabel;
		final TextView finalPriceLabel = (TextView) ViewBindings.findChildViewById(itemView, R.id.finalPriceLabel);

		if (finalPriceLabel != null) {
			missingId = R.id.finalPriceValue;

			if ((TextView) ViewBindings.findChildViewById(itemView, R.id.finalPriceValue) != null) {
				missingId = R.id.priceComponentsList;
				final RecyclerView priceComponentsList =
					(RecyclerView) ViewBindings.findChildViewById(itemView, R.id.priceComponentsList);

				if (priceComponentsList != null) {
					final ConstraintLayout root = (ConstraintLayout) itemView;

					// The adapter is not kept in a field, so the component list is fixed when the
					// holder is built, and later changes need a new holder.
					final var adapter = new PriceComponentsAdapter();
					priceComponentsList.setAdapter(adapter);
					adapter.submitList(priceComponents);
					// A total without a price is formatted as amount 0.0, with a null currency
					// passed to CurrencyFormatter.
					final double amount = totalPrice.price != null
						? totalPrice.price.getAmount()
						: 0.0;
					final String currency = totalPrice.price != null ? totalPrice.price.getCurrency() : null;
					((TextView) ViewBindings.findChildViewById(itemView, R.id.finalPriceValue)).setText(CurrencyFormatter.formatPrice(amount, currency));
					return;
				}
			}
		}

		final String resourceName = itemView.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
