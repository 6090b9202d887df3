/*
 * A Runnable carrying a name, used to find its provider later.
 */
package cz.ixlatia.app.sync

abstract class NamedTask(val taskName:String):Runnable
