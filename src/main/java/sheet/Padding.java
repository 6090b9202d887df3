/*
 * Vertical-only padding: top and bottom come from the constructor, and left and right are always
 * zero.
 */
package sheet;

public final class Padding {
    public final int bottom;
    public final int left = 0;
    public final int right = 0;
    public final int top;

    public Padding(int top, int bottom) {
        this.top = top;
        this.bottom = bottom;
    }
}
