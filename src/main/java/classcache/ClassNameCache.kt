/*
 * Caches each KClass's JVM class name in a process-wide concurrent map so that later lookups reuse
 * the stored string.
 */
package classcache

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

private val cache = ConcurrentHashMap<KClass<*>, String>()

fun KClass<*>.getClassName(): String = cache.computeIfAbsent(this) { it.java.name }
