/*
 * Renders the allowed payment methods as selectable cards and tracks a single selection.
 * getItemViewType maps a payment's type to one of three holder kinds (plain, WELVAVIO or DIRECT),
 * and onCreateViewHolder inflates the matching layout. The base holder's bind fills the label,
 * icon, HTML message and badge chip. Card clicks go through PaymentTypeClickListener, which writes
 * selectedPayment and rebinds every row; onBindViewHolder then checks each card whose payment type
 * equals the selection's type. The direct holder also forwards taps on its link text to the
 * section's listener.
 */
package cz.ixlatia.app.ui.order;

import android.graphics.Paint;
import android.os.Parcelable;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.sezamo.app.R;

import cz.ixlatia.app.ui.common.ItemClickListener;
import cz.ixlatia.app.user.cart.UserMessage;
import cz.ixlatia.framework.base.BaseListAdapter;
import app.order.options.Payment;
import app.order.options.PaymentTypeMapper;
import viewbinding.DirectPaymentTypeBinding;
import app.ui.binding4.GenericCellBinding;
import app.ui.binding4.PaymentTypeBinding;
import androidx.viewbinding.ViewBindings;

import kotlin.NoWhenBranchMatchedException;

import java.util.Objects;

@Deprecated
public final class PaymentTypeAdapter extends BaseListAdapter<Payment, PaymentTypeAdapter.PaymentTypeHolder> {

    /**
     * Written by PaymentTypeClickListener and by the expanded payment section; null means no card
     * is checked. Rows compare only its type, not identity.
     */
    @Nullable
    public Payment selectedPayment;

    /**
     * Shared by every holder, and holds this adapter so a click can update selectedPayment.
     */
    public final PaymentTypeClickListener itemClickListener = new PaymentTypeClickListener(this);
    public final OrderPaymentSection.PaymentListener listener;

    public PaymentTypeAdapter(@Nullable OrderPaymentSection.PaymentListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        Payment payment = getItem(position);

        // Only WELVAVIO and DIRECT get their own holder. Every other type returns 1, which matches
        // neither constant and so falls to the plain layout in onCreateViewHolder.
        return switch (payment.getType()) {
            case WELVAVIO -> WelvavioPaymentTypeHolder.VIEW_TYPE;
            case DIRECT -> DirectPaymentTypeHolder.VIEW_TYPE;
            default -> 1;
        };
    }

    @NonNull
    @Override
    public PaymentTypeHolder onCreateViewHolder(@NonNull android.view.ViewGroup parent, int viewType) {
        // Layout and holder class are picked by the same view type, so each holder finds the views
        // its layout contains. For example, 4 inflates the direct layout and builds a
        // DirectPaymentTypeHolder.
        int layout = switch (viewType) {
            case WelvavioPaymentTypeHolder.VIEW_TYPE -> R.layout.list_item_payment_type_welvavio;
            case DirectPaymentTypeHolder.VIEW_TYPE -> R.layout.list_item_payment_type_direct;
            default -> R.layout.list_item_payment_type;
        };

        View itemView = android.view.LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);

        return switch (viewType) {
            case WelvavioPaymentTypeHolder.VIEW_TYPE -> new WelvavioPaymentTypeHolder(itemView, itemClickListener);
            case DirectPaymentTypeHolder.VIEW_TYPE -> new DirectPaymentTypeHolder(itemView, itemClickListener, listener);
            default -> new EmptyPaymentTypeHolder(itemView, itemClickListener);
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The base class binds the item first, and the checked state is applied afterwards.
        super.onBindViewHolder(viewHolder, position);
        PaymentTypeHolder holder = (PaymentTypeHolder) viewHolder;
        // Selection matches by type. For example, with a selected payment of type DIRECT, every
        // DIRECT row is checked whatever its item id.
        boolean selected = selectedPayment != null && selectedPayment.getType() == getItem(position).getType();
        // The card is touched only when its checked state has to change.
        if (selected != ((MaterialCardView) holder.paymentTypeBinding.typeCard).isChecked()) {
            ((MaterialCardView) holder.paymentTypeBinding.typeCard).setChecked(selected);
        }
    }

    @Override
    public boolean areContentsSame(Payment oldItem, Payment newItem) {
        // Two payments count as the same content when item id, UI type, message and badge all
        // match; other fields are ignored by this check.
        return oldItem.getItemId() == newItem.getItemId()
                && oldItem.getUiType() == newItem.getUiType()
                && Objects.equals(oldItem.getMessage(), newItem.getMessage())
                && Objects.equals(oldItem.getBadge(), newItem.getBadge());
    }

