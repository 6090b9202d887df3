/*
 * Keeps the baby club registration form in a MutableStateFlow that the setters and the use case
 * flow collectors update. On submit it either joins the club or adds a child. Both collectors are
 * launched in init and live as long as viewModelScope. The form is also exposed as LiveData, which
 * AddBabyContinuation reads when it builds the add-child request.
 */
package cz.ixlatia.baby_club.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import cz.ixlatia.baby_club.useCases.BabyClubConfigUseCase
import cz.ixlatia.common.toLiveData
import cz.ixlatia.domain.model.ChildSex
import cz.ixlatia.domain.model.ChildType
import cz.ixlatia.domain.model.config.Module
import io.reactivex.Observable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import registration.RegistrationScreenState
import registration.RegistrationUiState

class RegistrationViewModel(
    val registrationUseCases: BabyClubConfigUseCase,
) :
    ViewModel() {
    init {
        viewModelScope.launch {
            // Each use case flow is collected through a pair of collectors, and each collector in
            // the pair is handed this view model.
            registrationUseCases.stateFlow.collect(
                RegistrationFlowCollector<Any?>(
                    FormStateCollector<RegistrationUiState>(this@RegistrationViewModel),
                    this@RegistrationViewModel
                )
            )
        }
        viewModelScope.launch {
            registrationUseCases.eventFlow.collect(
                AddingChildFlowCollector<Any?>(
                    FormStatusCollector<RegistrationUiState>(this@RegistrationViewModel),
                    this@RegistrationViewModel
                )
            )
        }
    }

    /**
     * The cast is unchecked, so the element type is not verified when it runs.
     */
    @Suppress("UNCHECKED_CAST")
    val babyClubModule = (registrationUseCases.config as Observable<Module.BabyClubModule>).toLiveData()
    /**
     * The form starts with a born child of female sex.
     */
    val formState = MutableStateFlow(
        RegistrationUiState(
            screenData = RegistrationScreenState(
                childType = ChildType.TYPE_BORN,
                childSex = ChildSex.SEX_FEMALE
            )
        )
    )

    val formStateLiveData = formState.asLiveData()

    /** The form state as the result collectors write it. */
    @JvmField val state = formState

    /** Joins the club with the form's child, or ([addChild]) adds the child to a member's children. */
    fun register(addChild: Boolean = false) {
        viewModelScope.launch {
            // The add path runs in the launched coroutine, and either path is cancelled together
            // with viewModelScope.
            if (addChild) AddBabyContinuation(this@RegistrationViewModel)(this) else joinBabyClub()
        }
    }

    fun setChildSex(childSex: ChildSex) {
        formState.update { currentState ->
            currentState.copy(
                screenData = currentState.screenData.copy(
                    childSex = childSex
                )
            )
        }
    }

    fun setChildType(childType: ChildType) {
        // Changing the type also clears the name, so a name entered under one type does not carry
        // over to another.
        formState.update { currentState ->
            currentState.copy(
                screenData = currentState.screenData.copy(
                    childType = childType,
                    name = null
                )
            )
        }
    }
}
