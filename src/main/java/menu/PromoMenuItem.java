/*
 * A read-only view of a promotional menu entry: texts, icon, link, content type, card content and
 * ordering values. Badge count and order are nullable, while priority is a plain int.
 */
package menu;

import banner.ContentType;

public interface PromoMenuItem {
    Integer getBadgeCount();

    CardContent getContent();

    Integer getOrder();

    int getPriority();

    String getSubtitle();

    ContentType getType();
    
    String getDescription();

    String getIcon();

    String getLink();

    String getTitle();
}
