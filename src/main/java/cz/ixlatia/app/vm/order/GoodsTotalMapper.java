package cz.ixlatia.app.vm.order;

import app.checkout.model.CalculationSection;
import app.checkout.model.OrderReview;

public final class GoodsTotalMapper implements ft.l_2 {
    public GoodsTotalMapper() {
    }

    @Override
    public final Object invoke(Object value) {
        CalculationSection calculation = ((OrderReview) value).calculation;
        // Null when the review has no calculation section.
        return calculation != null ? calculation.priceLabel("goodsTotal") : null;
    }
}
