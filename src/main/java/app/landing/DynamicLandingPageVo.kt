package app.landing

import app.list.ListIdentifiable

/**
 * The landing page's sections in the server's order, and whether they are still loading.
 */
data class DynamicLandingPageVo(val sectionVos: List<ListIdentifiable>, val loading: Boolean) {

}
