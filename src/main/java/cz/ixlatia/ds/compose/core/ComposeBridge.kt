package cz.ixlatia.ds.compose.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs source-form content from the compiled-form lambdas that pass the Composer and the change
 * flags by hand: a composable lambda takes the same two trailing arguments once compiled.
 */
@Suppress("UNCHECKED_CAST")
fun composeWith(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}
