/*
 * Fills the profile header of the user's own info screen with texts, gender icon, age, avatar,
 * background image and location, and wires eight click lambdas to the adapter listener. bind casts
 * the item and calls bindProfile, which stores MyData in a field the lambdas read at tap time. The
 * background and location sections each run inside runCatching, so a failure in one of them does
 * not stop the rest of the binding.
 */
package app.myinfo.viewholder

import android.view.View
import app.adapter.MyInfoAdapter
import app.ui.binding.MyInfoProfileBinding
import com.bumptech.glide.Glide
import com.honey.yeobo.R
import com.weltalio.model.MyData
import com.weltalio.model.myinfo.MyInfoProfile
import kr.co.weltalio.amasia.util.AMLocale
import kr.co.weltalio.amasia.util.Gender
import base.BaseViewHolder

class ProfileViewHolder(
    private val binding: MyInfoProfileBinding,
    private val delegate: MyInfoAdapter.MyInfoListener
): BaseViewHolder(binding.root) {
    override fun onViewAttached() {
        TODO("Not yet implemented")
    }

    override fun onViewDetached() {
        TODO("Not yet implemented")
    }

    override fun onViewRecycled() {
        TODO("Not yet implemented")
    }

    override fun bind(item: Any, position: Int) {
        bindProfile(item as MyInfoProfile, position)
    }

    /**
     * Assigned only when the bound item has non-null myData. On null, the earlier value and the
     * earlier views stay in place.
     */
    private lateinit var myData: MyData

    /**
     * Match each lambda by its body, not its name. For example, onNicknameClick is attached to
     * profileImageView and reports onAgeClicked.
     */
    private val onNicknameClick: (View) -> Unit = {
        delegate.onAgeClicked(myData)
    }

    private val onAgeClick: (View) -> Unit = {
        delegate.onStatusClicked(myData)
    }

    private val onAvatarClick: (View) -> Unit = {
        delegate.onAvatarClicked(myData)
    }

    private val onSettingsClick: (View) -> Unit = {
        delegate.onNicknameClicked(myData)
    }

    private val onBackgroundClick: (View) -> Unit = {
        delegate.onBackgroundClicked(myData)
    }

    private val onBackgroundFallbackClick: (View) -> Unit = {
        delegate.onLocationRowClicked(myData)
    }

    private val onStatusClick: (View) -> Unit = {
        delegate.onIntroduceClicked(myData)
    }

    private val onLocationRowClick: (View) -> Unit = {
        delegate.onLocationRowClicked(myData)
    }

    fun bindProfile(data: MyInfoProfile, position: Int) {
        myData = data.myData ?: return

        binding.introduceTextView.text = myData.statusMessage
        binding.nicknameTextView.text = myData.nickname
        binding.idTextView.text = myData.id

        // Gender
        binding.genderImageView.setImageResource(
            if (myData.gender == Gender.MALE) R.drawable.icon_main_male else R.drawable.icon_main_female
        )
        binding.ageTextView.text = context.getString(R.string.age_d, myData.age)
        binding.profileImageView.showProfile(myData.profileImgUrl, myData.grade, myData.gender)
        binding.profileImageView.setOnClickListener(onNicknameClick)

        // Background
        runCatching {
            // Glide's into returns a non-null target, so firstNotNullOf stops at the first element
            // and only the first URL is loaded. An empty collection throws NoSuchElementException,
            // which lands in onFailure.
            myData.backgroundImgUrl.firstNotNullOf { url ->
                Glide.with(binding.backgroundImageView.context)
                    .asDrawable()
                    .load(url)
                    .into(binding.backgroundImageView)
            }

            // Reached only after a URL went to Glide. The fallback branch instead attaches a
            // lambda that reports onLocationRowClicked.
            binding.backgroundImageView.setOnClickListener(onBackgroundClick)
        }.onFailure {
            // Fallback
            Glide.with(binding.backgroundImageView.context)
                .asDrawable()
                .load("")
                .into(binding.backgroundImageView)

            binding.backgroundImageView.setOnClickListener(onBackgroundFallbackClick)
        }
        binding.editIntroduceButton.setOnClickListener(onStatusClick)

        // Through these lambdas, editBackgroundButton reports onLocationRowClicked,
        // profileImageEditButton onStatusClicked, editLocationButton onAvatarClicked and
        // styleButton onNicknameClicked.
        binding.editBackgroundButton.setOnClickListener(onLocationRowClick)
        binding.profileImageEditButton.setOnClickListener(onAgeClick)
        binding.editLocationButton.setOnClickListener(onAvatarClick)
        binding.styleButton.setOnClickListener(onSettingsClick)

        // Country code
        runCatching {
            // There is no onFailure here, so if the lookup throws, the location text, icon and
            // edit controls keep whatever an earlier bind set.
            AMLocale.localeByCode(myData.country)
        }.onSuccess { location ->
            if (location.isKorea()) {
                binding.locationTextView.text = myData.location
                binding.locationImageView.setImageResource(R.drawable.icon_main_location)
                binding.editLocationButton.visibility = View.VISIBLE
                binding.root.findViewById<View>(R.id.editLocationLabel).visibility = View.VISIBLE
            }
            else {
                binding.locationTextView.text = location.getCountryName()
                Glide.with(context)
                    .asDrawable()
                    .load(location.getFlagURL())
                    .centerCrop()
                    .into(binding.locationImageView)

                binding.editLocationButton.visibility = View.GONE
                binding.root.findViewById<View>(R.id.editLocationLabel).visibility = View.GONE
            }
        }
    }

    interface ProfileListener {
        fun onNicknameClicked(myData: MyData)
        fun onIntroduceClicked(myData: MyData)
        fun onLocationRowClicked(myData: MyData)
        fun onAvatarClicked(myData: MyData)
        fun onAgeClicked(myData: MyData)
        fun onStatusClicked(myData: MyData)
        fun onBackgroundClicked(myData: MyData)
    }
}
