package cz.ixlatia.domain.repository

/** Hands [input] to a consumer lambda; its result is dropped. */
fun applyConsumer(input: Any?, consumer: (Any?) -> Any?) {
    consumer.invoke(input)
}

/** Maps [input] through [function]. */
fun applyFunction(input: Any?, function: (Any?) -> Any?): Any? = function.invoke(input)

/** Tests [input] with a predicate lambda, which must return a Boolean. */
fun testPredicate(input: Any?, predicate: (Any?) -> Any?): Boolean = predicate.invoke(input) as Boolean
