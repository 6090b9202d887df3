/*
 * A CartStateRepository adding nothing: every member is the interface's own.
 */
package cz.ixlatia.app.source

import cart.CartStateRepository

class CartStateRepositoryImpl : CartStateRepository
