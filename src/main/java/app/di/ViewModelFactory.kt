package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import inject.ViewModelProvider2

class ViewModelFactory(private val creators: Map<Class<*>, ViewModelProvider2>) : ViewModelProvider.Factory {

    /**
     * An exact class match wins. Otherwise the first registered subclass of modelClass is used,
     * and map order picks among several.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      var creator: ViewModelProvider2? = creators[modelClass]
      if (creator == null) {
        for ((key, value) in creators.entries) {
          if (modelClass.isAssignableFrom(key)) {
            creator = value
            break
          }
        }
        requireNotNull(creator) { "Unknown ViewModel class $modelClass" }
      }
      // Provider failures surface as RuntimeException.
      try {
        return creator!!.get() as T
      } catch (e: Exception) {
        throw RuntimeException(e)
      }
    }
  }