    /**
     * Base row holder; the subclasses add their own bindings on top of the shared card binding.
     */
    public static class PaymentTypeHolder extends BaseListAdapter.BindableViewHolder<Payment> {
        public final PaymentTypeBinding paymentTypeBinding;
        public Payment payment;
        public final ItemClickListener<Payment> clickListener;

        public static final int DEFAULT_VIEW_TYPE = 0;

        public PaymentTypeHolder(@NonNull View itemView, PaymentTypeClickListener clickListener) {
            super(itemView);
            paymentTypeBinding = PaymentTypeBinding.bind(itemView);
            this.clickListener = clickListener;
            // The card's check listener (the merged w_2, kind 9) has no known branch; none is set until it compiles.
        }

        @Override
        public void bind(Payment item, int position, @Nullable Parcelable state) {
            PaymentTypeBinding binding = paymentTypeBinding;
            androidx.compose.animation.core.h_2.i(
                        "payment-type-" + item.getType().name().toLowerCase()
                    );

            ChipGroup optionGroup = (ChipGroup) binding.optionGroup;
            // Holders are recycled, so chips from an earlier bind are removed before a badge may
            // be added.
            optionGroup.removeAllViews();

            // Kept on the holder so the card's click lambda reports the payment of the latest bind
            // when it is tapped.
            payment = item;

            int uiType = item.getUiType();
            Integer labelRes = PaymentTypeMapper.paymentTypeLabelRes(uiType);
            int typeOrdinal = androidx.compose.animation.core.g_2.c(uiType);
            // The icon starts as the offline card, and the switch on the value derived from the UI
            // type overrides it. Cases 1 and 2 keep this default, case 7 clears it, and any other
            // value outside 0 to 7 throws.
            Integer cardIcon = R.drawable.img_payment_type_card_offline;
            switch (typeOrdinal) {
                case 0:
                    cardIcon = R.drawable.img_payment_type_card_online;
                    break;
                case 1:
                case 2:
                    break;
                case 3:
                    cardIcon = R.drawable.img_payment_type_cash;
                    break;
                case 4:
                    cardIcon = R.drawable.img_payment_type_welvavio;
                    break;
                case 5:
                    cardIcon = 2131231417;
                    break;
                case 6:
                    cardIcon = R.drawable.img_payment_type_direct;
                    break;
                case 7:
                    cardIcon = null;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            // A UI type without a label resource leaves the name empty.
            String paymentTypeLabel = labelRes != null ? getViewContext().getString(labelRes.intValue()) : null;
            binding.nameText.setText(paymentTypeLabel);
            ImageView imageView = binding.iconView;
            // A null icon hides the image and drops its drawable, so a recycled row shows no stale
            // icon.
            if (cardIcon != null) {
                imageView.setImageResource(cardIcon);
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setImageDrawable(null);
                imageView.setVisibility(View.GONE);
            }

            UserMessage message = item.getMessage();

            if (message != null) {
                binding.messageWrapper.setVisibility(View.VISIBLE);

                // The message is parsed as HTML, so its tags render as formatting.
                Spanned spanned = androidx.core.text.HtmlCompat.fromHtml(message.getMessage(), androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY);
                binding.titleText.setText(spanned);
            } else {
                binding.messageWrapper.setVisibility(View.GONE);
            }

            // The merged MultiActionClickListener (kind 2) until it compiles: the card reports its payment.
            ((MaterialCardView) binding.typeCard).setOnClickListener(v -> clickListener.onItemClick(v, payment));

            String badge = item.getBadge();
            // At most one badge chip is added per bind; with no badge the group stays empty after
            // the clear above.
            if (badge != null) {
                Chip chip = cz.ixlatia.common.ViewExtensionsKt.inflateChip(optionGroup, R.layout.include_chip_payment_new_badge);
                chip.setClickable(false);
                chip.setText(badge);
            }
        }
    }

    /**
     * Plain holder used for every payment type without a layout of its own.
     */
    public static final class EmptyPaymentTypeHolder extends PaymentTypeHolder {
        protected EmptyPaymentTypeHolder() {
            super(null, null);
        }

        public EmptyPaymentTypeHolder(@NonNull View itemView, PaymentTypeClickListener clickListener) {
            super(itemView, clickListener);
        }
    }

