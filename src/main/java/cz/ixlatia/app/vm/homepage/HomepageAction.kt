/*
 * One-shot homepage actions; ShowSundaySale carries the deeplink to open.
 */
package cz.ixlatia.app.vm.homepage

sealed class HomepageAction {
    data class ShowSundaySale(val deeplink: String?) : HomepageAction()
}
