package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource

object ReviewResourceOptionalMapper :
        (Optional<Resource<CartReview>>) -> Optional<CartReview> {
    override fun invoke(oReviewRes: Optional<Resource<CartReview>>): Optional<CartReview> {
        val reviewRes = oReviewRes.get()
        // Data is kept only from Success resources that carry it; everything else gives an
        // empty Optional.
        if (reviewRes != null && reviewRes is Resource.Success && reviewRes.data != null) {
            return Optional(reviewRes.data)
        }
        return Optional(null)
    }
}
