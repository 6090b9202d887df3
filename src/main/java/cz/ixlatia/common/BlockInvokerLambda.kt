/*
 * Wraps a one-argument block in a function object that forwards each call.
 */
package cz.ixlatia.common

internal class BlockInvokerLambda(
    private val block: (Any) -> Unit
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        block.invoke(p1)
    }
}
