/*
 * Declares an empty lambda class of arity zero returning Unit.
 */
package functional

import kotlin.jvm.internal.Lambda

class PlaceholderLambda : Lambda<Unit>(0)
