/*
 * Renders the home screen as a stack of sections, with each RenewHome item picking its layout
 * through its sectionType. getItemViewType turns that type into its enum ordinal, and
 * onCreateViewHolder maps the ordinal to a binding and holder. Binding and detaching are delegated
 * to the BaseViewHolder's bind and onDetach. The one HomeListener given at construction is handed
 * to every section holder except the placeholder, so taps from those sections reach the same host.
 * The diff callback never matches items, so each submitted list is treated as fully replaced.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewHolder
import app.ui.binding.BannerItemBinding
import app.ui.binding.BannerType02Binding
import app.ui.binding.CategoryType01ItemBinding
import app.ui.binding.CommonUnknownBinding
import app.ui.binding.ItemProfileBaseHorizontalBinding
import app.ui.binding.ItemProfileBaseNumberBinding
import app.ui.binding.ItemProfileBaseQuickBinding
import app.ui.binding.ItemProfileBoostingBinding
import app.ui.binding.ProfileBaseBinding
import com.weltalio.model.home.RenewHome
import app.home.holders.ChatListViewHolder as HomeChatViewHolder
import app.home.holders.VoiceMessageViewHolder
import app.home2.BannerViewHolder
import app.home2.CategoryViewHolder
import app.home2.CircleHorizontalHolder
import app.home2.CircleVerticalHolder
import app.home2.GreetingViewHolder
import app.home2.LargeProfileViewHolder
import app.home2.LargeVerticalSectionHolder
import app.home2.MediumHorizontalSectionHolder
import app.home2.MediumVerticalSectionHolder
import app.home2.NoticeViewHolder
import app.home2.ProfileBoostingViewHolder
import app.home2.ProfileModuleViewHolder
import app.home2.QuickMessageViewHolder
import app.home2.SmallHorizontalHolder
import app.home2.SmallVerticalHolder
import app.home2.StatusViewHolder
import app.home2.VoiceSectionHolder
import app.model.SectionType
import chat.viewholder.PlaceholderViewHolder

class HomeSectionAdapter(
    private val listener: HomeListener,
) : ListAdapter<RenewHome, RecyclerView.ViewHolder>(HomeDiffCallback()) {
// region - OVERRIDE
    override fun getItemViewType(position: Int): Int {
        // The ordinal is the view type, and both this method and onCreateViewHolder compare
        // ordinals at runtime, so the mapping holds whatever order the SectionType constants have.
        return getItem(position).sectionType.ordinal
    }

// endregion - OVERRIDE

// region onCreateViewHolder - Section별 UI 구성[SectionViewHolder]
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder: BaseViewHolder =
            when (viewType) {
                SectionType.NOTICE.ordinal -> { 

                    // The notice section reuses the banner item binding with its own holder.
                    val binding = BannerItemBinding.inflate(inflater, parent, false)
                    NoticeViewHolder(binding, listener)
                }

// 배너
                SectionType.BANNER.ordinal -> {
                    val binding = BannerType02Binding.inflate(inflater, parent, false)
                    BannerViewHolder(binding, listener)
                }

// 카테고리
                SectionType.CATEGORY.ordinal -> {
                    val binding = CategoryType01ItemBinding.inflate(inflater, parent, false)
                    CategoryViewHolder(binding, listener)
                }

// 프로필영역 [크게 / 세로]
                SectionType.PROFILE_LARGE_VERTICAL.ordinal -> {
                    val binding = ProfileBaseBinding.inflate(inflater, parent, false)
                    LargeVerticalSectionHolder(binding, listener)
                }

                SectionType.PROFILE_MEDIUM_VERTICAL.ordinal -> {
                    val binding = ProfileBaseBinding.inflate(inflater, parent, false)
                    MediumVerticalSectionHolder(binding, listener)
                }

                SectionType.PROFILE_SMALL_VERTICAL.ordinal -> {
                    val binding = ProfileBaseBinding.inflate(inflater, parent, false)
                    SmallVerticalHolder(binding, listener)
                }

// 프로필영역 [크게 / 가로]
                SectionType.PROFILE_LARGE_HORIZONTAL.ordinal -> {
                    val binding = ItemProfileBaseHorizontalBinding.inflate(inflater, parent, false)
                    LargeProfileViewHolder(binding, listener)
                }

                SectionType.PROFILE_SMALL_HORIZONTAL.ordinal -> {
                    val binding = ItemProfileBaseHorizontalBinding.inflate(inflater, parent, false)
                    SmallHorizontalHolder(binding, listener)
                }

                SectionType.PROFILE_MEDIUM_HORIZONTAL.ordinal -> {
                    val binding = ItemProfileBaseHorizontalBinding.inflate(inflater, parent, false)
                    MediumHorizontalSectionHolder(binding, listener)
                }

// 프로필영역 [원형 / 가로][세로]
                SectionType.PROFILE_CIRCLE_VERTICAL.ordinal -> {
                    val binding = ProfileBaseBinding.inflate(inflater, parent, false)
                    CircleVerticalHolder(binding, listener)
                }

                SectionType.PROFILE_CIRCLE_HORIZONTAL.ordinal -> {
                    val binding = ItemProfileBaseHorizontalBinding.inflate(inflater, parent, false)
                    CircleHorizontalHolder(binding, listener)
                }

// 프로필영역 [상태 메세지]
                SectionType.PROFILE_STATUS.ordinal -> {
                    val binding = ProfileBaseBinding.inflate(inflater, parent, false)
                    StatusViewHolder(binding, listener)
                }

// 프로필영역 [음성 메세지]
                SectionType.PROFILE_VOICE.ordinal -> {
                    val binding = ProfileBaseBinding.inflate(inflater, parent, false)
                    VoiceSectionHolder(binding, listener)
                }

// 프로필영역 [인삿말]
                SectionType.PROFILE_GREETING.ordinal -> {
                    val binding = ItemProfileBaseHorizontalBinding.inflate(inflater, parent, false)
                    GreetingViewHolder(binding, listener)
                }

// 프로필영역 [번호]
                SectionType.PROFILE_NUMBER.ordinal -> {
                    val binding = ItemProfileBaseNumberBinding.inflate(inflater, parent, false)
                    ProfileModuleViewHolder(binding, listener)
                }

// 프로필영역 [빠른 메세지]
                SectionType.PROFILE_QUICK_MESSAGE.ordinal -> {
                    val binding = ItemProfileBaseQuickBinding.inflate(inflater, parent, false)
                    QuickMessageViewHolder(binding, listener)
                }

// 프로필영역 [부스팅]
                SectionType.PROFILE_BOOSTING.ordinal -> {
                    val binding = ItemProfileBoostingBinding.inflate(inflater, parent, false)
                    ProfileBoostingViewHolder(binding, listener)
                }

// Section Unknown
                else -> {
                    val binding = CommonUnknownBinding.inflate(inflater, parent, false)
                    PlaceholderViewHolder(binding)
                }
            }

        return holder
    }

// endregion onCreateViewHolder - Section별 UI 구성

// region onBindViewHolder - 바인딩 처리
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // The cast holds because onCreateViewHolder only ever returns BaseViewHolder instances.
        bindItem(holder as BaseViewHolder, position)
    }

// endregion onBindViewHolder - 바인딩 처리

// region onViewDetachedFromWindow - ViewHolder해제 처리 - Callback
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        // Called when a holder's view leaves the window. RecyclerView may reattach a detached view
        // from its cache without a new bind, so onDetach must leave the holder able to show its
        // current item again.
        unbindItem(holder as BaseViewHolder)
    }

// endregion onViewDetachedFromWindow - ViewHolder해제 처리 - Callback

// region - 사용자 정의 메서드
    fun bindItem(
        holder: BaseViewHolder,
        position: Int,
    ) {
        // Passes the whole section item and its position, and the holder reads whatever section
        // data it needs.
        val item = getItem(position)
        holder.bind(item, position)
    }

    fun unbindItem(holder: BaseViewHolder) {
// Life Cycle 별 부가동작 Callback
        holder.onDetach()
    }
// endregion - 사용자 정의 메서드


// region - CALLBACK

// DiffUtil Callback
    private class HomeDiffCallback : DiffUtil.ItemCallback<RenewHome>() {
        override fun areItemsTheSame(
            oldItem: RenewHome,
            newItem: RenewHome,
        ): Boolean {
            // Returning false for identity makes DiffUtil treat every old item as removed and
            // every new one as inserted, so each submitList recreates all section rows rather than
            // updating them in place.
            return false
        }

        override fun areContentsTheSame(
            oldItem: RenewHome,
            newItem: RenewHome,
        ): Boolean {
            // DiffUtil checks contents only for pairs already judged the same item, so with the
            // identity check above this is never consulted.
            return false
        }
    }
    /**
     * Gathers the delegates of the notice, banner, category, voice message and chat list holders
     * plus the home-level callbacks, so one implementation can be passed to every section holder.
     */
    interface HomeListener :
        NoticeViewHolder.NoticeDelegate,
        BannerViewHolder.BannerDelegate,
        CategoryViewHolder.CategoryDelegate,
        VoiceMessageViewHolder.UserSelectionListener,
        HomeChatViewHolder.ItemClickListener {
    /* HomeSectionAdapter Item에게 클릭 전파 */
        fun onHomeItemClick(
            item: RenewHome,
            position: Int,
        )

    /* 공지 클릭시 이벤트 전파 */
        fun onNoticeClick(noticeId: String?)

    /* 카테고리 클릭시 이벤트 전파 */
        fun onCategoryClick(
            categoryId: String,
            position: Int,
        )

        /**
         * Redeclares the method inherited from VoiceMessageViewHolder.UserSelectionListener
         * without changing its signature.
         */
        override fun onUserSelected(userId: String)

        /**
         * The user id may be null, so implementations must handle a profile tap without one.
         */
        fun onProfileClick(userId: String?)
    }
// endregion - CALLBACK

}
