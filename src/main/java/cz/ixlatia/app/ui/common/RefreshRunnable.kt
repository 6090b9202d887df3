/*
 * Re-runs bindContent on the given view when posted or run.
 */
package cz.ixlatia.app.ui.common

class RefreshRunnable(private val view: UserDeliveryInfoView) : Runnable {

    override fun run() {
        view.bindContent()
    }
}
