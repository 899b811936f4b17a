package com.weltalio.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.NoticePopupAdapter
import app.model.DeepLinkType
import app.ui.binding.EventBannerListBinding
import app.usecase.BaseUseCase
import app.usecase.GetNoticePopupsUseCase
import com.honey.yeobo.R
import com.weltalio.model.NoticePopup
import common.DeepLinkParser
import javax.inject.Inject

/**
 * All event banners (from the home's banner list), one under another. A banner without a
 * description opens its link as a deep link; otherwise its description is opened as a web event,
 * as on the home.
 */
class EventBannerListActivity : BaseActivity(), NoticePopupAdapter.NoticeListener {
    private val binding: EventBannerListBinding by lazy {
        EventBannerListBinding.inflate(layoutInflater)
    }
    private val adapter by lazy {
        NoticePopupAdapter(this)
    }

    @Inject
    lateinit var getNoticePopups: GetNoticePopupsUseCase

    override fun onCreate(savedInstanceState: Bundle?) {
        appComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        with(binding) {
            header.setTitle(getString(R.string.event_banner_list_title))
            header.setBackButton { finish() }
            bannerRecyclerView.layoutManager = LinearLayoutManager(this@EventBannerListActivity)
            bannerRecyclerView.adapter = adapter
        }
        getNoticePopups.executeWith(BaseUseCase.None()) {
            it.fold(::handleFailure) { list -> adapter.submitList(list) }
        }
    }

    override fun onNoticeClick(notice: NoticePopup) {
        if (notice.description.isEmpty()) {
            goToAction(DeepLinkParser.parse(notice.goToUrl))
        } else {
            goToAction(DeepLinkType.WEBVIEW_EVENT to notice.description)
        }
    }
}
