/*
 * Shows a settings screen with three entries: one opens FirstGreetingActivity, one opens
 * FragmentContextActivity with the FragmentType 설정_자주쓰는메세지관리, and one opens it with 설정_스페셜앨범목록.
 * The third entry is shown only when the stored user data marks the user as a celebrity. The
 * header's back button finishes the hosting activity rather than leaving just this fragment.
 */
package app.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import app.ui.binding.SetFavoriteMessageBinding
import app.pref.UserPrefs
import util.onClick
import com.honey.yeobo.R
import com.weltalio.ui.activity.FirstGreetingActivity
import com.weltalio.ui.activity.FragmentContextActivity
import javax.inject.Inject

class FavoriteMessageSettingFragment : BaseBindingFragment<SetFavoriteMessageBinding>() {

    override val bindingInflater: (LayoutInflater) -> SetFavoriteMessageBinding
        get() = SetFavoriteMessageBinding::inflate

    @Inject
    lateinit var userPref: UserPrefs

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Injection runs first because userPref is a lateinit field read further down, and reading
        // it before injection would throw.
        appComponent.inject(this)
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            with(header) {
                setTitle(getString(R.string.setting_favorite_manage))
                setBackButton { requireActivity().finish() }
            }

            goToGreeting.onClick {
                startActivity(Intent(activity, FirstGreetingActivity::class.java))
            }

            goToFavoriteMessage.onClick {
                FragmentContextActivity.start(
                    requireActivity(),
                    FragmentContextActivity.FragmentType.설정_자주쓰는메세지관리,
                    Bundle()
                )
            }

            goToSpecialAlbum.apply {
                // The entry is hidden when myData is null or the flag is null, since only an exact
                // true makes it visible.
                isVisible = userPref.myData?.isCelebrity == true
                onClick {
                    FragmentContextActivity.start(
                        requireActivity(),
                        FragmentContextActivity.FragmentType.설정_스페셜앨범목록,
                        Bundle()
                    )
                }
            }
        }
    }
}
