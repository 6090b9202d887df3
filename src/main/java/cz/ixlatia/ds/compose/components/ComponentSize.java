/*
 * Enum of three component sizes, each with a fixed height: Small 36, Medium 40, Large 48.
 */
package cz.ixlatia.ds.compose.components;

public enum ComponentSize {
    Small(36.0f),
    Medium(40.0f),
    Large(48.0f);
    
    private final float height;

    ComponentSize(float height) {
        this.height = height;
    }

    public final float getHeight() {
        return this.height;
    }
}
