/*
 * A one-argument function whose behaviour is fixed at construction by variant, together with the
 * receiver it acts on. Variant 0 forwards its argument to CustomEventDaoDefaults.fetch for a
 * CustomEventDaoImpl receiver. Any other variant treats the receiver as an OrderReviewViewModel
 * and the argument as a DestinationListItem. It then builds a result from sources read off the
 * view model's user, config and order-review repositories. The destination's type picks one of
 * three paths: an eight-source combine for couriers, a six-source combine for the second handled
 * type, or an error resource.
 */
package fentetec.events.dao;

import combiners.CombineFunction;

import cz.ixlatia.app.models.Destination;
import cz.ixlatia.app.models.PickupPointTimeSlotsData;
import cz.ixlatia.app.repositories.OrderReviewRepository;
import cz.ixlatia.app.sync.ResourceErrorMapper;
import cz.ixlatia.app.user.ConfigMapper;
import cz.ixlatia.app.user.UserRepository2;
import cz.ixlatia.app.user.UserStateMapper;
import cz.ixlatia.app.vm.order.CourierTimeSlotsMapper;
import cz.ixlatia.app.vm.order.OrderReviewViewModel;
import cz.ixlatia.app.vm.order.PickupPointTimeSlotsMapper;
import cz.ixlatia.app.vm.order.TimeSlotConfigMapper;
import cz.ixlatia.domain.common.ErrorSource;
import cz.ixlatia.domain.common.Resource;
import cz.ixlatia.domain.repository.ConfigRepository;

import app.order.options.DestinationListItem;
import io.reactivex.internal.operators.flowable.k0_2;

public final class OrderReviewFunction implements ft.l_2 {
    /**
     * 0 selects the event-fetch path; every other value selects the order-review path.
     */
    public final int variant;

    /**
     * A CustomEventDaoImpl when variant is 0, otherwise an OrderReviewViewModel; a receiver of the
     * wrong type fails with ClassCastException at the cast in invoke.
     */
    public final Object receiver;

