/*
 * Pushes each navigation Resource into the view model's resultSubject, which feeds
 * navigationLiveData and replays its latest value to new subscribers.
 */
package cz.ixlatia.app.vm.topnavigation

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.navigation.TopNavigationStructure

class ResultPublisher(private val model: TopNavigationViewModel) : (Resource<TopNavigationStructure>) -> Unit {
    override fun invoke(resource: Resource<TopNavigationStructure>) {
        model.resultSubject.onNext(resource)
    }
}
