/*
 * Base activity for the screens that extend it. It hides the action bar, keeps one shared progress
 * dialog, turns failures into dialogs and opens screens from parsed deep links. The show methods
 * create a dialog only while progressDialog is null, and hideProgressDialog clears that field
 * after dismissing. handleFailure picks its reaction from the exception's type, and subclasses
 * override it to handle some cases before delegating here.
 */
package com.weltalio.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.honey.yeobo.R
import com.weltalio.GlobalApplication
import com.weltalio.model.eventbus.ChangeTabEventBus
import app.di.ChatEventListener
import app.dialog.PurchasePinFragment
import app.log.DebugLogger
import app.model.DeepLinkType
import app.model.EntryPoint
import app.model.TabType
import common.DeepLinkParser
import account.state.AccessError
import account.state.NoticeError
import account.state.ResponseError
import account.state.UploadFailureException
import app.pref.UserPrefs
import kr.co.weltalio.amasia.common.profile.ProfileActivity
import kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.NoticeActivity
import kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs.PasswordActivity
import kr.co.weltalio.amasia.main.myinfo.setting.PinManagementActivity
import kr.co.weltalio.amasia.util.AmasiaPreferences
import kr.co.weltalio.amasia.util.IgaworksUtil
import kr.co.weltalio.amasia.util.dialog.BasicDialogBuilder
import kr.co.weltalio.amasia.util.dialog.ProgressDialog
import org.greenrobot.eventbus.EventBus
import kotlin.system.exitProcess

open class BaseActivity : AppCompatActivity() {
    /**
     * Time in milliseconds, taken only when one of the show methods creates a new progress dialog.
     */
    var progressStartedTime : Long = 0
    private var progressDialog: ProgressDialog? = null
    open fun showProgressDialog(){
        // Repeated calls while a dialog is held show just one dialog. Nothing is shown while the
        // activity is finishing, so no window is opened for a closing screen.
        if(progressDialog == null && !isFinishing) {
            progressStartedTime = System.currentTimeMillis()
            progressDialog = ProgressDialog(this)
            progressDialog?.show()
        }
    }

    /**
     * Builds the dialog with the extra true flag and, unlike showProgressDialog, does not check
     * isFinishing.
     */
    fun showClearProgressDialog(){
        if(progressDialog == null) {
            progressStartedTime = System.currentTimeMillis()
            progressDialog = ProgressDialog(this, true)
            progressDialog?.show()
        }
    }

    /**
     * A null or unmatched exception falls to the generic error dialog, and its OK button finishes
     * this activity.
     */
    open fun handleFailure(e: Exception?) {
        when{
            e is ResponseError.Message ->{
                BasicDialogBuilder.createOneBtn(this, e.msg).show()
            }
            e is UploadFailureException.ReviewCancelled ->{
                // The flags clear the current task, so the review screen becomes its only
                // activity, and this activity finishes.
                val intent = Intent(this, SignUpReviewActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
                finish()
            }
            e is AccessError.NotEnoughPin ->{
                // The left button, wired through the cancel listener, opens the ad offer screen.
                // The right button opens the pin purchase dialog.
                BasicDialogBuilder.createTwoBtn(this, getString(R.string.common_error_notenoughpin))
                    .setLeftBtnText(getString(R.string.purchase_pin_for_free))
                    .setCancelBtnClickListener{ showAdPopcornActivity(this, it)}
                    .setRightBtnText(getString(R.string.purchase_pin_title))
                    .setOKBtnClickListener{ showPurchasePinDialog(this, it)}
                    .show()
            }
            e is AccessError.Blocked ->{
                BasicDialogBuilder.createOneBtn(this, getString(R.string.block_already_blocked))
                    .setOKBtnClickListener{ finishActivity(this, it)}
                    .show()
            }
            e is AccessError.Unavailable ->{
            }
            // Each of the three notice variants ends the process with exitProcess(0) when OK is
            // pressed.
            e is NoticeError ->{
                when(e){
                    is NoticeError.MessageNotice->{
                        BasicDialogBuilder.createOneBtn(this, e.msg)
                            .setOKBtnClickListener{ exitApp(it)}
                            .show()
                    }
                    is NoticeError.UrlNotice->{
                        BasicDialogBuilder.createOneBtn(this, e.msg)
                            .setOKBtnClickListener{
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(e.url))
                                startActivity(intent)
                                exitApp(it)
                            }
                            .show()
                    }
                    is NoticeError.TextNotice ->{
                        BasicDialogBuilder.createOneBtn(this, e.msg)
                            .setOKBtnClickListener{
                                // Only this variant resets and clears both preference stores
                                // before the process exits.
                                AmasiaPreferences.getInstance().reset()
                                val userPrefs = UserPrefs(this)
                                userPrefs.clear()
                                exitApp(it)
                            }
                            .show()
                    }
                }
            }
            else ->{
                BasicDialogBuilder.createOneBtn(this, getString(R.string.msg_error))
                    .setOKBtnClickListener{  finishOnOk(this, it)}
                    .show()
            }
        }
    }

