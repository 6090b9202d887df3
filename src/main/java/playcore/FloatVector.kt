package playcore

import android.os.Messenger

class FloatVector {
    val size: Int

    // Either a Messenger or the vector's Float values, depending on the constructor used.
    var payload: Any

    constructor(messenger: Messenger, size: Int) {
        payload = messenger
        this.size = size
    }

    constructor(size: Int) {
        this.size = size
        payload = Array(size) { 0f }
    }

    /**
     * Both payloads must be arrays and other at least this long; for example, [1,2]·[3,4] gives
     * 11.
     */
    @Suppress("UNCHECKED_CAST")
    fun dotProduct(other: FloatVector): Float {
        var result = 0f
        for (i in 0 until size) {
            val value = (payload as Array<Float>)[i]
            result += (other.payload as Array<Float>)[i] * value
        }
        return result
    }
}
