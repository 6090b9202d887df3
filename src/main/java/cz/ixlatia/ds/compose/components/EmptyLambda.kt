/*
 * Renders nothing; it skips to the group end only when changed masked with 11 equals 2 and the
 * composer is skipping.
 */
package cz.ixlatia.ds.compose.components

import androidx.compose.runtime.Composer

internal object EmptyLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }

    }
}
