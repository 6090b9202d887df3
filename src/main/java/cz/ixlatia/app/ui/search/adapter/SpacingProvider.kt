/*
 * On each invoke, builds a new DividerDecoration for a SearchAdapter category holder from the
 * holder's context, the value 1 and the eight-step vertical padding dimension.
 */
package cz.ixlatia.app.ui.search.adapter

import com.sezamo.app.R
import cz.ixlatia.common.DividerDecoration

class SpacingProvider(private val holder: SearchAdapter.SearchCategoryViewHolder) : Function0<DividerDecoration> {

    override fun invoke(): DividerDecoration {
        return DividerDecoration(holder.context, 1, R.dimen.ds_view_padding_vertical_eight)
    }
}
