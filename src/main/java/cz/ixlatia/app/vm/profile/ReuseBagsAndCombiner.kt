/*
 * Combines the user's choice with the module flag, so both must be true.
 */
package cz.ixlatia.app.vm.profile

private class ReuseBagsAndCombiner {

    suspend operator fun invoke(useReusableBags: Boolean, moduleEnabled: Boolean) =
        useReusableBags && moduleEnabled
}
