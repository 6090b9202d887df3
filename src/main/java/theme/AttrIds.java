/*
 * Holds one shared public array of four fixed int constants.
 */
package theme;

public final class AttrIds {
    public static final int[] attrs = new int[]{2130968655, 2130969034, 2130969143, 2130969956};
}
