/*
 * Gives view models one shared failure stream: handleFailure posts an Exception, which observers
 * of failure then receive.
 */
package account.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel() {
    private val _failure = MutableLiveData<Exception>()
    val failure: LiveData<Exception> get() = _failure

    fun handleFailure(failure: Exception) {
        _failure.postValue(failure)
    }
}
