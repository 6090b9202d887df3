/*
 * A function that ignores its array argument and returns the wrapped Progress.
 */
package cz.ixlatia.app.data

class ProgressSelector(val data: Progress) : (Array<Any>) -> Progress {
    override fun invoke(it: Array<Any>): Progress {
        return data
    }
}
