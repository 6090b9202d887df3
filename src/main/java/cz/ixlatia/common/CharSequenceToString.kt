/*
 * Function object that casts its argument to CharSequence and returns its text; a null argument
 * yields "null".
 */
package cz.ixlatia.common

object CharSequenceToString : Function1<Any?, String> {
    override fun invoke(o: Any?): String = (o as CharSequence?).toString()
}
