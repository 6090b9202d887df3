package app.logging

/**
 * Hands a class its logging tag: the simple name of the class that asks for it (outer class for a
 * nested or companion caller), read from the call stack.
 */
object TagProvider {

    fun getTag(): String {
        val caller = Throwable().stackTrace.firstOrNull { it.className != TagProvider::class.java.name }
            ?: return "App"
        return caller.className.substringAfterLast('.').substringBefore('$')
    }
}

/** The same provider under the name the checkout's QR code view imports. */
typealias LogTagProvider = TagProvider
