/*
 * Picks the config's shutdown notice only when it should still be shown.
 */
package cz.ixlatia.app.vm

import cz.ixlatia.common.config.Config

class ShutdownFilter(private val viewModel: IxlatiaViewModel) : Function1<Config, Config.Shutdown?> {

    /**
     * A config without a shutdown entry yields null.
     */
    override fun invoke(config: Config) = config.shutdown?.let {
        val values = viewModel.preferences.values
        // A missing key counts as not shown. A stored value must be a Boolean for the cast to
        // succeed.
        val shown: Boolean = (if (values.containsKey("shutdown.shown")) values["shutdown.shown"] else false) as Boolean
        // The notice is returned only if it is flagged to show and has not been shown yet;
        // otherwise the result is null.
        it.takeIf { !shown && it.show }
    }
}
