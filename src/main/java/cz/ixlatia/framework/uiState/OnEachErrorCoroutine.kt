/*
 * Runs the suspending block only for a Resource.Error, after converting it to UiError; any other
 * state just returns Unit.
 */
package cz.ixlatia.framework.uiState

import cz.ixlatia.domain.common.Resource

internal suspend fun <T> Resource<T>.OnEachErrorCoroutine(block: suspend (UiError) -> Unit) =
    if (this is Resource.Error) block(toUiErrorFromResource()) else Unit
