package app.request.progress

import com.facebook.GraphRequest

/**
 * A stream that counts the bytes written against the request being written at the time
 * ([RequestProgressOutputStream], [ProgressFilterOutputStream]); null while no request is.
 */
internal interface ProgressStream {
    fun setCurrentRequest(request: GraphRequest?)
}
