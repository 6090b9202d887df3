package com.fentetec.mobile.sdk.internal.c

import java.io.IOException

/**
 * An unsuccessful answer of the marketing SDK's device API: [a] is the HTTP status code. Thrown
 * from the network interceptor, so it is an IOException.
 */
class d_2(@JvmField val a: Int, message: String?) : IOException(message)
