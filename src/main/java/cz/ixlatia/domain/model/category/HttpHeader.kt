package cz.ixlatia.domain.model.category

/** An HTTP header a seller footer's link is opened with. */
data class HttpHeader(
    val headerKey: String,
    val headerValue: String,
)
