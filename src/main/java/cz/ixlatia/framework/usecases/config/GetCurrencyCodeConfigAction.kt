/*
 * Reads the repository's currency code anew on each call.
 */
package cz.ixlatia.framework.usecases.config

import cz.ixlatia.domain.repository.ConfigRepository

suspend fun ConfigRepository.getCurrencyCodeAction() = currencyCode
