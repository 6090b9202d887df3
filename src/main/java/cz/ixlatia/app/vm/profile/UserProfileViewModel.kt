package cz.ixlatia.app.vm.profile

import androidx.compose.animation.core.n_2
import app.product.ContactInfo
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.config.CustomerCare
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserProfileViewModel {

    /**
     * Wraps an upstream flow so each Credits value reaches the collector as Resource.Success.
     * Upstream errors are not turned into a Resource; they propagate to the collector unchanged.
     */
    private class ResourceSuccessFlow(
        private val flow: Flow<Credits>
    ) : Flow<Resource<Credits>> {

        private class ResourceSuccessCollector(
            private val collector: FlowCollector<Resource<Credits>>
        ) :
            FlowCollector<Credits> {

            override suspend fun emit(value: Credits) {
                collector.emit(Resource.Success(value))
            }
        }

        override suspend fun collect(collector: FlowCollector<Resource<Credits>>) {
            flow.collect(ResourceSuccessCollector(collector))
        }
    }

    /**
     * Maps each CustomerCare value to ContactInfo through n_2.j0 as it is collected, one output
     * per input.
     */
    private class CustomerCareFlow(
        private val flow: Flow<CustomerCare>
    ) : Flow<ContactInfo> {

        private class CustomerCareMappingCollector(
            private val collector: FlowCollector<ContactInfo>
        ) :
            FlowCollector<CustomerCare> {

            override suspend fun emit(value: CustomerCare) {
                collector.emit(n_2.j0(value))
            }
        }

        override suspend fun collect(collector: FlowCollector<ContactInfo>) {
            flow.collect(CustomerCareMappingCollector(collector))
        }
    }
}
