package app.log

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Observes a view model's LiveData for as long as owner is alive: observe hands each value on as
 * it comes (null included), failure hands on each failure that is not null.
 */
object LiveDataObserver {

    fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, observer: (T?) -> Unit) {
        liveData.observe(owner) { observer(it) }
    }

    fun <T : Exception> failure(owner: LifecycleOwner, liveData: LiveData<T>, handler: (T) -> Unit) {
        liveData.observe(owner) { it?.let(handler) }
    }
}
