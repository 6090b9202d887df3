/*
 * Picks the first cart state; an empty list throws NoSuchElementException.
 */
package cz.ixlatia.app.vm.search

import cz.ixlatia.domain.model.CartState

object FirstCartStateMapper : (List<CartState>) -> CartState {

    override fun invoke(list: List<CartState>) = list.first()
}
