/*
 * Enumerates profile screen section kinds, each with a fixed integer id returned through
 * Identifiable.getId.
 */
package app.sections;

import app.list.Identifiable;

import java.util.LinkedHashMap;
import java.util.Map;

public enum ProfileSectionType implements Identifiable {
    PROFILE_HEADER(1),
    GIFT_BOX(2),
    PROFILE_BENEFITS(3),
    PROFILE_SAVINGS(4),
    SUBSCRIPTION_HEADER(5),
    PROFILE_BENEFIT(7),
    PROFILE_PREMIUM_DEAL(8);

    /**
     * Ids skip 6, so from PROFILE_BENEFIT on the id runs ahead of the ordinal: PROFILE_BENEFIT has
     * ordinal 5 and id 7.
     */
    private final int id;

    static {
        ProfileSectionType[] values = values();
        int capacity = kotlin.collections.MapsKt.mapCapacity(values.length);
        if (capacity < 16) capacity = 16;
        Map<Integer, ProfileSectionType> map = new LinkedHashMap<>(capacity);
        for (ProfileSectionType element : values) {
            map.put(element.id, element);
        }
    }

    ProfileSectionType(int id) {
        this.id = id;
    }

    @Override
    public int getId() {
        return id;
    }
}
