package app.agreement.model;

import java.util.Map;

/**
 * A map holds at most one provider for each SectionPosition.
 */
public interface ItemsByTypeProvider
{
    /**
     * Get the items from the provider grouped by the type
     * @return the items grouped by type
     */
    Map<AgreementsVoImpl.SectionPosition, ItemsProvider> getItemsByType();
}
