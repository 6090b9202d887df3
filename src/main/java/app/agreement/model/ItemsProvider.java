package app.agreement.model;

import java.util.List;

/**
 * This supplies AgreementBlockVo items, one list for each provider.
 */
public interface ItemsProvider
{
    /**
     * Get the items from the provider
     * @return the list of items
     */
    List<AgreementBlockVo> getItems();
}
