/*
 * Holds two composable lambda instances, a progress indicator and empty content, each created once
 * with a fixed key and untracked.
 */
package cz.ixlatia.ds.compose.components

import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletons {
    val progressIndicatorLambda = composableLambdaInstance(1926372182, false, ProgressIndicatorLambda)
    val emptyLambda = composableLambdaInstance(-1549515282, false, EmptyLambda)
}
