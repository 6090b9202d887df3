/*
 * Categorises where a failure came from; Resource.Error and Response.Error carry it as their
 * source.
 */
package cz.ixlatia.domain.common

enum class ErrorSource {

    CONNECTION, SERVER, SERVER_RESTRICTED, THROWABLE
}
