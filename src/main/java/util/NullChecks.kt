package util

/** The null check the Java mappers call before reading a value they need (CartResourceMapper). */
object NullChecks {
    /** The value itself; a null throws NullPointerException. */
    @JvmStatic
    fun <T> requireNotNull(value: T?): T = value ?: throw NullPointerException()
}
