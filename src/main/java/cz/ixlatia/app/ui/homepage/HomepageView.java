/*
 * Bundles every homepage listener interface with display methods for an item by id, a component,
 * text, an action and target pair, and a rating. One implementation can therefore serve all the
 * homepage widgets that take any of these listeners.
 */
package cz.ixlatia.app.ui.homepage;

import com.google.android.material.button.MaterialButton;

import cz.ixlatia.app.ui.components.rate.RateView;
import cz.ixlatia.domain.model.homepage.HomepageComponent;
import cz.ixlatia.domain.model.homepage.OrderRatingData;
import cz.ixlatia.ds.components.product.ProductListener;
import app.homepage.HomepageListener;
import xl.RateGrade;

public interface HomepageView extends HomepageStringListener, AnnouncementDetailCallbacks, HomepageListener, HomepageActions, HomepageSectionCallbacks, HomepageQueryListener, UserPreferencesCallbacks, HomepageTextCallbacks, ProductListener {
    void showItem(long id);

    void showComponent(HomepageComponent component);

    void showText(String text);

    void showPair(String action, String target);

    /**
     * Receives the rating widget and its button together with the grade and the order rating data,
     * so one call has everything needed to update both views.
     */
    void showRating(RateView rateView, MaterialButton materialButton, RateGrade rateGrade, OrderRatingData orderRatingData);

    void showItemById(long itemId);
}
