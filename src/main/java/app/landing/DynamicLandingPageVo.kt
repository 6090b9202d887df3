package app.landing

import app.list.ListIdentifiable

/**
 * copy() keeps the same mutable items list, so changes show in both instances.
 */
data class DynamicLandingPageVo(val isLoading: Boolean, val items: MutableList<ListIdentifiable>) {

}
