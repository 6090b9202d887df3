package cz.ixlatia.api.interceptors

import java.io.IOException

/** A host name that did not resolve, with the request URL in its message (thrown by ErrorLoggingInterceptor). */
class DnsException(message: String, cause: Throwable) : IOException(message, cause)
