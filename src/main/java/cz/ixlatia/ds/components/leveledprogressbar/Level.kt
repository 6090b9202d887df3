package cz.ixlatia.ds.components.leveledprogressbar

/**
 * How good a progress is; [number] is the level the colours take (1 ok, 2 warning, 3 ko).
 */
enum class Level(val number: Int) {
    LOW(3),
    MEDIUM(2),
    GOOD(1);

    companion object {
        /** The level of a colour number; an unknown number is LOW, as in the widget's attributes. */
        @JvmStatic
        fun of(number: Int): Level = values().firstOrNull { it.number == number } ?: LOW
    }
}
