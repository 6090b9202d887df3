package cz.ixlatia.app.ui.profile.orderHistory.detail

object NullContentTypeSelector : Function1<Any?, Void?> {
    /**
     * Returns null for every item, so no item gets its own content type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
