package cz.ixlatia.baby_club.sources;

import cz.ixlatia.domain.common.Result;
import cz.ixlatia.domain.model.Benefits;
import cz.ixlatia.domain.model.Child;
import cz.ixlatia.domain.model.ChildRequest;
import cz.ixlatia.domain.model.LandingPage;
import cz.ixlatia.domain.model.Savings;
import cz.ixlatia.domain.model.premium.PremiumDeal;

import java.util.List;

import kotlin.coroutines.d_2;

import kotlin.Unit;

/**
 * Each operation reports its outcome as a Result passed to the given continuation, so callers
 * check the Result instead of expecting a typed return value.
 */
public interface BabyClubDataSource {
    Object activate(d_2<? super Result<Unit>> continuation);

    Object addChild(ChildRequest childRequest, d_2<? super Result<Unit>> continuation);

    Object getBenefits(d_2<? super Result<Benefits>> continuation);

    Object getChildren(d_2<? super Result<List<Child>>> continuation);

    Object getLandingPage(d_2<? super Result<LandingPage>> continuation);

    Object getPremiumDeals(d_2<? super Result<List<PremiumDeal>>> continuation);

    Object getSavings(d_2<? super Result<Savings>> continuation);

    /**
     * Children are removed by numeric id, while adding and updating take ChildRequest values.
     */
    Object removeChild(long childId, d_2<? super Result<Unit>> continuation);

    Object updateChildren(List<ChildRequest> list, d_2<? super Result<Unit>> continuation);
}
