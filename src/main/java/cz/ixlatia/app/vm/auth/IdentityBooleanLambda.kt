/*
 * Returns its input; as a filter it lets only true through.
 */
package cz.ixlatia.app.vm.auth

internal object IdentityBooleanLambda : (Boolean) -> Boolean {

    override fun invoke(it: Boolean): Boolean {
        return it
    }
}
