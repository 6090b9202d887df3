/*
 * Declares the baby club data operations as Kotlin suspend functions seen from Java: each takes a
 * Continuation and returns Object, which is either the value or the coroutine suspension marker.
 * Every value is wrapped in Result, and operations with no payload carry Unit.
 */
package cz.ixlatia.baby_club.sources;

import cz.ixlatia.domain.common.Result;
import cz.ixlatia.domain.model.Benefits;
import cz.ixlatia.domain.model.Child;
import cz.ixlatia.domain.model.ChildRequest;
import cz.ixlatia.domain.model.LandingPage;
import cz.ixlatia.domain.model.Savings;
import cz.ixlatia.domain.model.premium.PremiumDeal;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public interface BabyClubDataSource {
    Object activate(Continuation<? super Result<Unit>> continuation);

    Object addChild(ChildRequest childRequest, Continuation<? super Result<Unit>> continuation);

    Object getBenefits(Continuation<? super Result<Benefits>> continuation);

    Object getChildren(Continuation<? super Result<List<Child>>> continuation);

    Object getLandingPage(Continuation<? super Result<LandingPage>> continuation);

    Object getPremiumDeals(Continuation<? super Result<List<PremiumDeal>>> continuation);

    Object getSavings(Continuation<? super Result<Savings>> continuation);

    /**
     * Removes one child, named by its numeric id.
     */
    Object removeChild(long childId, Continuation<? super Result<Unit>> continuation);

    /**
     * Sends a whole list of child requests in a single call.
     */
    Object updateChildren(List<ChildRequest> list, Continuation<? super Result<Unit>> continuation);
}
