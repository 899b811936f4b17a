package account.auth

import app.model.EntryPoint
import com.weltalio.ui.activity.BaseActivity

/** The item store's screen lifecycle as its view model follows it. */
interface ProfileView {
    fun onCreate(entryPoint: EntryPoint, activity: BaseActivity)
    fun onResume()
    fun onDestroy()
}
