/*
 * Enumerates the sign-in methods, each with the lowercase string that getTrackingType returns.
 */
package cz.ixlatia.app.ui.auth;

public enum LoginMethod {

    Facebook("facebook"),

    Google("google"),

    Credentials("credentials");

    private final String trackingType;

    LoginMethod(String trackingType) {
        this.trackingType = trackingType;
    }

    public String getTrackingType() {
        return trackingType;
    }
}
