package cz.ixlatia.domain.common

/** Container object which either holds a non-null value or nothing. */
data class Optional<T>(private val optional: T? = null) {

    private constructor() : this(null)

    companion object {
        /**
         * Creates an Optional holding the given value.
         * @param optional the value to wrap, may be null
         * @return an Optional describing the supplied value, empty if it is null
         */
        @JvmStatic
        fun <T : Any> create(optional: T?): Optional<T> {

            return Optional(optional)
        }

        /**
         * Returns an empty Optional object. No value is present for this Optional.
         */
        @JvmStatic
        fun <T : Any> empty(): Optional<T> {
            // Uses the no-argument constructor, so the wrapped value is null.
            return Optional()
        }
    }

    /**
     * Null exactly when isEmpty() is true.
     */
    fun get(): T? {
        return optional
    }

    /** Returns true if there is no value present, otherwise false. */
    fun isEmpty(): Boolean {
        return optional == null
    }

    @Suppress("FunctionName")
    infix public fun <S : Any> map(block: T.() -> S?) = peek(block).toOptional()

    @Suppress("FunctionName")
    public fun <S : Any> mapOr(default: S, block: T.() -> S) = peekOr(default, block).toOptional()

    infix public fun <S : Any> peek(block: T.() -> S?): S? {
        return optional?.block()
    }

    public fun <S : Any> peekOr(default: S, block: T.() -> S): S {
        return peek(block) ?: default
    }
}

/**
 * A null receiver gives an empty Optional, like create(null).
 */
fun <T : Any> T?.toOptional(): Optional<T> = Optional(this)
