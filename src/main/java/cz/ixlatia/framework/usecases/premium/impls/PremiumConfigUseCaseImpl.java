package cz.ixlatia.framework.usecases.premium.impls;


import app.coroutine.context.ContextSource;
import cz.ixlatia.domain.repository.ConfigRepository;
import cz.ixlatia.framework.usecases.premium.PremiumConfigUseCase;

import io.reactivex.Flowable;

/**
 * Both methods read configRepository.getPremiumConfig() afresh on every call. Neither keeps what
 * it returns.
 */
public final class PremiumConfigUseCaseImpl implements PremiumConfigUseCase {

    public final ConfigRepository configRepository;

    public final ContextSource dispatchers;

    public PremiumConfigUseCaseImpl(ConfigRepository configRepository, ContextSource dispatchers) {
        this.configRepository = configRepository;
        this.dispatchers = dispatchers;
    }

    // Premium config as a flow, bound to the dispatcher context
    @Override
    public final PremiumConfigFlow invoke() {
        // A new PremiumConfigFlow is built on each call from a fresh conversion of the repository
        // subscription.
        return new PremiumConfigFlow(
                kotlinx.coroutines.flow.FlowKt.flowOn(
                        kotlinx.coroutines.rx2.RxConvertKt.asFlow(this.configRepository.getPremiumConfig()),
                        this.dispatchers.getContext()
                )
        );
    }

    // Wraps the premium config stream with PremiumConfigMapper
    @Override
    public final Flowable getPremiumConfig() {
        // Builds a new Flowable on every call; the mapping is the merged adapter's kind 2 (the
        // mapper's result unchanged).
        return this.configRepository.getPremiumConfig().toFlowable(io.reactivex.BackpressureStrategy.LATEST).map(
                module -> PremiumConfigMapper.INSTANCE.invoke(module)
        );
    }

}
