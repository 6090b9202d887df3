package cz.ixlatia.app.announcement;

public final class AnnouncementSupport extends AnnouncementSupportBase {

    /**
     * Passes null to the base constructor and adds no state.
     */
    protected AnnouncementSupport() {
        super(null);
    }
}
