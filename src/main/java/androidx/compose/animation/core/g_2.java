package androidx.compose.animation.core;

/**
 * The shrinker's helpers for enums it stored as numbers: 0 stands for null, every other value is
 * the constant's ordinal plus one.
 */
public final class g_2 {

    /**
     * The ordinal of a stored enum value; a null (0) value throws, as calling ordinal() on null
     * does.
     */
    public static int c(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }
}
