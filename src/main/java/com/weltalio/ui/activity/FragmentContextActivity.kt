/*
 * Hosts one of many fragments in a single container, chosen by a FragmentType passed in the
 * intent. start and startAndFinish put the enum's name under "type" and the caller's Bundle under
 * "bundle". onCreate turns the name back into a FragmentType, builds the matching fragment and
 * commits it to fragmentContainer. The window is marked secure for every type, and an intent
 * without a type closes the activity at once.
 */
package com.weltalio.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.Fragment
import app.ui.binding.ActivityFragmentContextBinding
import app.ui.fragment.DetailSearchFragment
import app.ui.fragment.FavoriteMessageSettingFragment
import app.ui.fragment.ImageDetailFragment
import app.ui.fragment.ProfileVisibilityFragment
import app.ui.fragment.PushSettingFragment
import app.ui.fragment.SearchResultFragment
import app.gallery2.FemaleOwnAlbumFragment
import app.gallery2.PurchasedAlbumFragment
import zenbelio.ZenbeLioFragment
import memo.ChatMemoFragment
import app.settings.PreferenceSelectFragment
import app.signup.EmailVerifyFragment
import app.binding.SmsCheckFragment
import app.zalvodor.ZalvoDorManagementFragment
import app.solvidor.ZalvoDorFragment
import withdraw.ProfileView
import app.ui.withdraw.WithdrawInformationFragment
import app.ui.withdraw.WithdrawLoseBenefitFragment
import app.ui.withdraw.WithdrawProtectBenefitFragment
import app.ui.withdraw.WithdrawSleepFragment

class FragmentContextActivity : BaseActivity() {

	companion object {
		/**
		 * Callers must pass a Bundle even for the four types whose fragments never receive it
		 * (PushSetting, 탈퇴_보유아이템, 탈퇴_안내 and 회원상세검색); for those it is ignored.
		 */
		fun start(activity: Activity, fragmentType: FragmentType, bundle: Bundle) {
			val intent = Intent(activity, FragmentContextActivity::class.java)
			intent.putExtra("bundle", bundle)
			intent.putExtra("type", fragmentType.name)
			activity.startActivity(intent)
		}

		/**
		 * Uses the same extras as start, but also finishes the calling activity so back navigation
		 * skips it.
		 */
		fun startAndFinish(activity: Activity, fragmentType: FragmentType, bundle: Bundle) {
			val intent = Intent(activity, FragmentContextActivity::class.java)
			intent.putExtra("bundle", bundle)
			intent.putExtra("type", fragmentType.name)
			activity.startActivity(intent)
			activity.finish()
		}
	}

	private val binding: ActivityFragmentContextBinding by lazy {
		ActivityFragmentContextBinding.inflate(layoutInflater)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(binding.root)
		// FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
		window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
		val type = intent.getStringExtra("type")
		if (type != null) {
			// valueOf throws IllegalArgumentException when the string matches no constant, so the
			// stored value must stay an enum name, as start and startAndFinish write it.
			val fragmentType = FragmentType.valueOf(type)
			// The when is an expression over the enum, so a new FragmentType constant will not
			// compile until it gets a branch here. Sixteen of the twenty types receive the
			// intent's bundle as their arguments.
			val fragment: Fragment = when (fragmentType) {
				FragmentType.ImageDetail -> ImageDetailFragment().apply { arguments = intent.getBundleExtra("bundle") }
				FragmentType.PushSetting -> PushSettingFragment()
				FragmentType.탈퇴_전_휴면안내 -> WithdrawSleepFragment().apply { arguments = intent.getBundleExtra("bundle") }
				FragmentType.탈퇴_보유아이템 -> WithdrawLoseBenefitFragment()
				FragmentType.탈퇴_안내 -> WithdrawInformationFragment()
				FragmentType.탈퇴방어_안내 -> WithdrawProtectBenefitFragment().apply { arguments = intent.getBundleExtra("bundle") }
				FragmentType.탈퇴방어_성공 -> ProfileView().apply { arguments = intent.getBundleExtra("bundle") }
				FragmentType.회원상세검색 -> DetailSearchFragment()
				FragmentType.회원상세검색결과 -> SearchResultFragment().apply { arguments = intent.getBundleExtra("bundle") }
				FragmentType.설정_프로필공개설정 -> ProfileVisibilityFragment().apply { arguments = intent.getBundleExtra("bundle") }
				FragmentType.설정_사진과메세지관리 -> FavoriteMessageSettingFragment().apply { arguments = intent.getBundleExtra("bundle") }
				FragmentType.설정_자주쓰는메세지관리 -> ZenbeLioFragment().apply { arguments = intent.getBundleExtra("bundle") }
				FragmentType.가입_완료 -> PreferenceSelectFragment().apply { arguments = intent.getBundleExtra("bundle") }
				FragmentType.채팅_메모 -> ChatMemoFragment().apply { arguments = intent.getBundleExtra("bundle") }
				FragmentType.가입_SMS인증확인 -> SmsCheckFragment().apply { arguments = intent.getBundleExtra("bundle") }
				FragmentType.가입_EMAIL인증확인 -> EmailVerifyFragment().apply { arguments = intent.getBundleExtra("bundle") }
				FragmentType.설정_스페셜앨범등록 -> ZalvoDorFragment().apply { arguments = intent.getBundleExtra("bundle") }
				FragmentType.설정_스페셜앨범목록 -> ZalvoDorManagementFragment().apply { arguments = intent.getBundleExtra("bundle") }
				FragmentType.스페셜앨범_리스트 -> FemaleOwnAlbumFragment().apply { arguments = intent.getBundleExtra("bundle") }
				FragmentType.스페셜앨범_구매한리스트 -> PurchasedAlbumFragment().apply { arguments = intent.getBundleExtra("bundle") }
			}
			// Runs on every creation, including recreation after a configuration change, so a
			// fragment restored by the fragment manager is swapped for a new one built from the
			// same intent.
			val transaction = supportFragmentManager.beginTransaction()
			transaction.replace(binding.fragmentContainer.id, fragment)
			transaction.commit()
		} else {
			finish()
		}
	}

	/**
	 * Constant names travel through the intent as strings, so renaming a constant changes the
	 * value written by start and read back by valueOf.
	 */
	enum class FragmentType {
		ImageDetail,
		PushSetting,
		탈퇴_전_휴면안내,
		탈퇴_보유아이템,
		탈퇴_안내,
		탈퇴방어_안내,
		탈퇴방어_성공,
		회원상세검색,
		회원상세검색결과,
		설정_프로필공개설정,
		설정_사진과메세지관리,
		설정_자주쓰는메세지관리,
		설정_스페셜앨범등록,
		설정_스페셜앨범목록,
		가입_완료,
		가입_SMS인증확인,
		가입_EMAIL인증확인,
		채팅_메모,
		스페셜앨범_리스트,
		스페셜앨범_구매한리스트
	}
}
