package cz.ixlatia.app.ui.timeslots.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.sezamo.app.R;

import cz.ixlatia.app.ui.components.premium.PremiumBannerView;
import cz.ixlatia.app.ui.timeslots.TimeSlotRowsAdapter;
import cz.ixlatia.common.ViewHolderResourcesKt;
import app.ui.binding4.PremiumBannerItemBinding;

/**
 * Holds the premium banner row. The banner model is built once in the constructor from string
 * resources, with a full-width primary button and a ViewClickAction bound to this holder. The
 * adapter's listener is kept as an OnPremiumListener for the banner's click.
 */
public final class PremiumBannerHolder extends RecyclerView.ViewHolder {

    /**
     * This assignment compiles only because TimeSlotsListener is an OnPremiumListener.
     */
    public final OnPremiumListener listener;

    public PremiumBannerHolder(
            final PremiumBannerItemBinding binding,
            final TimeSlotRowsAdapter.TimeSlotsListener listener
    ) {
        super((PremiumBannerView) binding.rootView);
        this.listener = listener;
        ((PremiumBannerView) binding.bannerView).setModel(new PremiumBannerView.PremiumBannerModel(
                null,
                null,
                null,
                ViewHolderResourcesKt.getStringForHolder(this, R.string.order_delivery_time_premium_title),
                PremiumBannerView.ButtonMode.PRIMARY_FULL_WIDTH,
                ViewHolderResourcesKt.getStringForHolder(this, R.string.order_delivery_time_premium_button),
                true,
                false,
                null,
                new ViewClickAction(this),
                false,
                null
        ));
    }

    public static final int VIEW_TYPE = 0;

    /**
     * This callback has one method with no arguments, raised when the premium banner is clicked.
     */
    public interface OnPremiumListener {
        void onPremiumClick();
    }
}
