/*
 * Conditional scope helpers: applyIf runs a side-effect block and returns the receiver, while
 * runIf returns the block's result or the unchanged receiver.
 */
package cz.ixlatia.domain.common

/**
 * The predicate receives the receiver itself, so the condition can inspect it.
 */
inline fun <T> T.applyIf(predicate: (T) -> Boolean, block: T.() -> Unit): T {
    if (predicate(this)) {
        block()
    }
    return this
}

inline fun <T> T.runIf(predicate: () -> Boolean, block: T.() -> T): T {
    return if (predicate()) block() else this
}

inline fun <T> T.applyIf(applies: Boolean, block: T.() -> Unit): T {
    if (applies) {
        block()
    }
    return this
}

inline fun <T> T.runIf(applicable: Boolean, block: T.() -> T): T {
    return if (applicable) block() else this
}
