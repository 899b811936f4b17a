package kr.co.weltalio.amasia.main.myinfo.setting.CSsubs

import android.app.Activity
import app.SettingsScreens
import backend.SettingsArea
import com.honey.yeobo.R
import kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.faq.FaqActivity
import kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.feedback.FeedbackActivity
import kr.co.weltalio.amasia.main.myinfo.setting.PushMessageViewActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 70: notices, FAQ, the admin push inbox and a 1:1 question, from what the server holds. */
@RunWith(RobolectricTestRunner::class)
class CustomerServiceTest : SettingsScreens() {

    /**
     * Waits until the text appears anywhere in the screen's view tree.
     */
    private fun shows(screen: Activity, text: String) = until { text in texts(screen.window.decorView) }

    @Test
    fun noticesFaqPushesAndAQuestionComeFromTheServer() {
        SettingsArea.notice("Update", "A new version is out")
        SettingsArea.faq("How do I get pins?", "From the store")
        // The greeting is the first thing a new question chat shows.
        SettingsArea.greeting("Hello, how can we help?")
        SettingsArea.push("mina", "Welcome to Yeobo")
        shows(open(NoticeActivity::class.java), "Update")
        shows(open(FaqActivity::class.java), "How do I get pins?")
        shows(open(PushMessageViewActivity::class.java), "Welcome to Yeobo")

        val questions = open(FeedbackActivity::class.java)
        click(questions, R.id.new_btn)
        val chat = next(questions)
        shows(chat, "Hello, how can we help?")
        type(chat.window.decorView, R.id.message_edittext, "My pins are gone")
        click(chat, R.id.send_btn)
        shows(chat, "My pins are gone")
        // A newly opened list, so the question is read back from the server and not from the open
        // chat.
        shows(open(FeedbackActivity::class.java), "My pins are gone")
    }
}
