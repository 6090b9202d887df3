/*
 * Defines an integer random generator whose subclasses supply raw bits, with a shared range method
 * built on them. The companion Default forwards every call to one PlatformRandom and deserializes
 * back to itself.
 */
package app.random

import java.io.Serializable

abstract class RandomBase {

    abstract fun nextBits(bitCount: Int): Int

    abstract fun nextInt(): Int

    abstract fun nextIntUntil(until: Int): Int

    open fun nextIntRange(from: Int, until: Int): Int {
        if (until <= from) {
            throw IllegalArgumentException("Random range is empty: [$from, $until).")
        } else {
            val n = until - from
            // n is negative only when until - from overflowed, meaning the range holds more than
            // Int.MAX_VALUE values. MIN_VALUE means exactly 2^31 values and is still handled by
            // drawing bits.
            if (n > 0 || n == Integer.MIN_VALUE) {
                // Powers of two, MIN_VALUE included, take exactly log2(n) bits: n = 8 has 28
                // leading zeros, so nextBits(3) yields 0..7.
                val rnd = if ((n and -n) == n) {
                    nextBits(31 - n.countLeadingZeroBits())
                } else {
                    // Rejection sampling: drop values that would bias the modulo
                    var bits: Int
                    var value: Int
                    do {
                        bits = nextInt() ushr 1
                        value = bits % n
                    } while (bits - value + (n - 1) < 0)
                    value
                }
                return from + rnd
            } else {
                // For a range this wide, whole ints are drawn until one lands inside; more than
                // half of all ints do.
                while (true) {
                    val bits = nextInt()
                    if (from <= bits && bits < until) {
                        return bits
                    }
                }
            }
        }
    }

    companion object Default : RandomBase(), Serializable {
        val platformDefault: RandomBase = PlatformRandom()

        override fun nextBits(bitCount: Int): Int {
            return platformDefault.nextBits(bitCount)
        }

        override fun nextInt(): Int {
            return platformDefault.nextInt()
        }

        override fun nextIntUntil(until: Int): Int {
            return platformDefault.nextIntUntil(until)
        }

        override fun nextIntRange(from: Int, until: Int): Int {
            return platformDefault.nextIntRange(from, until)
        }

        // Serialization proxy so that deserializing yields the same default instance
        private object SerializedDefault : Serializable {
            private const val serialVersionUID = 0L

            private fun readResolve(): Any {
                return Default
            }
        }

        private fun writeReplace(): Any {
            return SerializedDefault
        }
    }
}
