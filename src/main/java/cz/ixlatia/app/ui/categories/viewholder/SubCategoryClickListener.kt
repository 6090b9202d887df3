/*
 * Forwards a tap to the owner's listener with the loaded category's basic data. It does nothing
 * when the resource, its data or categoryBasic is null.
 */
package cz.ixlatia.app.ui.categories.viewholder

import android.view.View
import app.category.CategoryBeltDataVo
import cz.ixlatia.domain.common.Resource

class SubCategoryClickListener(
	val owner: SubCategoryViewHolder,
	val resource: Resource<CategoryBeltDataVo>?
) : View.OnClickListener {
	override fun onClick(v: View) {
		resource?.data?.categoryBasic?.let(owner.clickListener::onCategoryItemClick)
	}
}
