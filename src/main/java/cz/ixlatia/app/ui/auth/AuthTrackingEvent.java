/*
 * Lists the authentication events, each paired with the fixed name string that getEventName
 * returns.
 */
package cz.ixlatia.app.ui.auth;

public enum AuthTrackingEvent {

    Registration("user_registration"),

    Login("user_login"),

    ForgotPassword("Forgotten_password"),

    Help("Auth_help"),

    EmailProvider("Choose_email_provider"),

    SocialLogin("Social_login"),

    SwitchState("Switch_auth_state");

    /**
     * Set once per constant by the constructor and never changed.
     */
    private final String eventName;

    AuthTrackingEvent(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }
}
