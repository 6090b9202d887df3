package cz.ixlatia.ds.compose.components

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import cz.ixlatia.ds.compose.core.composeWith

/**
 * Shows a Material 3 CircularProgressIndicator through composeWith, unless changed masked with 11
 * equals 2 while the composer is skipping, in which case it skips to the group end.
 */
internal object ProgressIndicatorLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composeWith(composer, 0) { CircularProgressIndicator() }
        }
    }

}
