package app.util

import android.content.Context
import util.DimenUtil

/** [dp] in pixels for this context's display. */
fun Context.dpToPx(dp: Int): Int = DimenUtil.dpToPx(this, dp)