    @Override
    public final Object invoke(final Object p1) {
        switch (variant) {
            case 0: {
                // p1 must be the continuation. The call goes to
                // CustomEventDao.CustomEventDaoDefaults.fetch with this dao.
                return CustomEventDao.CustomEventDaoDefaults.fetch(((CustomEventDaoImpl) receiver), ((kotlin.coroutines.d_2) p1));
            }
            default: {
                // Here p1 must be a DestinationListItem. The three repositories are read off the
                // view model once and used by both branches below.
                OrderReviewViewModel model = (OrderReviewViewModel) receiver;
                DestinationListItem destination = (DestinationListItem) p1;
                Destination.Type type = destination.getType();
                Destination.Type courierType = Destination.Type.COURIER;
                OrderReviewRepository repository = model.orderReviewRepository;
                ConfigRepository configRepository = model.configRepository;
                UserRepository2 userRepository = model.userRepository;
                is.e_2 result;
                // Both comparisons are by reference, so a null type matches neither branch and
                // ends in the error result.
                if (type == courierType) {
                    is.e_2<Boolean> loggedIn = userRepository.observeLoggedIn();
                    is.e_2 user = userRepository.observeUser().s(new UserStateMapper(userRepository, 0));
                    is.e_2 premiumConfig = configRepository.getPremiumConfig().x(5);
                    io.reactivex.internal.operators.flowable.w_2 repositoryState = repository.stateFlowable;
                    is.e_2 timeSlotConfig = configRepository.getTimeSlotConfig().x(5);
                    TimeSlotConfigMapper timeSlotConfigMapper = new TimeSlotConfigMapper(1);
                    io.reactivex.internal.operators.flowable.w_2 mappedTimeSlotConfig =
                            new io.reactivex.internal.operators.flowable.w_2<>(timeSlotConfig, timeSlotConfigMapper);
                    io.reactivex.internal.operators.flowable.w_2 reviewState = model.stateSource.observe();
                    // observeTimeSlots is called twice. This result goes through
                    // CourierTimeSlotsMapper bound to the model, the second goes through
                    // ResourceErrorMapper(2), and each reaches the combine call as a separate
                    // source.
                    k0_2 timeSlots = repository.observeTimeSlots();
                    io.reactivex.internal.operators.flowable.c_2 timeSlotsResource =
                            new io.reactivex.internal.operators.flowable.f_2<>(timeSlots)
                                    .s(new CourierTimeSlotsMapper(model, 1)).n(Resource.processing(null));
                    k0_2 otherTimeSlots = repository.observeTimeSlots();
                    io.reactivex.internal.operators.flowable.f_2 wrappedTimeSlots =
                            new io.reactivex.internal.operators.flowable.f_2<>(otherTimeSlots);
                    ResourceErrorMapper errorMapper = new ResourceErrorMapper(2);
                    io.reactivex.internal.operators.flowable.w_2 mappedTimeSlots =
                            new io.reactivex.internal.operators.flowable.w_2<>(wrappedTimeSlots, errorMapper);
                    androidx.compose.ui.graphics.colorspace.o_2 combiner = new androidx.compose.ui.graphics.colorspace.o_2(model);
                    // Each label gives the checked source's position in the combine call below:
                    // loggedIn is 1, user 2, repositoryState 4 and reviewState 6. The other four
                    // sources are passed without a check.
                    if (loggedIn == null) {
                        throw new NullPointerException("source1 is null");
                    }
                    if (user == null) {
                        throw new NullPointerException("source2 is null");
                    }
                    if (repositoryState == null) {
                        throw new NullPointerException("source4 is null");
                    }
                    if (reviewState == null) {
                        throw new NullPointerException("source6 is null");
                    }
                    // The eight sources are passed in the order the labels above number them,
                    // along with a combiner built from the model.
                    is.e_2 combined = is.e_2.g(new ps.a_2.g_2<>(combiner), loggedIn, user, premiumConfig, repositoryState,
                            mappedTimeSlotConfig, reviewState, timeSlotsResource, mappedTimeSlots);
                    androidx.compose.ui.graphics.colorspace.e_2 errorConsumer = new androidx.compose.ui.graphics.colorspace.e_2(1);
                    ps.a_2.j_2 emptyConsumer = ps.a_2.d;
                    ps.a_2.i_2 emptyAction = ps.a_2.c;
                    result = new io.reactivex.internal.operators.flowable.h_2<>(combined, emptyConsumer, errorConsumer, emptyAction)
                            .n(new Resource.Processing<>());
                } else if (destination.getType() == Destination.Type.IXLATIA_POINT) {
                    // The first five sources are obtained as in the courier branch, except that
                    // the time-slot config goes through ConfigMapper(1) instead of
                    // TimeSlotConfigMapper(1).
                    is.e_2<Boolean> loggedIn = userRepository.observeLoggedIn();
                    is.e_2 user = userRepository.observeUser().s(new UserStateMapper(userRepository, 0));
                    is.e_2 premiumConfig = configRepository.getPremiumConfig().x(5);
                    io.reactivex.internal.operators.flowable.w_2 repositoryState = repository.stateFlowable;
                    is.e_2 timeSlotConfig = configRepository.getTimeSlotConfig().x(5);
                    ConfigMapper configMapper = new ConfigMapper(1);
                    // Six sources go to CombineFunction(7): the five above, plus the time slots
                    // mapped by PickupPointTimeSlotsMapper and given Resource.processing of a new
                    // PickupPointTimeSlotsData. No null checks come before this call.
                    result = is.e_2.b(loggedIn, user, premiumConfig, repositoryState,
                            new io.reactivex.internal.operators.flowable.w_2<>(timeSlotConfig, configMapper),
                            repository.observeTimeSlots().s(new PickupPointTimeSlotsMapper(model, 0))
                                    .n(Resource.processing(new PickupPointTimeSlotsData())), new CombineFunction(7))
                            .n(new Resource.Processing<>());
                } else {
                    // Any other type gets a Resource.Error with source THROWABLE and the message
                    // "Unknown destination type"; no repository is observed on this path.
                    result = is.e_2.k(new Resource.Error<>(ErrorSource.THROWABLE, "Unknown destination type"));
                }
                return result;
            }
        }
    }

    public OrderReviewFunction(final Object receiver, int variant) {
        this.variant = variant;
        this.receiver = receiver;
    }
}
