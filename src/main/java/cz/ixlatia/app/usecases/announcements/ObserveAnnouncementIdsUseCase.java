/*
 * Exposes the repository's flow of closed announcement id lists through the ObserveAnnouncementIds
 * contract, and moves the upstream collection onto the coroutine context taken from the
 * ContextSource.
 */
package cz.ixlatia.app.usecases.announcements;


import announcement.ObserveAnnouncementIds;

import app.coroutine.context.ContextSource;

import cz.ixlatia.app.repositories.ClosedAnnouncementsRepository;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public final class ObserveAnnouncementIdsUseCase implements ObserveAnnouncementIds {
    public final ClosedAnnouncementsRepository repository;
    public final ContextSource dispatchers;

    public ObserveAnnouncementIdsUseCase(ClosedAnnouncementsRepository closedAnnouncementsRepository, ContextSource contextSource) {
        this.repository = closedAnnouncementsRepository;
        this.dispatchers = contextSource;
    }

    @Override
    public final Flow<List<Long>> invoke() {
        // flowOn changes only where the repository flow runs upstream; collectors still receive
        // each List<Long> in their own context. The repository getter is called again on every
        // invoke.
        return kotlinx.coroutines.flow.FlowKt.flowOn(this.repository.getClosedAnnouncementIds(), this.dispatchers.getContext());
    }
}
