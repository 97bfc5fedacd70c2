/*
 * Shows a user's workout schedules as pages of a tabbed pager. onCreate reads an optional userId
 * extra, then getSchedule posts it with the stored JWT token to the server. On a success status
 * the response's data array fills workoutArray and arrayCount before the pager adapter is built
 * and attached. The adapter makes one fragment per schedule from the activity's own array and
 * userId, so both must be set before it is attached. Refreshing starts a new instance of this
 * activity with the userId extra instead of reloading in place.
 */
package com.rendavik.fitness_trainer.Workout

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.rendavik.fitness_trainer.FancyToast.ErrorMessage
import com.rendavik.fitness_trainer.Interface.RefreshScheduleList
import com.rendavik.fitness_trainer.Model.Workout
import com.rendavik.fitness_trainer.Network.VolleyServerCall
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference
import com.rendavik.fitness_trainer.Workout.Fragment.ViewWorkoutFrgament
import com.google.android.material.tabs.TabLayout

import org.json.JSONArray
import org.json.JSONObject

class ViewWorkoutAct : AppCompatActivity() ,RefreshScheduleList {

    val TAG = "ViewWorkoutAct : "

    private var workouList: List<Workout> = ArrayList()
    private var mSectionsPagerAdapter: SectionsPagerAdapter? = null

    var workoutArray = JSONArray()

    var userId ="NA"

    /**
     * Page count that getCount reports; it stays 0 until a successful response sets it.
     */
    var arrayCount = 0

    /** Handle Adapter Class to show different fragement for each tab*/
    inner class SectionsPagerAdapter(fm: FragmentManager, workoutArray: JSONArray, userId: String) : FragmentPagerAdapter(fm)
    {
        lateinit var fragments: ArrayList<Fragment>
        var tabNames = ArrayList<String>()
        var types = ArrayList<String>()

        fun add(fragment: Fragment, title: String, type: String) {
            tabNames.add(title)
            this.fragments.add(fragment)
            types.add(type)
        }

        /** Uses the activity's workoutArray and userId */
        override fun getItem(position: Int): Fragment
        {
            // Reads the activity's workoutArray, not the constructor arguments, and builds a new
            // fragment for that entry; position must be below arrayCount or getJSONObject throws.
            return ViewWorkoutFrgament.newInstance(workoutArray.getJSONObject(position),position,userId)
        }

        override fun getCount(): Int {
            return arrayCount
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_workout)

        findViewById<TextView>(R.id.tv_toolbar).setText("My Workout Schedule")
        val progress=findViewById<ProgressBar>(R.id.progressBar)
        progress.visibility=View.VISIBLE
        findViewById<ImageButton>(R.id.imgBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
                overridePendingTransition(R.anim.exit1, R.anim.exit2)
            }

        })

         if (intent.hasExtra("userId"))
         {
             // The string template turns a null extra into the text "null" rather than keeping
             // "NA".
             userId = "${intent.getStringExtra("userId")}"
         }
        getSchedule()

    }


    private fun getSchedule()
    {


        var listData = HashMap<String, String >()

        // userId is sent only when the extra exists; otherwise the request body map is empty.
        if (intent.hasExtra("userId"))
        {
            intent.getStringExtra("userId")?.let { listData.put("userId", it) }
        }

        /** To get Token*/
        val token = SaveSharedPreference.getJWT(applicationContext)

        // Without a stored token nothing is requested and the progress bar stays shown.
        if (token != null)
        {
            VolleyServerCall().postCall(VolleyServerCall.GET_MY_WORKOUT, listData,token, object : VolleyServerCall.VolleyServerCallBack {
                override fun onSuccess(
                    jsonObject: JSONObject?
                ) {

                    // Only statusCode 1 fills the pager; any other status just falls through to
                    // hiding the progress bar.
                    if (jsonObject!!.getInt("statusCode") == 1) {

                        this@ViewWorkoutAct.workoutArray = JSONArray()

                        /** To display workout list in tabs*/
                        this@ViewWorkoutAct.workoutArray = jsonObject.getJSONArray("data")

                        // For example, a data array of three schedules gives arrayCount 3 and
                        // three pages; an empty array shows the tvNot text instead.
                        arrayCount = workoutArray.length()

                        if (arrayCount>0)
                        {
                            findViewById<TextView>(R.id.tvNot).visibility=View.GONE
                            mSectionsPagerAdapter = SectionsPagerAdapter(supportFragmentManager, workoutArray,userId)
                            val container: ViewPager = findViewById(R.id.container)
                            container.adapter = mSectionsPagerAdapter
                            val tabs: TabLayout = findViewById(R.id.tabLayout)
                            tabs.setupWithViewPager(findViewById(R.id.container))
                            // Opens on the page of the schedule that was tapped.
                            for (i in 0 until arrayCount) if (workoutArray.getJSONObject(i).optString("_id") == intent.getStringExtra("workoutId")) container.currentItem = i
                        }else{ findViewById<TextView>(R.id.tvNot).visibility=View.VISIBLE }
                    }
                    // Runs for every statusCode in onSuccess, but not on onError.
                    findViewById<ProgressBar>(R.id.progressBar).visibility=View.GONE

                }

                // Only a message is shown here; the progress bar is left visible.
                override fun onError(error: Exception) {
                    ErrorMessage(applicationContext, "Something went wrong,Please try later")
                }
            })
        }


    }


    /** to refresh schedule*/
    override fun onListRefresh(userId: String) {
        this.userId = userId!!
        // "NA" means no user was chosen, so the extra is left out and the new instance keeps its
        // default.
        startActivity(Intent(this, ViewWorkoutAct::class.java).apply { if (userId != "NA") putExtra("userId", userId) })
    }

    /**
     * To finish activity with alternate animation
     */
    override fun onBackPressed() {

        // The exit animation is set after finishing so it replaces the default close transition,
        // matching the back button in the toolbar.
        super.onBackPressed()
        finish()
        overridePendingTransition(R.anim.exit1, R.anim.exit2)
    }


}
