/*
 * Shows a store screen whose views follow a PurchaseViewModel built from the injected factory.
 * Observers on its purchaseView live data push the pin balance, item list, banner pager,
 * purchase-done dialog, loading spinner, ticket area and deep links into the layout as the model
 * emits. After the observers are registered, the recycler list and header are set up. The entry
 * point read from the intent extra is handed to profileView.onCreate. The lifecycle then forwards
 * onResume and onDestroy to profileView as well.
 */
package com.weltalio.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import decoration.PreferenceItem
import com.honey.yeobo.R
import app.adapter.BannerPagerAdapter
import app.adapter.PurchasePinAdapter
import app.log.DimensionConverter
import app.log.LiveDataObserver
import app.model.EntryPoint
import app.ui.binding.ItemStoreActivityBinding
import account.auth.PurchaseViewModel
import kr.co.weltalio.amasia.util.dialog.BasicDialogBuilder
import java.text.NumberFormat
import java.util.Locale

class ItemStoreActivity : BaseActivity() {

    lateinit var viewModel: PurchaseViewModel
    private val binding by lazy { ItemStoreActivityBinding.inflate(layoutInflater) }
    /**
     * Lazily built from the viewModel field, so it must not be read before that field is assigned
     * at the end of the observer setup in onCreate.
     */
    private val storeAdapter by lazy { PurchasePinAdapter(viewModel) }
    private var adapter: BannerPagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent.inject(this)

        setContentView(binding.root)


        val factory = viewModelFactory
        // This local shadows the field, and the observer lambdas below capture the local rather
        // than the lateinit property.
        val viewModel = ViewModelProvider(this, factory).get(PurchaseViewModel::class.java)

        // Balances are grouped the US way, so 1234567 is shown as "1,234,567".
        LiveDataObserver.observe(this, viewModel.purchaseView.pinLiveData) {
            it?.let { value ->
                binding.ownedPinTextView.text = NumberFormat.getNumberInstance(Locale.US).format(value)
            }
        }

        LiveDataObserver.observe(this, viewModel.purchaseView.items) {
            it?.let { storeAdapter.submitList(it) }
        }

        LiveDataObserver.observe(this, viewModel.purchaseView.rangeLiveData) {
            it?.let {
                val formatString = getString(R.string.pin_buy_done)
                // The first value of the pair is the purchased amount, grouped the US way before
                // it goes into the format string.
                val message = String.format(formatString, NumberFormat.getNumberInstance(Locale.US).format(it.first))
                BasicDialogBuilder.createOneBtn(this, message).show()
            }
        }

        // The banner adapter is created once, on the first non-empty list. Later lists replace its
        // items and redraw the whole pager. Null or empty lists leave the pager and its visibility
        // as they were.
        LiveDataObserver.observe(this, viewModel.purchaseView.storeEntries) {
            if (!it.isNullOrEmpty()) {
                binding.loopingViewPager.visibility = View.VISIBLE
                adapter?.let { adapter ->
                    adapter.setItems(it)
                    adapter.notifyDataSetChanged()
                } ?: kotlin.run {
                    adapter = BannerPagerAdapter(this, it, viewModel)
                    binding.loopingViewPager.adapter = adapter
                }
            }
        }

        LiveDataObserver.observe(this, viewModel.purchaseView.deepLinkLiveData) {
            // A null link is ignored; any other value opens WebViewActivity with it.
            if (it != null) WebViewActivity.start(this, "", it)
        }

        LiveDataObserver.observe(this, viewModel.purchaseView.loadingState) {
            it?.let { loadingState ->
                if (loadingState) showClearProgressDialog() else hideProgressDialog()
            }
        }

        LiveDataObserver.observe(this, viewModel.purchaseView.purchaseInfo) { pair ->
            pair?.let {
                val hasTicket = pair.first
                val linkUrl = pair.second
                binding.ticketArea.root.visibility = if (hasTicket) View.VISIBLE else View.GONE
                // The listener is replaced on each emission, so a tap uses the latest link. An
                // empty link makes the tap do nothing.
                binding.ticketArea.root.setOnClickListener {
                    if (linkUrl.isNotEmpty()) {
                        WebViewActivity.start(this, "", linkUrl)
                    }
                }

            }
        }

        LiveDataObserver.observe(this, viewModel.purchaseView.searchDesc) {
            it?.let { desc ->
                binding.ticketArea.explainTextView.text = desc
            }
        }

        LiveDataObserver.failure(
            this,
            viewModel.failure
        ) { handleFailure(it) }


        this.viewModel = viewModel


        // Vertical list whose rows are separated by a white decoration 10 dp tall, converted to
        // pixels for this screen's density.
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@ItemStoreActivity)
            adapter = storeAdapter
            DimensionConverter.dpToPx(this@ItemStoreActivity.resources, 10).also {
                addItemDecoration(PreferenceItem(it, Color.WHITE))
            }
        }

        binding.header.setTitle(getString(R.string.itemstore_header_title))

        val extras = intent.extras
        // The extra holds an enum constant name, as written by open, and is turned back with
        // valueOf. A missing extra falls back to MY_INFO, while an unknown name makes valueOf
        // throw IllegalArgumentException.
        val entryPoint =
            extras?.getString("ENTRY_POINT_INTENT_KEY")?.let { EntryPoint.valueOf(it) } ?: EntryPoint.MY_INFO
        viewModel.profileView.onCreate(entryPoint, this)
    }

    override fun onDestroy() {
        // profileView is torn down before the base activity finishes its own destroy work.
        viewModel.profileView.onDestroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        viewModel.profileView.onResume()
    }

    companion object {
        /**
         * Stores the entry point by its name so that onCreate can rebuild it with
         * EntryPoint.valueOf.
         */
        fun open(context: Context, entryPoint: EntryPoint) {
            val intent = Intent(context, ItemStoreActivity::class.java)
            intent.putExtra("ENTRY_POINT_INTENT_KEY", entryPoint.name)
            context.startActivity(intent)
        }
    }
}
