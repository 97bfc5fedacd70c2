/*
 * Shows a workout schedule as swipeable pages, with one StartWorkoutFragment for each entry of the
 * schedule's "exercise" array and tabs linked to the pager. onCreate parses the schedule JSON from
 * the launching intent, fills the fields that each page fragment is created with, and sets the
 * toolbar title. Fragments report back through the implemented interfaces: onWorkoutStarted
 * records the started flag and page position, onNextFragment records the workout id and advances
 * the pager, and onListRefresh returns to HomeScreen_Trainer. While a workout is marked started,
 * the back key is refused.
 */
package com.rendavik.fitness_trainer.Workout

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.rendavik.fitness_trainer.FancyToast.InfoMessage
import com.rendavik.fitness_trainer.HomeScreen_Trainer
import com.rendavik.fitness_trainer.Interface.IsWorkoutStarted
import com.rendavik.fitness_trainer.Interface.NextFrag
import com.rendavik.fitness_trainer.Interface.PreviousFrag
import com.rendavik.fitness_trainer.Interface.RefreshList
import com.rendavik.fitness_trainer.Model.Workout
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.Workout.Fragment.StartWorkoutFragment
import com.google.android.material.tabs.TabLayout

import org.json.JSONArray
import org.json.JSONObject

class StartWorkoutActivity : AppCompatActivity(), RefreshList, NextFrag, PreviousFrag,
    IsWorkoutStarted {

    var viewPager: ViewPager? = null
    private var mSectionsPagerAdapter: SectionsPagerAdapter? = null
    private val workouList: MutableList<Workout> = mutableListOf()
    val TAG: String = "StartWorkoutActivity : "
    /**
     * Number of exercise entries, which both adapters report as their page count.
     */
    var arrayCount: Int = 0
    var workoutArray: JSONArray = JSONArray()
    /**
     * Stays an empty object when the intent has no "jsonObject" extra, so the title and type
     * lookups below find nothing.
     */
    var workoutObject: JSONObject = JSONObject()
    var type: String = ""
    /**
     * Set by onWorkoutStarted. It blocks the back key and is passed into every fragment the
     * adapter creates after that.
     */
    var isWorkoutStarted: Boolean = false
    var pagePosition: Int = 0
    var customScheduleId: String =""
    var currentPage: Int = 0
    var localPagePOsition: Int = 0
    /**
     * Keeps "NA" until onNextFragment stores a real id, which fragments created later then
     * receive.
     */
    var workoutId: String = "NA"
    @get:JvmName("getUserId_2")
    var userId: String = "NA"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start_workout)
        viewPager = findViewById(R.id.container)

        /// WORKOUT DATA

        if (intent.hasExtra("jsonObject")) {
            Log.d(TAG, "jsonObject" + intent.getStringExtra("jsonObject"))

            // org.json throws JSONException here if the extra is not valid JSON, and on the "_id"
            // and "exercise" lookups below if those keys are missing.
            workoutObject = JSONObject(intent.getStringExtra("jsonObject"))


             customScheduleId= workoutObject.getString("_id")

            workoutArray = workoutObject.getJSONArray("exercise")

            arrayCount = workoutArray.length()
            arrayCount = workoutArray.length()

            // With no exercises the adapter is never attached, and the tvNot message is shown in
            // place of the pages.
            if (arrayCount > 0) {

                findViewById<TextView>(R.id.tvNot).visibility = View.GONE
                mSectionsPagerAdapter = SectionsPagerAdapter(
                    supportFragmentManager,
                    workoutArray
                )
                val mViewPager = findViewById<ViewPager>(R.id.container)
                mViewPager.adapter = mSectionsPagerAdapter
                findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(
                    findViewById<ViewPager>(
                        R.id.container
                    )
                )
            } else {
                findViewById<TextView>(R.id.tvNot).visibility = View.VISIBLE

            }
        }


        if (intent.hasExtra("userId")) {
            userId = intent.getStringExtra("userId").toString()
            Log.d(TAG, "userId" + userId)

        }

        // scheduleName takes priority. Otherwise the first entry of the "day" array becomes the
        // title, and an empty array leaves the title the layout set.
        if (workoutObject.has("scheduleName")) {
            findViewById<TextView>(R.id.tv_toolbar).text = workoutObject.getString("scheduleName")
        } else {
            if (workoutObject.has("day"))
                if (workoutObject.getJSONArray("day").length() > 0)
                    findViewById<TextView>(R.id.tv_toolbar).text =
                        workoutObject.getJSONArray("day").getString(0)
        }

        if (workoutObject.has("type")) {
            // Only the first entry of the "type" array is kept.
            if (workoutObject.getJSONArray("type").length() > 0) {
                type = workoutObject.getJSONArray("type").getString(0)

            }
        }

        findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE

        findViewById<ImageButton>(R.id.imgBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        })


        // viewPager was looked up by the same container id as mViewPager, so this listener sits on
        // the pager that holds the adapter.
        viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                val jsonObject = workoutArray.getJSONObject(position)

                StartWorkoutFragment.newInstance(jsonObject, position,isWorkoutStarted,customScheduleId,pagePosition,workoutId,userId)

            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun onBackPressed() {
        // While a workout is started, back only shows a message and the screen stays open.
        if (isWorkoutStarted) {
            InfoMessage(applicationContext, "Please complete workout")

        } else {
            super.onBackPressed()
            finish()
            overridePendingTransition(R.anim.exit1, R.anim.exit2)
        }
    }

    override fun onListRefresh() {

        // Passes userId on so the home screen keeps the same user. NO_HISTORY keeps the home
        // activity out of the back stack once the user leaves it.
        startActivity(
            Intent(this, HomeScreen_Trainer::class.java)
                .putExtra("workout", "yes")
                .putExtra("isWorkout", true)
                .putExtra("userId", userId)

                .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        finish()
    }

    /**
     * Moves to the page after the visible one. currentPage and localPagePOsition are no longer read
     * for paging.
     */
    override fun onNextFragment(count: Int, workId: String) {
        // The id is stored before paging, so a fragment that the adapter creates for the next page
        // receives it.
        workoutId = workId
        // myPosition is only logged. For example, count 2 logs 3.
        val myPosition = count + 1
        if (localPagePOsition == 0) {
            currentPage = 1
        }
        localPagePOsition++
        pagePosition++
        Log.d(TAG, "onNextFragment" + myPosition)
        // Resets currentPage when it equals the index just before the visible one.
        if (currentPage == viewPager!!.currentItem - 1) {
            currentPage = 0
        }
        // Example: with page 2 visible, this scrolls smoothly to page 3. On the last page,
        // ViewPager clamps the index, so the visible page does not change.
        viewPager?.setCurrentItem(viewPager!!.currentItem + 1, true)

    }

    override fun onPreviousFragment(count: Int) {
        Log.d(TAG, "onPreviousFragment" + count)

    }

    override fun onWorkoutStarted(value: Boolean, position: Int) {
        isWorkoutStarted = value
        // pagePosition is also incremented by onNextFragment, so it holds whichever value was
        // written last.
        pagePosition = position
    }


    inner class MyPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {
        override fun getItem(position: Int): Fragment {
            // Builds each page from the activity's current state, the same way
            // SectionsPagerAdapter does.
            val jsonObject = workoutArray.getJSONObject(position)
            return StartWorkoutFragment.newInstance(
                jsonObject,
                position,
                isWorkoutStarted,
                customScheduleId,
                pagePosition,
                workoutId,userId
            )

        }

        override fun getCount(): Int {
            return arrayCount
        }

        override fun getPageTitle(position: Int): CharSequence {
            // Titles are zero-based, so the first page is "Page 0".
            return "Page " + position
        }
    }



    inner class SectionsPagerAdapter(
        fm: FragmentManager,
        workoutArray: JSONArray
    ) : FragmentPagerAdapter(fm) {
        var tabNames: ArrayList<String> = ArrayList()
        var types: ArrayList<String> = ArrayList()
        lateinit var fragments: ArrayList<Fragment>


        fun add(fragment: Fragment, title: String, type: String) {
            tabNames.add(title)
            fragments.add(fragment)
            types.add(type)
        }

        /**
         * FragmentPagerAdapter calls getItem only when no fragment exists yet for that position.
         * The started flag, page position and workout id are therefore the ones current at that
         * moment, not when the page is shown.
         */
        override fun getItem(position: Int): Fragment {

            Log.d(TAG, "userId 192" + userId)
            Log.d(TAG, "userId 194" + intent.getStringExtra("userId"))

            // Reads the activity's array rather than the constructor parameter. Both refer to the
            // array that onCreate passed in.
            val jsonObject = this@StartWorkoutActivity.workoutArray.getJSONObject(position)
            return StartWorkoutFragment.newInstance(
                jsonObject,
                position,
                isWorkoutStarted,
                customScheduleId,
                pagePosition,
                workoutId,userId
            )

        }

        override fun getCount(): Int {

            // arrayCount is assigned in onCreate before this adapter is built, so the page count
            // matches the exercise array.
            return arrayCount
        }

    }

}
