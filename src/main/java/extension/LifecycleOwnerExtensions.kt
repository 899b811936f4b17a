package extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Observes the LiveData for as long as this owner lives. */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, body: (T) -> Unit) =
    liveData.observe(this, Observer { body(it) })

/** Observes a view model's failures for as long as this owner lives. */
fun LifecycleOwner.failure(liveData: LiveData<Exception>, body: (Exception) -> Unit) =
    liveData.observe(this, Observer { body(it) })

fun LifecycleOwner.observeFailure(liveData: LiveData<Exception>, body: (Exception) -> Unit) =
    liveData.observe(this, Observer { body(it) })
