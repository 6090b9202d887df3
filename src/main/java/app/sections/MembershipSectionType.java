/*
 * Enumerates membership screen section kinds, each with a fixed integer id returned through
 * Identifiable.getId.
 */
package app.sections;

import app.list.Identifiable;

import java.util.LinkedHashMap;
import java.util.Map;

public enum MembershipSectionType implements Identifiable {
    BENEFIT_PRIMARY(1),
    BENEFIT_SECONDARY(2),
    TITLE_SUBTITLE(3),
    NOTE(4),
    MEMBERSHIP_OPTIONS(5),
    MEMBERSHIP_OPTION(6),
    STATS(7),
    ANNOUNCEMENTS(8),
    BENEFITS_HEADING(10),
    /**
     * ANNOUNCEMENT is declared after BENEFITS_HEADING although its id is lower, so declaration
     * order is not id order: BENEFITS_HEADING has ordinal 8 and id 10, while ANNOUNCEMENT has
     * ordinal 9 and id 9.
     */
    ANNOUNCEMENT(9);

    private final int id;

    static {
        MembershipSectionType[] values = values();
        int capacity = kotlin.collections.MapsKt.mapCapacity(values.length);
        if (capacity < 16) capacity = 16;
        Map<Integer, MembershipSectionType> map = new LinkedHashMap<>(capacity);
        for (MembershipSectionType element : values) {
            map.put(element.id, element);
        }
    }

    MembershipSectionType(int id) {
        this.id = id;
    }

    @Override
    public int getId() {
        return id;
    }
}
