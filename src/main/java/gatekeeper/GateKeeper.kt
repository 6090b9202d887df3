/*
 * Holds a named boolean flag with value equality. Two instances are equal exactly when both name
 * and value match, and hashCode combines the same two fields so that equal flags hash alike.
 */
package gatekeeper

/**
 * Именованный флаг GateKeeper с булевым значением.
 */
class GateKeeper(
    @JvmField val name: String,
    @JvmField val value: Boolean,
) {

    /* ────────────────────────────────────────────────────────── */
    /*  String-форматирование                                   */
    /* ────────────────────────────────────────────────────────── */

    override fun toString(): String =
        "GateKeeper(name=$name, value=$value)"

    override fun hashCode(): Int {
        var result = name.hashCode()
        // For example, a name hash h gives 31*h + 1 when value is true and 31*h when it is false.
        result = 31 * result + (if (value) 1 else 0)
        return result
    }

    /**
     * Сравнение объектов по значимым полям `name` и `value`.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GateKeeper) return false
        return name == other.name && value == other.value
    }
}
