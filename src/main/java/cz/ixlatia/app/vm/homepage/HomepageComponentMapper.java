/*
 * Turns the response for one homepage component's additional data into the HomepageState that is
 * shown for that component.
 */
package cz.ixlatia.app.vm.homepage;

import cz.ixlatia.app.ui.homepage.HomepageState;
import cz.ixlatia.domain.common.Response;
import cz.ixlatia.domain.model.homepage.AdditionalComponentData;
import cz.ixlatia.domain.model.homepage.HomepageComponent;

import kotlin.NoWhenBranchMatchedException;

public final class HomepageComponentMapper {
    public static HomepageState mapResponse(Response response, HomepageComponent homepageComponent, kotlin.jvm.functions.Function1 mapper) {
        HomepageState homepageState;
        // A null response gives a LoadingState for the component.
        if (response == null) {
            homepageState = new HomepageState.LoadingState(homepageComponent);
        } else {
            if (response instanceof Response.Success) {
                AdditionalComponentData additionalComponentData = (AdditionalComponentData) ((Response.Success) response).getData();
                // Only a Success with non-null data reaches mapper. A Success with null data, and
                // every Error, fall through and return null.
                if (additionalComponentData != null) {
                    return (HomepageState) mapper.invoke(additionalComponentData);
                }
            } else if (!(response instanceof Response.Error)) {
                // Any Response subtype other than Success and Error throws here.
                throw new NoWhenBranchMatchedException();
            }
            homepageState = null;
        }
        return homepageState;
    }
}
