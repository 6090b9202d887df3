/*
 * Read-write holder of a single PricePremiumType, accessed through a getter and a setter.
 */
package cz.ixlatia.framework.usecases.premium;

import cz.ixlatia.domain.model.premium.PricePremiumType;

public interface PricePremiumTypeHolder {

    PricePremiumType getPricePremiumType();

    void setPricePremiumType(PricePremiumType type);

}
