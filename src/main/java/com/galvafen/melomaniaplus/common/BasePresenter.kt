package com.galvafen.melomaniaplus.common

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Holds the view only between register and unregister. Subscriptions added while registered are
 * disposed on unregister, and the presenter can be registered again afterwards.
 */
abstract class BasePresenter<V : BasePresenterView> {

    protected var view: V? = null
        private set

    private val subscriptions = CompositeDisposable()

    open fun register(view: V) {
        this.view = view
    }

    open fun unregister() {
        view = null
        // clear, not dispose, so later registrations can add subscriptions again.
        subscriptions.clear()
    }

    /**
     * A null subscription (no view to subscribe to) is ignored.
     */
    protected fun addToUnsubscribe(disposable: Disposable?) {
        disposable?.let { subscriptions.add(it) }
    }
}
