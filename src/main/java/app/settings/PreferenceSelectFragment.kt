/*
 * Shows the preference picker that follows signup: grouped preference chips in a 3-column grid, a
 * profile-visibility radio choice and a complete button. onViewCreated injects the use cases and
 * blocks back navigation. It then builds header and preference rows for groups A, E and B using
 * the user's gender, and sets up the grid and controls. Taps come back through onPrefClicked,
 * which enforces each group's maxCount and records choices in selectedItems. onSubmitClicked sends
 * the visibility and the selections through the two use cases, stores the selections in the
 * session and restarts MainActivity as a new task.
 */
package app.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.GridLayoutManager
import session.AppSession
import app.ui.binding.SignupCompleteBinding
import app.ui.fragment.BaseBindingFragment
import app.usecase.ChangeVisibleIndexUseCase
import app.usecase.HomeUseCase
import app.usecase.PreferenceUpdateRequest
import com.honey.yeobo.R
import javax.inject.Inject
import kr.co.weltalio.amasia.main.MainActivity
import kr.co.weltalio.amasia.model.preference.IPreference
import kr.co.weltalio.amasia.model.preference.Preference
import kr.co.weltalio.amasia.model.preference.PreferenceGroup
import kr.co.weltalio.amasia.util.AMLocale
import kr.co.weltalio.amasia.util.Gender

class PreferenceSelectFragment : BaseBindingFragment<SignupCompleteBinding>(), SettingsAdapter.PrefItemDelegate {

    override val bindingInflater: (LayoutInflater) -> SignupCompleteBinding = SignupCompleteBinding::inflate

    @Inject
    lateinit var postProfileVisibilityStatus: ChangeVisibleIndexUseCase

    @Inject
    lateinit var updatePreference: HomeUseCase

    private val preferenceAdapter by lazy {
        SettingsAdapter(this)
    }

    /**
     * Shared by onPrefClicked, for the per-group counts, and onSubmitClicked, for the request; it
     * keeps the order in which items were selected.
     */
    private val selectedItems = arrayListOf<PrefItem>()

    /**
     * Any gender other than MALE is treated as FEMALE.
     */
    private var genderProvider: () -> Gender = {
        if (AppSession.get().user.gender == Gender.MALE) Gender.MALE else Gender.FEMALE
    }

    /**
     * 1 while the all-countries option is checked, which is the default, and 2 for any other
     * option.
     */
    private var visibilityStatus = 1

    override fun onPrefClicked(item: PrefItem, position: Int) {
        val list = preferenceAdapter.currentList.toMutableList()
        // The group is resolved with the current gender, because getGroup takes the gender as
        // input.
        val group = item.pref.getGroup(genderProvider())

        val maxCount = group.maxCount
        // Counts only selections in this item's group; e.g. with maxCount 3 and three already
        // chosen, tapping a fourth shows the error and changes nothing, while tapping a chosen one
        // still deselects it.
        val currentCount = selectedItems.filter { it.pref.getGroup(genderProvider()) == group }.count()

        if (!item.isSelected && currentCount >= maxCount) {
            Toast.makeText(context, getString(R.string.preference_err, maxCount), Toast.LENGTH_SHORT).show()
            return
        }

        item.isSelected = !item.isSelected

        if (item.isSelected) {
            selectedItems.add(item)
        } else {
            selectedItems.remove(item)
        }
        // The mutated item is written back into a copy of the current list, so submitList receives
        // a new list.
        list[position] = item
        preferenceAdapter.submitList(list)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection runs before any listener that calls the use cases is attached.
        appComponent.inject(this)
        super.onViewCreated(view, savedInstanceState)

        // An enabled callback with an empty body consumes back presses, so the user can leave only
        // through the complete button.
        requireActivity().onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // back 기능 막음
            }
        })

        val viewItems = arrayListOf<SettingsItem>()

        // Each group adds one header followed by its gender-specific preferences, all unselected
        // at first, in the order A, E, B.
        PreferenceGroup.A.let {
            viewItems.add(HeaderItem(it.getUIName(requireContext())))
            viewItems.addAll(it.getPreferences(genderProvider()).map { pref -> PrefItem(pref, false) })
        }

        PreferenceGroup.E.let {
            viewItems.add(HeaderItem(it.getUIName(requireContext())))
            viewItems.addAll(it.getPreferences(genderProvider()).map { pref -> PrefItem(pref, false) })
        }

        PreferenceGroup.B.let {
            viewItems.add(HeaderItem(it.getUIName(requireContext())))
            viewItems.addAll(it.getPreferences(genderProvider()).map { pref -> PrefItem(pref, false) })
        }

        binding?.let {
            val recyclerView = it.recyclerView

            val layoutManager = GridLayoutManager(requireContext(), 3)
            // 헤더(뷰 타입 0)는 한 줄 전체 차지
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (recyclerView.adapter?.getItemViewType(position) == 0) 3 else 1
                }
            }
            recyclerView.layoutManager = layoutManager
            preferenceAdapter.submitList(viewItems)
            recyclerView.adapter = preferenceAdapter
            recyclerView.itemAnimator = null
        }

        binding?.let { binding ->
            binding.radioGroup.let { group ->
                binding.radioAllCountries.isChecked = true
                group.setOnCheckedChangeListener { _, checkedId ->
                    onGenderChecked(binding, checkedId)
                }
            }
        }

        binding?.let { binding ->
            binding.btnComplete.setOnClickListener {
                onSubmitClicked(it)
            }
        }

        binding?.let {
            // The visibility choice is shown only for accounts whose country maps to Korea, but
            // visibilityStatus is sent on submit in every case.
            it.profileVisibilityLayout.visibility = if (AMLocale.localeByCode(AppSession.get().user.country).isKorea()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    private fun onGenderChecked(binding: SignupCompleteBinding, checkedId: Int) {
        visibilityStatus = if (binding.radioAllCountries.id == checkedId) 1 else 2
    }

    private fun onSubmitClicked(view: View) {
        val requestVisibility = ChangeVisibleIndexUseCase.Request(visibilityStatus)
        postProfileVisibilityStatus(requestVisibility)

        val selected = selectedItems.map { it.pref }
        // The selected preferences are turned into strings by Preference.toStringArray to build
        // the update request.
        val request = PreferenceUpdateRequest(Preference.toStringArray(selected as MutableList<IPreference>))
        updatePreference(request)

        AppSession.get().profile.setPreferences(selected)

        val intent = Intent(activity, MainActivity::class.java)
        intent.putExtra("fromRegister", true)
        // Clearing the task removes the current activity stack before MainActivity starts, and the
        // fromRegister extra marks that the launch comes from this flow.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        activity?.finish()
    }
}
