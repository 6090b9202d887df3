/*
 * Loads the onboarding tutorial pages for the UI and tells whether guest login is enabled.
 * Repository results arrive as Resource values, each page is mapped to an OnboardingTutorialItem
 * and the result is pushed into a BehaviorSubject. That subject backs the pages LiveData and
 * answers tracking-id lookups. A fetch starts when the pages stream gets a subscriber, and it runs
 * on the provided context inside viewModelScope.
 */
package cz.ixlatia.app.vm.tutorial

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.flowOn
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.distinctUntilChanged
import cz.ixlatia.app.ui.tutorial.OnboardingTutorialItem
import cz.ixlatia.app.usecases.language.LanguageRepositoryHolder
import cz.ixlatia.common.toLiveData
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.tutorial.OnboardingTutorialPage
import cz.ixlatia.domain.repository.ConfigRepository
import cz.ixlatia.framework.base.BaseViewModel
import cz.ixlatia.framework.repositories.TutorialRepository

import app.coroutine.context.ContextSource

import io.reactivex.Observable

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asFlow

class OnboardingTutorialViewModel(
    private val contentRepository: TutorialRepository,
    configRepository: ConfigRepository,
    languageRepositoryHolder: LanguageRepositoryHolder,
    private val dispatcherProvider: ContextSource
) : BaseViewModel() {

    init {
        languageRepositoryHolder.repository.dismissEnglishLanguageInfo()
    }

    /**
     * Keeps only the latest mapped resource, so getTrackingIdAt reads what the screen last
     * received.
     */
    private val pagesSubject = io.reactivex.subjects.BehaviorSubject.create<Resource<List<OnboardingTutorialItem>>>()

    // Pages are fetched each time the subject gets a new subscriber
    val pages = io.reactivex.internal.operators.observable.ObservableDoOnLifecycle(pagesSubject, { fetchPages() }, io.reactivex.internal.functions.Functions.EMPTY_ACTION).toLiveData()

    /**
     * A null auth config counts as guest login disabled, and distinctUntilChanged stops a repeated
     * flag from reaching observers.
     */
    val guestLoginEnabled = cz.ixlatia.common.fromPublisher(configRepository.authConfig.map {
        it?.guestLoginEnabled ?: false
    }.toFlowable(io.reactivex.BackpressureStrategy.LATEST)).distinctUntilChanged()

    private fun fetchPages() {
        val tutorials = contentRepository.getOnboardingTutorials().asFlow()
                .catch {
                    // An exception in the repository stream becomes a final Error item carrying
                    // its message, instead of ending the collection with a crash.
                    emit(Resource.Error(ErrorSource.THROWABLE, it.localizedMessage))
                }
        val updates = tutorials.onEach {
            // Data is mapped for every variant, so Processing and Error can still carry pages that
            // are already known; a null list stays null.
            val data = it.data?.map { toUiModel(it) }
            pagesSubject.onNext(
                    when (it) {
                        is Resource.Success -> {
                            Resource.Success(data)
                        }
                        is Resource.Processing -> {
                            Resource.Processing(data)
                        }
                        is Resource.Error -> {
                            Resource.Error(it.source, it.message, data, it.type)
                        }
                    }
            )
        }
        // Each call starts a new collection, which is cancelled when the view model is cleared, so
        // a second subscriber means a second fetch writing to the same subject.
        updates.flowOn(dispatcherProvider.getContext()).launchIn(this.viewModelScope)
    }

    private fun toUiModel(page: OnboardingTutorialPage): OnboardingTutorialItem {
        return OnboardingTutorialItem(
                title = page.title,
                description = page.description,
                backgroundImageUrl = page.backgroundImageUrl,
                trackingId = page.trackingId
        )
    }

    fun getTrackingIdAt(index: Int): String? {
        // Returns null before the first result or when it has no data; an index outside the list
        // throws from List.get.
        return pagesSubject.value?.data?.get(index)?.trackingId
    }
}
