/*
 * Converts between latitude and longitude and pixel positions in a square world of side worldSize,
 * with toPixel and toLatLng as inverses.
 */
package geo;

import com.google.android.gms.maps.model.LatLng;

/* Web Mercator projection onto a square world of worldSize pixels. */
public final class MercatorProjection {
    public final double worldSize;

    public MercatorProjection(final double worldSize) {
        this.worldSize = worldSize;
    }
    
    /**
     * Longitude maps linearly to x, and latitude maps to y through the log of the sine ratio, so y
     * grows southward. For example, latitude 0 and longitude 0 give (0.5, 0.5) times worldSize,
     * the world's center.
     */
    public final PixelPoint toPixel(LatLng latLng) {
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        return new PixelPoint((latLng.longitude / 360.0d + 0.5d) * this.worldSize, (0.5d + (0.5d * Math.log((1.0d + sin) / (1.0d - sin))) / -6.283185307179586d) * this.worldSize);
    }

    /**
     * Inverts toPixel: x goes back to longitude linearly, and y goes back to latitude through exp
     * and atan.
     */
    public final LatLng toLatLng(com.google.maps.android.geometry.Point doublePoint) {
        return new LatLng(90.0d - Math.toDegrees(Math.atan(Math.exp((-(0.5d - (doublePoint.y / this.worldSize))) * 2.0d * 3.141592653589793d)) * 2.0d), 360.0d * ((doublePoint.x / this.worldSize) - 0.5d));
    }
}
