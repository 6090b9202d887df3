/*
 * Modifier extension that sets the accessibility content description through semantics and returns
 * the chained Modifier.
 */
package cz.ixlatia.ds.compose.core

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

fun Modifier.withContentDescription(contentDescription: String): Modifier = this.semantics { this.contentDescription = contentDescription }
