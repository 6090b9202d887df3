/*
 * A CartSessionRepository adding nothing: every member is the interface's own.
 */
package cz.ixlatia.app.source

import cart.CartSessionRepository

class CartSessionRepositoryImpl : CartSessionRepository
