/*
 * List item holding product ids as Long values, identified by the product list section type by
 * default.
 */
package app.landing

import app.list.Identifiable
import app.list.ListIdentifiable
import app.sections.PageSectionType

data class ProductListVo(val products: List<Long>, val itemType: Identifiable = PageSectionType.PRODUCT_LIST) : ListIdentifiable { override fun getIdentity() = itemType }
