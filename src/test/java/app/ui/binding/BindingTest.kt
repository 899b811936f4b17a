/*
 * Checks ActivityIntroBinding from both sides: inflate gives views that are the ones in the
 * layout, and bind on an empty layout fails.
 */
package app.ui.binding

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingTest {
    /**
     * A getter, so each use takes the inflater from the current test's application.
     */
    private val inflater: LayoutInflater
        get() = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun inflateReturnsTheLayoutsViews() {
        val binding = ActivityIntroBinding.inflate(inflater)

        assertTrue(binding.root is ConstraintLayout)
        // assertSame: the binding's fields must be the same objects findViewById returns from its
        // root.
        assertSame(binding.loginButton, binding.root.findViewById(com.honey.yeobo.R.id.loginButton))
        assertSame(binding.splashLogo, binding.root.findViewById(com.honey.yeobo.R.id.splashlogo))
    }

    @Test
    fun bindNamesTheFirstMissingView() {
        val root = ConstraintLayout(RuntimeEnvironment.getApplication())
        val error = runCatching { ActivityIntroBinding.bind(root) }.exceptionOrNull()

        // An empty ConstraintLayout has none of the views, so bind fails on the first one it
        // checks, named by its full resource name.
        assertEquals("Missing required view with ID: com.honey.yeobo:id/backgroundImageView", error?.message)
    }
}
