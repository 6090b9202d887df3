/*
 * Chooses the bags status stream for a user. Users with reusable bags active get the repository
 * status stream mapped by ReusableBagsResourceMapper; all others get one empty Success.
 */
package cz.ixlatia.app.vm.reusablebags

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.User
import io.reactivex.Flowable

class ReusableBagsStatusLoader(
    private val viewModel: ReusableBagsViewModel,
) : (User) -> Flowable<Resource<Optional<ReusableBagsStatusUiModel>>> {
    override fun invoke(user: User): Flowable<Resource<Optional<ReusableBagsStatusUiModel>>> {
        return if (user.reusableBagsActive) {
            viewModel.bagsRepository.status.map(ReusableBagsResourceMapper)
        } else {
            // Emits a single item, so inactive users never see Processing.
            Flowable.just(
                Resource.Success(
                    Optional()
                )
            )
        }
    }
}
