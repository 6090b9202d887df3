/*
 * Describes a place by a GPS value plus address, display and label text.
 */
package address;

import cz.ixlatia.domain.model.gps.IGps;

public interface Place {
    IGps getGps();
    String getAddress();
    String getDisplay();
    String getLabel();
}
