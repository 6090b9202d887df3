package cz.ixlatia.ds.compose.components

import androidx.compose.runtime.internal.b_2

/**
 * Kept in an object so each lambda is created once and the same instance is reused by every
 * composition.
 */
object ComposableSingletons {
    val progressIndicatorLambda = b_2.c(1926372182, ProgressIndicatorLambda, false)
    val emptyLambda = b_2.c(-1549515282, EmptyLambda, false)
}
