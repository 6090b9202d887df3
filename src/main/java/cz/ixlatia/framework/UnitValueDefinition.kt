/*
 * Singleton no-argument function whose invoke does nothing and returns Unit.
 */
package cz.ixlatia.framework

object UnitValueDefinition : Function0<Unit> {
    override fun invoke() {}
}
