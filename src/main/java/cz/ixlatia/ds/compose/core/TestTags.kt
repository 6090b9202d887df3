package cz.ixlatia.ds.compose.core

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** Marks the element with a tag that UI tests and automation find it by. */
fun Modifier.withTestTag(tag: String): Modifier = this.testTag(tag)
