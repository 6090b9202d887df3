/*
 * Models a loading state in which Success, Processing and Error may each carry data, so a caller
 * can keep showing earlier or partial data alongside the state. map and mapNullable transform that
 * data while keeping the same subclass, and Error also keeps its source, message and type.
 * castNonSuccessResource re-types a resource by discarding its data. The list helpers summarise
 * the states of several resources at once.
 */
package cz.ixlatia.domain.common

sealed class Resource<out DATA>(open val data: DATA?) {

    data class Success<out T>(override val data: T?, val source: Source = Source.UNDEFINED) : Resource<T>(data) {
        constructor(data: T?) : this(data, Source.UNDEFINED)

        /**
         * Throws IllegalStateException when data is null, even though the state is Success.
         */
        fun requireData() = data ?: throw IllegalStateException("Data is null")
    }

    data class Processing<out T>(override val data: T? = null) : Resource<T>(data)

    data class Error<out T>(
        val source: ErrorSource = ErrorSource.THROWABLE,
        @JvmField val message: String? = null,
        override val data: T? = null,
        val type: String? = null
    ) : Resource<T>(data) {
        constructor(source: ErrorSource = ErrorSource.THROWABLE, message: String? = null) :
            this(source, message, null, null)
    }

    companion object {
        @JvmStatic
        fun <DATA> error(data: DATA?, message: String?): Resource<DATA> = Error(message = message, data = data)

        @JvmStatic
        fun <DATA : Any> processing(data: DATA? = null): Resource<DATA> = Processing(data = data)
    }

    inline fun peek(): DATA? = data

    @Suppress("UNCHECKED_CAST")
    fun <S> peek(block: DATA.() -> S): S? {
        return when (this) {
            is Success -> data?.block()
            is Processing -> data?.block()
            else -> data?.block()
        }
    }

    fun <S> map(block: DATA.() -> S): Resource<S> {
        return when (this) {
            is Success -> Success(data = data?.block())
            is Processing -> Processing(data = data?.block())
            is Error -> Error(source = source, message = message, data = data?.block(), type = type)
        }
    }

    /**
     * Unlike map, block also runs when data is null, so it can supply a replacement value.
     */
    fun <S> mapNullable(block: DATA?.() -> S): Resource<S> {
        return when (this) {
            is Success -> Success(data = data.block())
            is Processing -> Processing(data = data.block())
            is Error -> Error(source = source, message = message, data = data.block(), type = type)
        }
    }

    fun <S : Any> peekNonNull(block: DATA.() -> S?): S? {
        return data?.block()
    }

}

/**
 * Keeps only the state. Data is dropped, and an Error keeps its source but loses its message and
 * type.
 */
fun <P> Resource<*>.castNonSuccessResource(): Resource<P> {
    return when (this) {
        is Resource.Success -> Resource.Success(data = null)
        is Resource.Error -> Resource.Error(source = source)
        is Resource.Processing -> Resource.Processing(data = null)
    }
}

/**
 * An empty list counts as all success.
 */
fun List<Resource<*>>.isAllSuccess(): Boolean = all { it is Resource.Success }

/**
 * Returns false for an empty list, as does isAnyProcessing.
 */
fun List<Resource<*>>.isAnyError(): Boolean = any { it is Resource.Error }

fun List<Resource<*>>.isAnyProcessing(): Boolean = any { it is Resource.Processing }
