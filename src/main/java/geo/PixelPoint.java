/*
 * A deprecated point subclass that adds no fields or behavior; its no-argument constructor creates
 * the origin.
 */
package geo;

@Deprecated
public final class PixelPoint extends com.google.maps.android.geometry.Point {

    protected PixelPoint() {
        super(0.0, 0.0);
    }

    public PixelPoint(double x, double y) {
        super(x, y);
    }

}
