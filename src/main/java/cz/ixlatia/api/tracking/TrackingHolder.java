/*
 * Holds one UrlDownloadApi reference in a final field set by the constructor.
 */
package cz.ixlatia.api.tracking;

public final class TrackingHolder {
    public final UrlDownloadApi event;

    public TrackingHolder(UrlDownloadApi event) {
        this.event = event;
    }
}
