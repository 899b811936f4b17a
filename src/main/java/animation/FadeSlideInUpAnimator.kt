/*
 * Fades a view in while sliding it up to its resting place from below.
 */
package animation

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import com.daimajia.androidanimations.library.BaseViewAnimator

class FadeSlideInUpAnimator : BaseViewAnimator() {

    override fun prepare(target: View) {
        val parent = target.parent as ViewGroup
        // Parent 1000 px tall, top at 600: distance 400, so translationY starts at 160.
        val distance = parent.height - target.top
        animatorAgent.playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(target, "translationY", distance*0.4f, 0f)
        )
    }

}
