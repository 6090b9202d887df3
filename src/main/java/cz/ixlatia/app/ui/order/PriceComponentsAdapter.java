/*
 * List adapter that shows one row per price component, pairing a label chosen by the component's
 * type code with a formatted amount. Rows are inflated from list_item_price_component, and their
 * two text views are bound by hand in the holder.
 */
package cz.ixlatia.app.ui.order;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sezamo.app.R;

import cz.ixlatia.common.CurrencyFormatter;
import cz.ixlatia.domain.model.Price;
import cz.ixlatia.framework.base.BaseListAdapter;

import java.util.Locale;
import java.util.Objects;

import app.ui.binding4.ProductSummaryBinding;
import androidx.viewbinding.ViewBindings;

public final class PriceComponentsAdapter extends BaseListAdapter<PriceComponent, PriceComponentsAdapter.PriceComponentViewHolder> {

	@NonNull
	@Override
	public PriceComponentViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
		// The parent is passed with attachToRoot false, so the row gets layout params from the
		// parent and RecyclerView adds it itself.
		final View view = LayoutInflater.from(parent.getContext()).inflate(
			R.layout.list_item_price_component,
			parent,
			false
		);

		return new PriceComponentViewHolder(view);
	}


	@Override
	public boolean areContentsSame(final PriceComponent oldItem, final PriceComponent newItem) {
		// Contents match only when the type and the price are both equal, so a changed price for
		// the same type rebinds the existing row.
		return Objects.equals(oldItem.type, newItem.type)
			&& Objects.equals(oldItem.price.getAmount(), newItem.price.getAmount())
			&& Objects.equals(oldItem.price.getCurrency(), newItem.price.getCurrency());
	}


	public static final class PriceComponentViewHolder extends BaseListAdapter.BindableViewHolder<PriceComponent> {
		public final ProductSummaryBinding binding;


		/**
		 * Looks up both text views in order, keeping missingId on the one being sought so the
		 * exception names the first view not found. For example, a found componentName with an
		 * absent componentValue reports componentValue. The root view must be a ConstraintLayout
		 * for the binding cast.
		 */
		public PriceComponentViewHolder(@NonNull final View itemView) {
			super(itemView);
			int missingId = R.id.componentName;
			final TextView componentName = (TextView) ViewBindings.findChildViewById(itemView, R.id.componentName);

			if (componentName != null) {
				missingId = R.id.componentValue;
				final TextView componentValue = (TextView) ViewBindings.findChildViewById(itemView, R.id.componentValue);

				if (componentValue != null) {
					binding = new ProductSummaryBinding((ConstraintLayout) itemView, componentName, componentValue, 0);
					return;
				}
			}

			final String resourceName = itemView.getResources().getResourceName(missingId);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}


		@Override
		public void bind(@NonNull final PriceComponent model, int position, @Nullable final Parcelable extra) {
			// @formatter:off
			binding.quantity.setText(
				switch (model.type) {
					case 0 -> R.string.price_component_total_label;
					case 1 -> R.string.price_component_delivery_label;
					case 2 -> R.string.price_component_tip_label;
					case 3 -> R.string.price_component_fine_label;
					case 4 -> R.string.price_component_rounding_label;
					case 5 -> R.string.price_component_credits_label;
					case 6 -> R.string.price_component_deposit_label;
					case 7 -> R.string.price_component_packaging_label;
					default -> 0;
				}
			);
			final Price price = model.price;
			final String formatted;
			// Type 5 shows the minus symbol, a space and the amount to two decimals in the default
			// locale, so in a locale with a dot separator 12.5 becomes the symbol followed by
			// 12.50. Other types whose currency is the non-currency marker show the raw amount
			// through String.valueOf. All remaining types go through CurrencyFormatter with their
			// currency.
			if (model.type == 5) {
				formatted = String.format(
					Locale.getDefault(),
					"%s %.2f",
					getViewContext().getString(R.string.symbol_minus),
					price.getAmount()
				);
			} else if ("non-currency".equals(price.getCurrency())) {
				formatted = String.valueOf(price.getAmount());
			} else {
				formatted = CurrencyFormatter.formatPrice(price.getAmount(), price.getCurrency());
			}

			binding.totalPrice.setText(formatted);
			// @formatter:on
		}
	}
}
