/*
 * Supplies each calling thread with its own java.util.Random, created on that thread's first
 * getRandom call, so threads never share a generator.
 */
package app.random

import java.util.Random

internal class PlatformRandom : RandomSource() {

    val implStorage = ImplStorage()

    override fun getRandom(): Random =
        implStorage.get()

    // Keeps one java.util.Random per thread
    class ImplStorage : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }
}
