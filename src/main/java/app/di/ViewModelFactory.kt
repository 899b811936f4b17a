package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * Creates ViewModels from a map of class to javax.inject Provider. An exact key match is tried
 * first, then the first key that is the requested class or a subclass of it.
 */
class ViewModelFactory(private val creators: Map<Class<*>, Provider<out ViewModel>>) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      var creator: Provider<out ViewModel>? = creators[modelClass]
      if (creator == null) {
        for ((key, value) in creators.entries) {
          // Example: asking for a base class picks the first registered subclass, in the map's
          // iteration order.
          if (modelClass.isAssignableFrom(key)) {
            creator = value
            break
          }
        }
        // With no match, this throws IllegalArgumentException naming the class.
        requireNotNull(creator) { "Unknown ViewModel class $modelClass" }
      }
      try {
        // Each call asks the Provider for an instance; any Exception it throws is rethrown wrapped
        // in RuntimeException.
        return creator!!.get() as T
      } catch (e: Exception) {
        throw RuntimeException(e)
      }
    }
  }
