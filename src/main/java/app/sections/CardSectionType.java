/*
 * Enumerates card section kinds, each carrying a fixed integer id returned through
 * Identifiable.getId.
 */
package app.sections;

import app.list.Identifiable;

import java.util.LinkedHashMap;
import java.util.Map;

public enum CardSectionType implements Identifiable {

    BENEFIT_PRIMARY(1),
    CARD(2),
    TITLE_SUBTITLE(3),
    IMAGE(5),
    SECONDARY_TEXT(6);

    /**
     * Ids are explicit and skip 4, so from IMAGE on the id differs from ordinal(): IMAGE has
     * ordinal 3 but id 5.
     */
    private final int id;

    static {
        CardSectionType[] values = values();
        int capacity = kotlin.collections.MapsKt.mapCapacity(values.length);
        if (capacity < 16) capacity = 16;
        Map<Integer, CardSectionType> map = new LinkedHashMap<>(capacity);
        for (CardSectionType element : values) {
            map.put(element.id, element);
        }
    }

    CardSectionType(int id) {
        this.id = id;
    }

    @Override
    public int getId() {
        return id;
    }
}
