package listeners2

/** Turns a value into another; the SDK's request launchers hand a failure to one. */
fun interface Transformer<in T, out R> {
    fun transform(value: T): R
}
