/*
 * Provides a base activity that hosts a ViewPager under a TabLayout and can ask once for the
 * device's coarse network location. onCreate inflates the layout, creates the pager adapter and
 * looks up both views. Subclasses then call populateTabs, which dereferences those fields with !!,
 * so it only works after onCreate. Location results come back through onLocationChanged, which
 * subclasses override.
 */
package com.weltalio.ui.activity

import android.Manifest
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.widget.TableLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.honey.yeobo.R
import kr.co.weltalio.amasia.util.AMActivity

open class MainViewPagerActivity : AMActivity() {

    /**
     * Fragments and titles are kept in two parallel lists, so a position indexes both. Passing a
     * null manager throws at construction.
     */
    inner class TabPagerAdapter(manager: FragmentManager?) : FragmentPagerAdapter(manager!!) {
        private val fragments = ArrayList<Fragment>()
        private val titles = ArrayList<String?>()

        fun addFragment(fragment: Fragment, title: String?) {
            fragments.add(fragment)
            titles.add(title)
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }

    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager? = null

    private var pagerAdapter: TabPagerAdapter? = null

    @Throws(Exception::class)
    fun populateTabs(titleViews: Array<View>, fragments: Array<Fragment>) {
        // A count mismatch throws before any fragment is added, leaving the adapter unchanged.
        if (titleViews.size != fragments.size)
            throw Exception("titleViews count must be same with fragments count")

        for (f in fragments) {
            // Titles are left blank because each tab gets a custom view below instead of text.
            pagerAdapter!!.addFragment(f, "")
        }

        if (viewPager != null) {
            viewPager!!.adapter = pagerAdapter
            // Keeps up to four pages on each side of the current one alive instead of destroying
            // them.
            viewPager!!.offscreenPageLimit = 4
        }

        // Builds one tab per adapter page, so getTabAt(i) is non-null for every index of
        // titleViews once the counts match.
        tabLayout!!.setupWithViewPager(viewPager)

        for (i in titleViews.indices) {
            // Make tab's wide
            val layoutParams = TableLayout.LayoutParams(
                TableLayout.LayoutParams.FILL_PARENT,
                TableLayout.LayoutParams.FILL_PARENT
            )
            tabLayout!!.getTabAt(i)!!.customView = titleViews[i]
            tabLayout!!.getTabAt(i)!!.customView!!.layoutParams = layoutParams
        }
    }

    val tabLayoutView: TabLayout?
        get() = tabLayout

    val viewPagerView: ViewPager?
        get() = viewPager

    fun addPageChangeListener(listener: ViewPager.OnPageChangeListener?) {
        viewPager!!.addOnPageChangeListener(listener!!)
    }

    /**
     * Asks for one network location fix; the answer comes to onLocationChanged, with success false
     * when the permission or the provider is missing.
     */
    fun getLocation() {
        val granted = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        try {
            // A missing permission is raised here so that it reaches the same catch branch as
            // errors from the location service. The callback runs on the main looper.
            if (!granted) throw SecurityException()
            (getSystemService(LOCATION_SERVICE) as LocationManager).requestSingleUpdate(
                LocationManager.NETWORK_PROVIDER, { onLocationChanged(true, it.latitude, it.longitude) }, mainLooper
            )
        } catch (e: Exception) {
            // The zero coordinates carry no position and only fill the call when success is false.
            onLocationChanged(false, 0.0, 0.0)
        }
    }

    /**
     * Does nothing by default; subclasses override it to receive the result of getLocation.
     */
    protected open fun onLocationChanged(success: Boolean, latitude: Double, longitude: Double) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_viewpager)

        pagerAdapter = TabPagerAdapter(supportFragmentManager)
        viewPager = findViewById<View>(R.id.ib_viewpager_activity_viewpager) as ViewPager
        tabLayout = findViewById<View>(R.id.ib_viewpager_activity_tablayout) as TabLayout
    }
}