    public static final class WelvavioPaymentTypeHolder extends PaymentTypeHolder {
        /**
         * Must differ from the direct holder's 4 and from the 1 returned for other types, because
         * the view type selects both layout and holder.
         */
        public static final int VIEW_TYPE = 3;
        public final GenericCellBinding welvavioBinding;

        public WelvavioPaymentTypeHolder(@NonNull View itemView, PaymentTypeClickListener clickListener) {
            super(itemView, clickListener);
            // Construction fails with the name of the first missing view, checked as
            // paymentTypeLayout, then welvavioHowTo.
            int missingId = R.id.paymentTypeLayout;
            View paymentTypeLayout = ViewBindings.findChildViewById(itemView, R.id.paymentTypeLayout);
            if (paymentTypeLayout != null) {
                PaymentTypeBinding layoutBinding = PaymentTypeBinding.bind(paymentTypeLayout);
                TextView howTo = (TextView) ViewBindings.findChildViewById(itemView, R.id.welvavioHowTo);
                if (howTo != null) {
                    welvavioBinding = new GenericCellBinding((ConstraintLayout) itemView, layoutBinding, howTo, 3);
                    return;
                }
                missingId = R.id.welvavioHowTo;
            }
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        @Override
        public void bind(Payment data, int position, @Nullable Parcelable state) {
            super.bind(data, position, state);
            // The click listener is attached again on every bind.
            // The merged ActionDispatchClickListener (kind 6) until it compiles: the wallet's info dialog.
            welvavioBinding.title.setOnClickListener(v -> new androidx.appcompat.app.AlertDialog.Builder(v.getContext())
                    .setIcon(androidx.core.content.ContextCompat.getDrawable(v.getContext(), R.drawable.img_payment_type_welvavio))
                    .setTitle(R.string.payment_type_info_popup_title_welvavio)
                    .setMessage(R.string.payment_type_info_popup_message_welvavio)
                    .setPositiveButton(R.string.bt_ok, null)
                    .create().show());
        }
    }

    public static final class DirectPaymentTypeHolder extends PaymentTypeHolder {
        public static final int VIEW_TYPE = 4;
        public final DirectPaymentTypeBinding directBinding;

        /**
         * The section's listener; it receives taps on the link text.
         */
        public final OrderPaymentSection.PaymentListener listener;

        public DirectPaymentTypeHolder(
                @NonNull View itemView,
                PaymentTypeClickListener clickListener,
                OrderPaymentSection.PaymentListener listener
        ) {
            super(itemView, clickListener);
            this.listener = listener;
            // Views are checked in order: logo, paymentTypeLayout, supportedBanks, text, wrapper.
            // missingId names the first one that is absent.
            int missingId = R.id.everifinLogo;
            AppCompatImageView logo = (AppCompatImageView) ViewBindings.findChildViewById(itemView, R.id.everifinLogo);
            if (logo != null) {
                missingId = R.id.paymentTypeLayout;
                View paymentTypeLayout = ViewBindings.findChildViewById(itemView, R.id.paymentTypeLayout);
                if (paymentTypeLayout != null) {
                    PaymentTypeBinding layoutBinding = PaymentTypeBinding.bind(paymentTypeLayout);
                    missingId = R.id.supportedBanks;
                    TextView supportedBanks = (TextView) ViewBindings.findChildViewById(itemView, R.id.supportedBanks);
                    if (supportedBanks != null) {
                        missingId = R.id.text;
                        TextView text = (TextView) ViewBindings.findChildViewById(itemView, R.id.text);
                        if (text != null) {
                            missingId = R.id.wrapper;
                            ConstraintLayout wrapper = (ConstraintLayout) ViewBindings.findChildViewById(itemView, R.id.wrapper);
                            if (wrapper != null) {
                                directBinding = new DirectPaymentTypeBinding((ConstraintLayout) itemView, logo, layoutBinding,
                                        supportedBanks, text, wrapper);
                                return;
                            }
                        }
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        @Override
        public void bind(Payment data, int position, @Nullable Parcelable state) {
            super.bind(data, position, state);
            TextView linkText = (TextView) directBinding.linkText;
            // The listener and underline are reapplied on every bind. OR-ing in the flag keeps the
            // other paint flags and makes repeated binds harmless.
            linkText.setOnClickListener(listener::onPaymentInfoClicked);
            linkText.setPaintFlags(linkText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
    }
}
