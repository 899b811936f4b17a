package app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.di.ChatEventListener
import com.weltalio.GlobalApplication
import com.weltalio.ui.activity.BaseActivity

/**
 * Base for the fragments that inflate a view binding: the subclass names the binding's inflate
 * function in bindingInflater. binding is null before onCreateView and after onDestroyView.
 * Progress and failures go to the hosting BaseActivity.
 */
abstract class BaseBindingFragment<B : ViewBinding> : Fragment() {

    protected abstract val bindingInflater: (LayoutInflater) -> B?

    var binding: B? = null
        private set

    /**
     * Set by appComponent.inject(this) before any ViewModel is requested.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val appComponent: ChatEventListener
        get() = (requireActivity().application as GlobalApplication).appComponent

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = bindingInflater(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    open fun handleFailure(throwable: Exception) {
        (activity as? BaseActivity)?.handleFailure(throwable)
    }

    fun showProgressDialog() {
        (activity as? BaseActivity)?.showProgressDialog()
    }

    fun hideProgressDialog() {
        (activity as? BaseActivity)?.hideProgressDialog()
    }
}
