package cz.ixlatia.api.interceptors

/** Any other failure of a backend call, with the request URL in its message (logged by ErrorLoggingInterceptor). */
class AnyApiException(message: String, cause: Throwable) : Exception(message, cause)
