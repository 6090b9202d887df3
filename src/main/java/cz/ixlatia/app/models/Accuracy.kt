/*
 * Two accuracy levels, FINE and COURSE, with no behaviour attached.
 */
package cz.ixlatia.app.models

@Suppress("unused")
enum class Accuracy {
    FINE, COURSE
}
