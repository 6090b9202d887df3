/*
 * Keeps a BehaviorSubject of LegalDocumentsState that starts as loading; each emission from the
 * documents source replaces the list and clears loading, and loads are requested at construction
 * and on refresh.
 */
package cz.ixlatia.app.vm.legal

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import app.legal.LegalDocumentsLoader
import app.legal.LegalDocumentsSource

class LegalDocumentsViewModel(
  legalDocumentsSource: LegalDocumentsSource,
  private val documentsLoader: LegalDocumentsLoader
) : ViewModel() {

  private val disposables = CompositeDisposable()

  val documentsState: BehaviorSubject<LegalDocumentsState> =
    BehaviorSubject.createDefault(LegalDocumentsState(isLoading = true))

  init {
    disposables.add(
      legalDocumentsSource.legalDocuments
        .doOnNext { currentState = currentState.copy(documents = it, isLoading = false) }
        .subscribe()
    )

    documentsLoader.loadDocuments()
  }

  /**
   * Has no backing field, so using it in init is valid; the subject's default value keeps the
   * non-null assertion from failing.
   */
  private var currentState: LegalDocumentsState
    get() = documentsState.value!!
    set(value) = documentsState.onNext(value)

  /** Loads the documents again (pull to refresh); the new list arrives through documentsState. */
  fun refreshDocuments() {
    documentsLoader.loadDocuments()
  }

  override fun onCleared() {
    disposables.clear()
  }
}