    /**
     * The pair's first value selects the target and the second is its payload. The payload is
     * passed to the target screen, opened as a URL for OUT_LINK, or checked as a URL for NONE.
     * Types that are not listed do nothing.
     */
    open fun goToAction(data: Pair<DeepLinkType, String>){
        when(data.first){
            DeepLinkType.PROFILE -> {
                val intent = Intent(this, ProfileActivity::class.java)
                intent.putExtra("INTENT_PROFILE_ACTIVITY", data.second)
                startActivity(intent)
            }
            DeepLinkType.CHATROOM,
            DeepLinkType.CHAT -> {
                ChatActivity.start(this, data.second)
            }
            DeepLinkType.ITEM_STORE ->{
                ItemStoreActivity.open(this, EntryPoint.DEEPLINK)
            }
            DeepLinkType.WEBVIEW ->{
                WebViewActivity.start(this, "", data.second)
            }
            DeepLinkType.WEBVIEW_EVENT -> {
                WebViewActivity.startWithEntryType(this, "", data.second, "event")
            }
            DeepLinkType.NOTICE ->{
                val intent = Intent(this, NoticeActivity::class.java)
                startActivity(intent)
            }
            DeepLinkType.EXCHANGE ->{
                val intent = Intent(this, PinManagementActivity::class.java)
                startActivity(intent)
            }
            // Internal links are only logged, and no screen is opened.
            DeepLinkType.INTERNAL_LINK ->{
                DebugLogger.logMessage(javaClass.simpleName, "goToAction", "정의되지 않은 action Type")
            }
            DeepLinkType.OUT_LINK ->{
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(data.second))
                startActivity(intent)
            }
            DeepLinkType.CHANGE_PASSWORD ->{
                val intent = Intent(this, PasswordActivity::class.java)
                startActivity(intent)
            }
            DeepLinkType.PROFILE_BOOSTING -> {
                ProfileBoostActivity.start(this, data.second)
            }
            DeepLinkType.NONE ->{
                if(URLUtil.isValidUrl(data.second)){
                    WebViewActivity.start(this, "", data.second)
                }else{
                    DebugLogger.logMessage(javaClass.simpleName, "goToAction", "정의되지 않은 action Type")
                }

            }
            else -> {}
        }
    }

    open fun hideProgressDialog(){
        // The field is read once into a local, so the checks and the dismiss act on the same
        // instance.
        val dialog = progressDialog
        if(dialog != null) {
            if (dialog.isShowing) {
                dialog.dismiss()
                progressDialog = null
            }
        }
    }

    fun moveToTab(deepLink: String){
        DebugLogger.logMessage(javaClass.simpleName, "moveToTab", "move to origin : $deepLink")
        // An event is posted only when isTabLink returns a non-null tab. Other links are logged
        // and dropped.
        DeepLinkParser.isTabLink(deepLink)?.let {
            DebugLogger.logMessage(TabType::class.java.simpleName, "moveToTab", "move to $it")
            EventBus.getDefault().post(ChangeTabEventBus(it))
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
    }

    private fun showAdPopcornActivity(activity: BaseActivity, view: View) {
        IgaworksUtil.showIgworksAdpopcornActivity(activity)
    }

    private fun showPurchasePinDialog(activity: BaseActivity, view: View){
        val dialog = PurchasePinFragment(EntryPoint.ERROR)
        dialog.show(activity.supportFragmentManager, null)
    }

    private fun finishActivity(activity: BaseActivity, view: View){
        activity.finish()
    }

    private fun finishOnOk(activity: BaseActivity, view: View){
        activity.finish()
    }

    /**
     * exitProcess ends the whole process at once, not just this activity.
     */
    private fun exitApp(view: View){
        exitProcess(0)
    }

    /**
     * The application object must be a GlobalApplication, or the cast throws.
     * LazyThreadSafetyMode.NONE uses no locking, so read this from one thread only.
     */
    val appComponent : ChatEventListener by lazy(LazyThreadSafetyMode.NONE) {
        (application as GlobalApplication).appComponent
    }
    /**
     * This must be assigned before a subclass hands it to ViewModelProvider, or the read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
}
