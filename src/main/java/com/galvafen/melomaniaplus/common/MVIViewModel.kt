package com.galvafen.melomaniaplus.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Base class of an MVI ViewModel. Guarantees that event handling is performed inside
 * the view model's coroutine scope, and defers most decisions on the backing state
 * of the view model to the implementing class.
 *
 * @param State State emitted by the view model
 * @param Event UI events triggering view model interactions
 * @param Effect One-time UI effects triggered by the view model
 */
abstract class MVIViewModel<State, Event, Effect> : ViewModel() {

    /**
     * With no replay or buffer, emit suspends until the collector takes the event, and events
     * emitted with no collector are dropped.
     */
    private val _events = MutableSharedFlow<Event>()
    private val events = _events.asSharedFlow()

    /**
     * An effect posted while no UI is collecting is lost, not queued.
     */
    private val _effects = MutableSharedFlow<Effect>()
    val effects = _effects.asSharedFlow()

    init {
        // Collection starts once per instance and runs until viewModelScope is cancelled.
        collectEvents()
    }

    /**
     * Sinks [events] associated with any child classes into the instance of [MVIViewModel]'s
     * overridden [handleEvent] function.
     */
    private fun collectEvents() {
        viewModelScope.launch {
            events.collect {
                // handleEvent is not suspending, so events are handled one at a time in arrival
                // order.
                handleEvent(it)
            }
        }
    }

    /**
     * ViewModel's representation of a reactive stream of data to the UI, and is kept to
     * the latest available value at any given point in time.
     */
    abstract val state: StateFlow<State>

    /**
     * Handles client interactions defined by the child UI.
     * Any operations conducted by this child stream will occur within
     * the [viewModelScope] of the [MVIViewModel].
     */
    protected abstract fun handleEvent(event: Event)

    /**
     * Functionality for delegating event handling to the [MVIViewModel]'s scope.
     */
    fun postEvent(event: Event) {
        // Each call launches its own coroutine, so postEvent never blocks the caller.
        viewModelScope.launch {
            _events.emit(event)
        }
    }

    /**
     * Functionality for delegating triggered effects of the UI to instances of the ViewModel.
     */
    fun postEffect(effect: Effect) {
        viewModelScope.launch {
            _effects.emit(effect)
        }
    }
}
