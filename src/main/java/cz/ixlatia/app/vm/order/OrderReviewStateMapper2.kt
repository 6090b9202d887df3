/*
 * Maps an input to a reactive stream of Resource values for the order review screen. In mode 0, a
 * ContactsSection becomes a contact update request. The request is sent through the repository's
 * API and passed through logging, conversion, result handling and error mapping stages. Any other
 * mode resolves an Optional of Agreements into a processing Resource or an OrderCallbacks mapping.
 */
package cz.ixlatia.app.vm.order

import cz.ixlatia.api.ApiMapFunctionB
import cz.ixlatia.api.IndexedFunction
import cz.ixlatia.api.IndexedRxAdapter
import cz.ixlatia.api.MappedCallbackAdapter
import cz.ixlatia.api.ContactInfoUpdateResponseMapper
import cz.ixlatia.api.SwitchingFunctionAdapter
import cz.ixlatia.api.dto.request.order.OrderContactInfoUpdateRequestDto
import cz.ixlatia.api.dto.response.order.CompanyContactDto
import cz.ixlatia.app.repositories.ApiResponseConverter2
import cz.ixlatia.app.repositories.ErrorLogger5
import cz.ixlatia.app.repositories.OptionalUnitResourceMapper2
import cz.ixlatia.app.repositories.OrderReviewResultHandler
import cz.ixlatia.app.repositories.ThrowableMessageErrorMapper
import cz.ixlatia.app.ui.order.OrderCallbacks
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.order.Agreements
import app.checkout.model.ContactsSection

// [mode] selects which of the two mappings runs.
class OrderReviewStateMapper2(val viewModel: OrderReviewViewModel, val mode: Int) : ns.h_2<Any?, Any?> {
    /**
     * Mode 0 builds and chains the contact update request; every other mode casts the input to an
     * Optional of Agreements.
     */
    override fun apply(t: Any?): Any? = when (mode) {
        0 -> {
            val contactsSection = t as ContactsSection
            val repository = viewModel.orderRepository
            val company = contactsSection.company
            val dto = OrderContactInfoUpdateRequestDto(
                contactsSection.firstName,
                contactsSection.lastName,
                contactsSection.email,
                contactsSection.phone,
                if (company != null) {
                    // The nested company contact is built only when the section has a company,
                    // otherwise null is sent.
                    CompanyContactDto(
                        company.name,
                        company.registrationNumber,
                        company.vatNumber,
                        company.street,
                        company.city,
                        company.postalCode,
                        company.country,
                    )
                } else {
                    null
                },
            )
            val api = repository.api
            // The literal "v1" is passed as the first argument to updateContactInfo.
            val request = api.service.updateContactInfo("v1", dto)
            val responseMapper = ns.h_2(ContactInfoUpdateResponseMapper(api)::invoke)
            // The request's result is mapped through ContactInfoUpdateResponseMapper, then j is
            // applied with the API scheduler, and l is applied before the observable stages below.
            val updates = io.reactivex.internal.operators.single.k_2(request, responseMapper)
                .j(api.scheduler)
                .l()
            val emptyConsumer = ps.a_2.d
            val emptyAction = ps.a_2.c
            // ErrorLogger5 sits in the third slot behind IndexedRxAdapter, and the shared empty
            // consumer and action fill the other callback slots.
            val withErrorLog = io.reactivex.internal.operators.observable.i_2(
                updates,
                emptyConsumer,
                IndexedRxAdapter(1, ErrorLogger5),
                emptyAction,
            )
            val converted = io.reactivex.internal.operators.observable.u_2(
                withErrorLog,
                IndexedFunction(4, ApiResponseConverter2(repository)),
            )
            // Here OrderReviewResultHandler fills the second slot, the one the error logger stage
            // left empty.
            val handled = io.reactivex.internal.operators.observable.i_2(
                converted,
                SwitchingFunctionAdapter(0, OrderReviewResultHandler(repository)),
                emptyConsumer,
                emptyAction,
            )
            val resources = io.reactivex.internal.operators.observable.u_2(
                handled,
                MappedCallbackAdapter(6, OptionalUnitResourceMapper2),
            )
            // Throwables are mapped through ThrowableMessageErrorMapper, and x(5) is applied to
            // the stream.
            val flowable = io.reactivex.internal.operators.observable.w_2(
                resources,
                ApiMapFunctionB(6, ThrowableMessageErrorMapper),
            ).x(5)
            // Resource.processing(null) is passed to n on the final flowable, which this branch
            // returns.
            io.reactivex.internal.operators.flowable.h_2(
                flowable,
                emptyConsumer,
                android.support.v4.media.f_2(),
                emptyAction,
            ).n(Resource.processing(null))
        }
        else -> (t as Optional<Agreements>)
            .peekOr(`is`.e_2.k(Resource.processing(null)), OrderCallbacks(viewModel, 1))
    }
}
