/*
 * When invoked, casts the note to Agreements and passes any non-null URL to the listener's
 * showTitle.
 */
package cz.ixlatia.premium.ui.binder

import app.landing.Note

class LinkClickAction(private val item: Note, private val binder: ProfitTextBinder): () -> Unit {

    override fun invoke() {
        (item as Note.Agreements).url?.let(binder.listener::showTitle)
    }
}
