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
import io.reactivex.Flowable;

/**
 * Variant 0 expects a CustomEventDaoImpl receiver. Any other variant expects an
 * OrderReviewViewModel receiver and a DestinationListItem argument; otherwise a ClassCastException
 * follows.
 */
public final class OrderReviewFunction implements kotlin.jvm.functions.Function1 {
    public final int variant;

    public final Object receiver;

    @Override
    public final Object invoke(final Object p1) {
        switch (variant) {
            case 0: {
                // p1 must be the continuation. The call goes to
                // DataSource.DataSourceDefaults.fetch with this dao.
                return DataSource.DataSourceDefaults.fetch(((CustomEventDaoImpl) receiver), ((kotlin.coroutines.Continuation) p1));
            }
            default: {
                OrderReviewViewModel model = (OrderReviewViewModel) receiver;
                DestinationListItem destination = (DestinationListItem) p1;
                Destination.Type type = destination.getType();
                Destination.Type courierType = Destination.Type.COURIER;
                OrderReviewRepository repository = model.orderReviewRepository;
                ConfigRepository configRepository = model.configRepository;
                UserRepository2 userRepository = model.userRepository;
                io.reactivex.Flowable result;
                // Courier destinations combine eight sources and pickup points six. Any other
                // type, null included, falls through to the error branch.
                if (type == courierType) {
                    io.reactivex.Flowable<Boolean> loggedIn = userRepository.observeLoggedIn();
                    io.reactivex.Flowable user = userRepository.observeUser().s(new UserStateMapper(userRepository, 0));
                    io.reactivex.Flowable premiumConfig = configRepository.getPremiumConfig().toFlowable(io.reactivex.BackpressureStrategy.LATEST);
                    io.reactivex.Flowable repositoryState = repository.stateFlowable;
                    io.reactivex.Flowable timeSlotConfig = configRepository.getTimeSlotConfig().toFlowable(io.reactivex.BackpressureStrategy.LATEST);
                    TimeSlotConfigMapper timeSlotConfigMapper = new TimeSlotConfigMapper(1);
                    io.reactivex.Flowable mappedTimeSlotConfig =
                            timeSlotConfig.map(timeSlotConfigMapper);
                    io.reactivex.Flowable reviewState = model.stateSource.observe();
                    Flowable timeSlots = repository.observeTimeSlots();
                    // observeTimeSlots() is called twice. One copy is mapped by
                    // CourierTimeSlotsMapper with Resource.processing(null) passed to n(); the
                    // other goes through ResourceErrorMapper.
                    io.reactivex.Flowable timeSlotsResource =
                            timeSlots.distinctUntilChanged()
                                    .s(new CourierTimeSlotsMapper(model, 1)).n(Resource.processing(null));
                    Flowable otherTimeSlots = repository.observeTimeSlots();
                    io.reactivex.Flowable wrappedTimeSlots =
                            otherTimeSlots.distinctUntilChanged();
                    ResourceErrorMapper errorMapper = new ResourceErrorMapper(2);
                    io.reactivex.Flowable mappedTimeSlots =
                            wrappedTimeSlots.map(errorMapper);
                    androidx.compose.ui.graphics.colorspace.o_2 combiner = new androidx.compose.ui.graphics.colorspace.o_2(model);
                    // The message numbers follow argument positions in the g() call below:
                    // loggedIn 1, user 2, repositoryState 4, reviewState 6. The other four
                    // arguments are not checked here.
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
                    // Reordering these arguments makes the position numbers in the null-check
                    // messages above wrong.
                    io.reactivex.Flowable combined = io.reactivex.Flowable.combineLatest(io.reactivex.internal.functions.Functions.toFunction(combiner), loggedIn, user, premiumConfig, repositoryState,
                            mappedTimeSlotConfig, reviewState, timeSlotsResource, mappedTimeSlots);
                    androidx.compose.ui.graphics.colorspace.e_2 errorConsumer = new androidx.compose.ui.graphics.colorspace.e_2(1);
                    io.reactivex.functions.Consumer<Object> emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
                    io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
                    result = new io.reactivex.internal.operators.flowable.FlowableDoOnEach<>(combined, emptyConsumer, errorConsumer, emptyAction, io.reactivex.internal.functions.Functions.EMPTY_ACTION)
                            .n(new Resource.Processing<>());
                } else if (destination.getType() == Destination.Type.IXLATIA_POINT) {
                    io.reactivex.Flowable<Boolean> loggedIn = userRepository.observeLoggedIn();
                    io.reactivex.Flowable user = userRepository.observeUser().s(new UserStateMapper(userRepository, 0));
                    io.reactivex.Flowable premiumConfig = configRepository.getPremiumConfig().toFlowable(io.reactivex.BackpressureStrategy.LATEST);
                    io.reactivex.Flowable repositoryState = repository.stateFlowable;
                    io.reactivex.Flowable timeSlotConfig = configRepository.getTimeSlotConfig().toFlowable(io.reactivex.BackpressureStrategy.LATEST);
                    ConfigMapper configMapper = new ConfigMapper(1);
                    // Unlike the courier branch, reviewState is not included. The time-slot
                    // placeholder is Resource.processing with an empty PickupPointTimeSlotsData
                    // rather than null.
                    result = io.reactivex.Flowable.combineLatest(loggedIn, user, premiumConfig, repositoryState,
                            timeSlotConfig.map(configMapper),
                            repository.observeTimeSlots().s(new PickupPointTimeSlotsMapper(model, 0))
                                    .n(Resource.processing(new PickupPointTimeSlotsData())), new CombineFunction(7))
                            .n(new Resource.Processing<>());
                } else {
                    // Any other type gets a Resource.Error with ErrorSource.THROWABLE instead of a
                    // combined stream.
                    result = io.reactivex.Flowable.just(new Resource.Error<>(ErrorSource.THROWABLE, "Unknown destination type"));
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
