package cz.ixlatia.app.ui.product;

import app.homepage.AbTestPricingVariantSource;
import app.homepage.HomepageListener;
import app.homepage.ImpressionIdSource;

/**
 * Combines homepage listening with impression id and pricing variant sources.
 */
public interface ProductViewHost extends HomepageListener, ImpressionIdSource, AbTestPricingVariantSource {
}
