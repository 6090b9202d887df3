/*
 * Four sizes, each carrying a fixed float factor from 0.44 up to 0.84, read through getScale.
 */
package app.ui.scale;

public enum ImageScale {
    SMALL(0.44f),
    MEDIUM(0.64f),
    LARGE(0.74f),
    EXTRA_LARGE(0.84f);

    private final float value;

    ImageScale(float value) {
        this.value = value;
    }

    public float getScale() {
        return value;
    }
}
