/*
 * View holder for a plain text row in the order review, bound to a TextualContentBinding whose
 * view is an AppCompatTextView. setText fills it, and the two color setters switch it between the
 * error red and the primary text color.
 */
package cz.ixlatia.app.ui.order;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.sezamo.app.R;

import app.ui.binding4.TextualContentBinding;
import androidx.core.content.ContextCompat;
import cz.ixlatia.app.vm.order.OrderReviewViewModel;

public class OrderReviewTextViewHolder extends BaseOrderReviewViewHolder {
    public final TextualContentBinding binding;

    public OrderReviewTextViewHolder(View view, OrderReviewViewModel orderReviewViewModel) {
        super(view, orderReviewViewModel);
        this.binding = TextualContentBinding.bind(view);
    }

    public final void setErrorTextColor() {
        AppCompatTextView appCompatTextView = (AppCompatTextView) this.binding.view;
        // The color is resolved through the text view's own context, so it follows that context's
        // theme and configuration.
        appCompatTextView.setTextColor(ContextCompat.getColor(appCompatTextView.getContext(), R.color.ds_red_60));
    }

    public final void setPrimaryTextColor() {
        AppCompatTextView appCompatTextView = (AppCompatTextView) this.binding.view;
        appCompatTextView.setTextColor(ContextCompat.getColor(appCompatTextView.getContext(), R.color.textColorPrimary));
    }

    public final void setText(String str) {
        ((AppCompatTextView) this.binding.view).setText(str);
    }
}
