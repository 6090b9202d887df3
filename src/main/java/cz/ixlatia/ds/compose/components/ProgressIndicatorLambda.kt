package cz.ixlatia.ds.compose.components

import androidx.compose.material3.l_2
import androidx.compose.runtime.Composer

internal object ProgressIndicatorLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the composer allows skipping and these change bits say nothing changed, nothing is
        // emitted and the earlier output is kept.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            l_2.a.a(null, 0.0f, 0.0f, null, 0L, composer, 196608, 31)
        }
    }

}
