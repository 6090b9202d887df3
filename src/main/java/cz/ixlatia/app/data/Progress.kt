/*
 * Models a progress tree: a node's done and total sum its own units with every descendant's, and a
 * BehaviorSubject publishes the node so observers can read them.
 */
package cz.ixlatia.app.data

import io.reactivex.subjects.BehaviorSubject

class Progress {
    @JvmField var complete: Boolean = false
    @JvmField var cancelled: Boolean = false
    var name: String? = null
    var listener: ProgressObserver? = null
    /**
     * Defaults to -1, so an unset node adds -1 to total, and to done once complete.
     */
    var units: Int = -1
    val children: ArrayList<Progress> = arrayListOf()

    /**
     * Seeded with this node, so new subscribers get it at once; the init block emits it again.
     */
    @JvmField val updates: BehaviorSubject<Progress> = BehaviorSubject.createDefault(this)
    init {
        units = -1
        updates.onNext(this)
    }

    /**
     * Own units count as done once complete; children add to it.
     */
    val done: Int
        get() = (if (complete) units else 0) +
                children.map { it.done }.sum()

    /**
     * Example: units 2 with children totalling 3 and 4 gives 9.
     */
    val total: Int
        get() = units +
                children.map { it.total }.sum()

    // units are left out of equality and hash
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Progress

        if (complete != other.complete) return false
        if (cancelled != other.cancelled) return false
        if (name != other.name) return false
        // Children compare element by element, recursing through each child's equals.
        if (children != other.children) return false
        if (updates != other.updates) return false
        if (listener != other.listener) return false

        return true
    }

    override fun hashCode(): Int {
        var result = complete.hashCode()
        result = 31 * result + cancelled.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + children.hashCode()
        result = 31 * result + updates.hashCode()
        result = 31 * result + (listener?.hashCode() ?: 0)
        return result
    }
}
