/*
 * Wraps each data source call in a Resource and publishes it on its own shared flow, with one flow
 * per screen section and one per action result. The join, add and leave actions emit their outcome
 * first and, only on success, reload the landing page. Removing a child reloads just the children
 * section. A landing reload also pushes Processing into the four dependent section flows.
 */
package cz.ixlatia.baby_club.repo

import cz.ixlatia.baby_club.sources.BabyClubDataSource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.ChildRequest
import cz.ixlatia.framework.resultToResource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class BabyClubRepositoryImpl(private val source: BabyClubDataSource) {
    /**
     * A MutableSharedFlow built with defaults has no replay and no buffer. Emit therefore suspends
     * until every current collector takes the value, and a value emitted while nobody collects is
     * lost, so observers must subscribe before these methods run.
     */
    private val landingComponents = MutableSharedFlow<Resource<Any>>()
    @JvmField val landingComponentsFlow = landingComponents.asSharedFlow()
    private val deals = MutableSharedFlow<Resource<Any>>()
    @JvmField val dealsFlow = deals.asSharedFlow()
    private val childrenComponent = MutableSharedFlow<Resource<Any>>()
    @JvmField val childrenComponentFlow = childrenComponent.asSharedFlow()
    private val benefitsComponent = MutableSharedFlow<Resource<Any>>()
    @JvmField val benefitsComponentFlow = benefitsComponent.asSharedFlow()
    private val savingsComponent = MutableSharedFlow<Resource<Any>>()
    @JvmField val savingsComponentFlow = savingsComponent.asSharedFlow()
    private val joinResult = MutableSharedFlow<Resource<Any>>()
    @JvmField val joinResultFlow = joinResult.asSharedFlow()
    private val addResult = MutableSharedFlow<Resource<Any>>()
    @JvmField val addResultFlow = addResult.asSharedFlow()
    private val leaveResult = MutableSharedFlow<Resource<Any>>()
    @JvmField val leaveResultFlow = leaveResult.asSharedFlow()
    private val removeResult = MutableSharedFlow<Resource<Any>>()
    @JvmField val removeResultFlow = removeResult.asSharedFlow()



    suspend fun addBaby(child: ChildRequest){
        val result = resultToResource(source.addChild(child))
        addResult.emit(result)
        // The result is emitted before the reload starts, so collectors of addResultFlow see the
        // outcome before any landing page update arrives.
        if(result is Resource.Success) getLandingPageComponents()
    }

    suspend fun getBabyClubDeals(){
        deals.emit(resultToResource(source.getPremiumDeals()))
    }

    suspend fun getBenefitsComponent(){
        benefitsComponent.emit(resultToResource(source.getBenefits()))
    }

    suspend fun getChildrenComponent(){
        childrenComponent.emit(resultToResource(source.getChildren()))
    }

    suspend fun getLandingPageComponents(){
        // The Processing states pushed below stay until the matching get method for each section
        // is called, because nothing here fetches those sections.
        landingComponents.emit(resultToResource(source.getLandingPage()))
        // the landing page reloaded, so the dependent components go back to processing
        deals.emit(Resource.Processing())
        childrenComponent.emit(Resource.Processing())
        benefitsComponent.emit(Resource.Processing())
        savingsComponent.emit(Resource.Processing())
    }

    suspend fun getSavingsComponent(){
        savingsComponent.emit(resultToResource(source.getSavings()))
    }

    suspend fun joinBabyClub(children: List<ChildRequest>){
        val result = resultToResource(source.updateChildren(children))
        joinResult.emit(result)
        if(result is Resource.Success) getLandingPageComponents()
    }

    suspend fun leaveBabyClub(){
        val result= resultToResource(source.activate())
        leaveResult.emit(result)
        if(result is Resource.Success) getLandingPageComponents()
    }

    suspend fun removeBaby(childId: Long){
        val result= resultToResource(source.removeChild(childId))
        removeResult.emit(result)
        // Only the children section is refetched after a removal, so the landing page and the
        // other sections keep their last emitted state.
        if(result is Resource.Success) getChildrenComponent()
    }

}
