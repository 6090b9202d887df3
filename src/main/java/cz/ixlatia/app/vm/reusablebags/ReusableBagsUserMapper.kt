/*
 * Maps an optional user to a bags status publisher, passing peekOr a single empty Success stream
 * as the fallback and ReusableBagsStatusLoader for the user.
 */
package cz.ixlatia.app.vm.reusablebags

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.User
import org.reactivestreams.Publisher
import io.reactivex.Flowable

class ReusableBagsUserMapper(
    private val viewModel: ReusableBagsViewModel,
) : (Optional<User>) -> Publisher<Resource<Optional<ReusableBagsStatusUiModel>>> {
    override fun invoke(oUser: Optional<User>): Publisher<Resource<Optional<ReusableBagsStatusUiModel>>> =
        oUser.peekOr(Flowable.just(Resource.Success(Optional())), ReusableBagsStatusLoader(viewModel))
}
