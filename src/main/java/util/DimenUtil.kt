package util

import android.content.Context
import android.util.TypedValue
import android.widget.Toast

/** dp conversion and the short toasts that screens show. */
object DimenUtil {

    @JvmStatic
    fun dpToPx(context: Context?, dp: Int): Int {
        val metrics = (context?.resources ?: android.content.res.Resources.getSystem()).displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metrics).toInt()
    }

    @JvmStatic
    fun showToast(context: Context, message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showMessage(context: Context, message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    /** The restricted-word warning, with the seconds that chatting stays blocked. */
    @JvmStatic
    fun showRestrictToast(context: Context, message: String, restrictSecond: Int) {
        Toast.makeText(context, "$message ($restrictSecond)", Toast.LENGTH_LONG).show()
    }
}
