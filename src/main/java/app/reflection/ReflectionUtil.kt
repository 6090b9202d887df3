/*
 * Wraps Java reflection lookups and calls so that failures yield null rather than an exception.
 * Each method first asks CrashShieldHandler whether this object is marked as crashing, and returns
 * null at once if so. Expected reflection exceptions are swallowed. Any other Throwable goes to
 * CrashShieldHandler.handleThrowable before null is returned, so callers cannot tell a missing
 * target from a failure by the result alone.
 */
package app.reflection

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object ReflectionUtil {

    internal const val ZERO = 0

    @JvmStatic
    fun loadClass(name: String): Class<*>? {
        if (CrashShieldHandler.isObjectCrashing(this.javaClass)) {return null}

        return try {
            val clazz = Class.forName(name)
            clazz
        } catch (ignore: ClassNotFoundException) {
            // A missing class is an ordinary outcome here and is not reported to
            // CrashShieldHandler.
            null
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, this.javaClass)
            null
        }
    }

    /**
     * Searches only methods declared by clazz itself, of any visibility, and not inherited ones.
     * The vararg types must match the parameter list exactly.
     */
    @JvmStatic
    fun findDeclaredMethod(clazz: Class<*>, name: String, vararg parameterTypes: Class<*>): Method? {
        if (CrashShieldHandler.isObjectCrashing(this.javaClass)) {return null}

        return try {
            val method: Method?
            method = try {
                clazz.getDeclaredMethod(name, *parameterTypes)
            } catch (e: NoSuchMethodException) {
                null
            }
            method
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, this.javaClass)
            null
        }
    }

    /**
     * Unlike findDeclaredMethod, this finds only public methods, including those inherited from
     * superclasses and interfaces.
     */
    @JvmStatic
    fun findMethod(clazz: Class<*>, name: String, vararg parameterTypes: Class<*>): Method? {
        if (CrashShieldHandler.isObjectCrashing(this.javaClass)) {return null}

        return try {
            val method: Method?
            method = try {
                clazz.getMethod(name, *parameterTypes)
            } catch (e: NoSuchMethodException) {
                null
            }
            method
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, this.javaClass)
            null
        }
    }

    @JvmStatic
    fun invokeMethod(clazz: Class<*>, obj: Any?, method: Method, vararg arguments: Any?): Any? {
        if (CrashShieldHandler.isObjectCrashing(this.javaClass)) {return null}

        return try {
            val result: Any?
            result = try {
                // A null obj is passed as a null receiver, which suits only static methods. An obj
                // that is not an instance of clazz throws ClassCastException, which the outer
                // catch reports and turns into null.
                val inst: Any? = if (obj != null) clazz.cast(obj) else null
                method.invoke(inst, *arguments)
            } catch (e: IllegalAccessException) {
                null
            } catch (e: InvocationTargetException) {
                null
            }
            result
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, this.javaClass)
            null
        }
    }
}
