/*
 * Enumerates page section kinds, each with a fixed integer id returned through Identifiable.getId.
 */
package app.sections;

import app.list.Identifiable;

import java.util.LinkedHashMap;
import java.util.Map;

public enum PageSectionType implements Identifiable {
    HEADER(0),
    BENEFIT_PRIMARY(1),
    BENEFIT_SECONDARY(2),
    TITLE_SUBTITLE(3),
    BANNER(4),
    BUTTON(5),
    SUMMARY(6),
    PRODUCT_LIST(7),
    FAQ(8);

    /**
     * Ids currently run from 0 to 8 and match each constant's ordinal, but only getId stays stable
     * if constants are reordered or inserted.
     */
    private final int id;

    static {
        PageSectionType[] values = values();
        int capacity = kotlin.collections.MapsKt.mapCapacity(values.length);
        if (capacity < 16) capacity = 16;
        Map<Integer, PageSectionType> map = new LinkedHashMap<>(capacity);
        for (PageSectionType element : values) {
            map.put(element.id, element);
        }
    }

    PageSectionType(int id) {
        this.id = id;
    }

    @Override
    public int getId() {
        return id;
    }
}
