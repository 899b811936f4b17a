/*
 * A screen for managing favorite text messages: it loads them with GetFavoriteTextMessagesUseCase,
 * shows them through ZenbeLioAdapter and saves them with SubmitFavoriteTextMessagesUseCase. The
 * fragment keeps its own mutable messages list, which edits are written into and which is sent on
 * save. Dependencies are injected at the start of onViewCreated, before anything uses them. Either
 * a successful save or the header's back button finishes the host activity.
 */
package zenbelio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FavoriteTextMessageBinding
import app.ui.fragment.BaseBindingFragment
import app.usecase.BaseUseCase
import com.honey.yeobo.R
import com.weltalio.model.managemessage.ZenbeLioTextMessage
import com.weltalio.ui.common.DefaultButton
import velvevex.GetFavoriteTextMessagesUseCase
import velvevex.SubmitFavoriteTextMessagesUseCase
import javax.inject.Inject
import app.util.ViewUtils

class ZenbeLioFragment : BaseBindingFragment<FavoriteTextMessageBinding>(), ZenbeLioAdapter.MessageEditListener {

    @Inject
    lateinit var getFavoriteTextMessages: GetFavoriteTextMessagesUseCase

    @Inject
    lateinit var submitFavoriteTextMessages: SubmitFavoriteTextMessagesUseCase

    private val adapter: ZenbeLioAdapter by lazy { ZenbeLioAdapter(this) }

    private var messages: MutableList<ZenbeLioTextMessage> = mutableListOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection has to happen before the use cases below are touched, because reading a
        // lateinit property before it is set throws.
        appComponent.inject(this)
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            header.setTitle(getString(R.string.setting_favorite_manage))
            header.setBackButton(::onBackPressed)

            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

            submitButton.setTitle(getString(R.string.save))
            submitButton.applyState(DefaultButton.ButtonState.Normal)
            ViewUtils.setOnSingleClickListener(submitButton, {
                // Sends the current messages list, including every edit recorded by
                // onMessageEdited; on failure handleFailure runs and the screen stays open.
                submitFavoriteTextMessages.executeWith(SubmitFavoriteTextMessagesUseCase.Request(messages), {
                    it.fold(::handleFailure, {
                        requireActivity().finish()
                    })
                })
            })
        }

        getFavoriteTextMessages.executeWith(BaseUseCase.None(), {
            it.fold(::handleFailure, { response ->
                messages.clear()
                // The fragment keeps a separate mutable copy for edits, while the adapter is
                // handed the response list itself.
                messages = response.list.toMutableList()
                adapter.submitList(response.list)
            })
        })
    }

    override val bindingInflater: (LayoutInflater) -> FavoriteTextMessageBinding =
        FavoriteTextMessageBinding::inflate

    override fun onMessageEdited(position: Int, message: String) {
        // The position comes from the holder and indexes this list directly, so it has to match
        // the adapter's order; a position outside the list throws IndexOutOfBoundsException.
        messages[position].message = message
        adapter.submitList(messages)
    }

    private fun onBackPressed(view: View?) {
        requireActivity().finish()
    }
}
