/*
 * Lists the content block types, each carrying a fixed integer id from 1 to 9 that getId exposes
 * through Identifiable.
 */
package app.content;

import app.list.Identifiable;

import java.util.LinkedHashMap;
import java.util.Map;

public enum ContentBlockType implements Identifiable {
    TITLE_SUBTITLE(1),
    IMAGE(2),
    VOUCHER_COUNTER(3),
    VOUCHER_OPTIONS(4),
    VOUCHER_OPTION(5),
    BENEFIT_PRIMARY(6),
    BENEFIT_SECONDARY(7),
    NOTE(8),
    ANNOUNCEMENT(9);

    private final int id;

    // Builds an id-to-type lookup map; the map is not kept afterwards.
    static {
        int mapCapacity = kotlin.collections.MapsKt.mapCapacity(values().length);
        // mapCapacity is given the 9 constants, and the result is raised to 16 if it comes out
        // smaller.
        Map map = new LinkedHashMap(mapCapacity >= 16 ? mapCapacity : 16);
        for (ContentBlockType contentBlockType : values()) {
            // Each id is boxed as the key; ids 1 through 9 are distinct, so no entry overwrites
            // another.
            map.put(Integer.valueOf(contentBlockType.id), contentBlockType);
        }
    }

    private ContentBlockType(int id) {
        this.id = id;
    }

    @Override
    public final int getId() {
        return this.id;
    }
}
