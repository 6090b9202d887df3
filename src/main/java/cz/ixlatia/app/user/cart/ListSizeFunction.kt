/*
 * Maps a list to its element count, 0 when empty.
 */
package cz.ixlatia.app.user.cart

object ListSizeFunction : (List<*>) -> Int {
    override fun invoke(p0: List<*>) = p0.size
}
