/*
 * Maps a PackagingSection to a BaseSectionConfig for the Packaging section, deciding visibility
 * against the suborder status given at construction.
 */
package cz.ixlatia.app.vm.order;

import app.checkout.model.OrderReviewSuborderStatus;
import app.checkout.model.PackagingSection;
import app.order.options.BaseSectionConfig;
import cz.ixlatia.app.ui.order.OrderSection;

public final class PackagingStateMapper implements kotlin.jvm.functions.Function1<Object, Object> {
    public final OrderReviewSuborderStatus state;

    public PackagingStateMapper(final OrderReviewSuborderStatus state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        // Visible only if packaging is enabled and the suborder is not active; enabled but active
        // gives hidden.
        boolean isVisible = ((PackagingSection) value).getEnabled() && !this.state.getActive();
        return new BaseSectionConfig(OrderSection.Packaging, isVisible);
    }
}
