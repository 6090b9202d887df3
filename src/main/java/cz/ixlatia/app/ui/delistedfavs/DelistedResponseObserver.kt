/*
 * Renders the delisted-favourites card in a list view holder from each response it receives. Every
 * response hides the shimmer placeholder. Only a success shows the card, sets the title and loads
 * a desaturated product image into it. An error leaves the card hidden and its views untouched.
 */
package cz.ixlatia.app.ui.delistedfavs

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.sezamo.app.R
import cz.ixlatia.common.toHtmlSpanned
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.context
import cz.ixlatia.common.desaturate
import cz.ixlatia.common.loadImage
import cz.ixlatia.domain.common.Response

class DelistedResponseObserver(private val holder: DelistedViewHolder) : Observer<Response<DelistedProductsVo>> {
    override fun onChanged(it: Response<DelistedProductsVo>) {
        with(holder.binding) {
            // The card's visibility is recomputed on every response, so a later error hides a card
            // that an earlier success showed.
            delistedComponent.isVisible = it is Response.Success
            shimmerDelistedProducts.isVisible = false

            when (it) {
                is Response.Success -> {
                    // Zero gives an empty title and one uses a fixed string. Larger counts use the
                    // plural resource with count minus one as both quantity and argument, so a
                    // count of 3 selects the plural form for 2.
                    title.text = when (it.data.count) {
                        0 -> ""
                        1 -> holder.context.resources.getText(R.string.favorites_delisted_products_one)
                        else -> holder.context.resources.getQuantityString(
                            R.plurals.favorites_delisted_products_more,
                            it.data.count - 1,
                            it.data.count - 1
                        )
                    }.toString().toHtmlSpanned()
                    prodImage.desaturate()
                    loadImage(
                        prodImage,
                        it.data.image,
                        ImageSize.LIST
                    )
                }
                is Response.Error -> {
                    // Do nothing
                }
            }
        }
    }
}
