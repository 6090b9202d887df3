package cz.ixlatia.app.ui.tutorial;

/**
 * Lists the three tutorial outcomes, each with a fixed event name string; for example,
 * GuestLogin.getEventName() returns "Guest_Login".
 */
public enum TutorialEvent {
    Registration("Create_account"),
    Login("Login"),
    GuestLogin("Guest_Login");
    
    private final String eventName;

    TutorialEvent(String eventName) {
        this.eventName = eventName;
    }

    public final String getEventName() {
        return this.eventName;
    }
}
