/*
 * Shows a two-tab feedback screen with an "About App" tab and an "About Gym" tab above a ViewPager
 * whose pages come from MyAdapter. Two listeners keep tabs and pages in step.
 * TabLayoutOnPageChangeListener moves the tab selection when the user swipes, and the
 * OnTabSelectedListener moves the pager when a tab is tapped. The number of pages comes from the
 * tab count, so the tabs must be added before the adapter is built.
 */
package com.rendavik.fitness_trainer.ContactUs

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.gallaria.com.fitness.Feedback.Fragment.AboutApp
import app.gallaria.com.fitness.Feedback.Fragment.AboutGym
import com.rendavik.fitness_trainer.R
import com.google.android.material.tabs.TabLayout

class FeedbackActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)

        findViewById<TextView>(R.id.tv_toolbar).text = "Feedback"
        findViewById<ImageButton>(R.id.imgBack).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }

        })

        // The order of these tabs must match the positions in getItem: tab 0 is AboutApp and tab 1
        // is AboutGym.
        findViewById<TabLayout>(R.id.tabLayout).addTab(findViewById<TabLayout>(R.id.tabLayout).newTab().setText("About App"))
        findViewById<TabLayout>(R.id.tabLayout).addTab(findViewById<TabLayout>(R.id.tabLayout).newTab().setText("About Gym"))
        findViewById<TabLayout>(R.id.tabLayout).tabGravity = TabLayout.GRAVITY_FILL
        // tabCount is read after both addTab calls, so totalTabs is 2 and the pager offers exactly
        // two pages.
        val adapter = MyAdapter(this, supportFragmentManager, findViewById<TabLayout>(R.id.tabLayout).tabCount)
        findViewById<ViewPager>(R.id.viewPager).adapter = adapter
        findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener( findViewById<TabLayout>(R.id.tabLayout)))


        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tapping a tab sets the page directly. A swipe goes the other way, through the
                // page-change listener added above.
                findViewById<ViewPager>(R.id.viewPager).currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

    }

    inner class MyAdapter(private val myContext: Context, fm: FragmentManager, internal var totalTabs: Int) : FragmentPagerAdapter(fm) {

        // this is for fragment tabs
        override fun getItem(position: Int): Fragment {
            // With totalTabs at 2, the pager only asks for positions 0 and 1. Any other position
            // falls back to AboutApp.
            when (position) {
                0 -> {
                    return AboutApp()
                }
                1 -> {
                    return AboutGym()
                }
                else -> return AboutApp()
            }
        }

        // this counts total number of tabs
        override fun getCount(): Int {
            return totalTabs
        }
    }
}
