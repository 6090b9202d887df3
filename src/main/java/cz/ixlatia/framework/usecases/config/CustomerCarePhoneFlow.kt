/*
 * Emits the customer care phone of each upstream value, null phones included.
 */
package cz.ixlatia.framework.usecases.config

import cz.ixlatia.domain.model.config.CustomerCare
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CustomerCarePhoneFlow(private val upstream: Flow<CustomerCare>) :
    Flow<String?> by upstream.map({ it.phone })
