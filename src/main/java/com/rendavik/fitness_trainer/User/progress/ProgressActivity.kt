/*
 * Shows one workout summary for a user, fetched from the server and browsed day by day. onStart
 * posts the userId with the stored JWT, and a successful answer is kept in report and drawn by
 * showReport. The back and next arrows move a shared Calendar, update the date label and
 * reportDay, then redraw from the kept report without a new request. reportDay null is the opening
 * view, which shows the entry at index 0 whatever its day.
 */
package com.rendavik.fitness_trainer.User.progress

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.rendavik.fitness_trainer.FancyToast.ConfusingMessage
import com.rendavik.fitness_trainer.Network.VolleyServerCall
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference
import com.rendavik.fitness_trainer.Utils.getBillingDate
import org.json.JSONObject
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

class ProgressActivity : AppCompatActivity() {
    /**
     * Used only in log output.
     */
    private var dateFormatForDisplaying = SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault()
    )
    /**
     * Stays "NA" when the intent carries no userId, and getProgress then sends nothing.
     */
    var userId = "NA"
    /**
     * Today in dd-MMM-yyyy, set once in onCreate; the next arrow compares date1 against it to stop
     * at today.
     */
    var currentDate: String = ""
    /** The last progress/get answer's data, and the day shown from it as dd/MM/yyyy (null: the last workout). */
    var report: JSONObject? = null
    var reportDay: String? = null
    /**
     * Must match the form getConvertDateTime returns for createDate, because showReport compares
     * the two strings for equality.
     */
    val dayFormat = SimpleDateFormat("dd/MM/yyyy")
    val TAG = "ProgressActivity : "

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_progress)

        val tvToolbar = findViewById<TextView>(R.id.tv_toolbar)
        tvToolbar.text = "Workout report"
        if (intent.hasExtra("userId")){
            userId = intent.getStringExtra("userId").toString()

        }


        // Shared by both arrow listeners, so each click moves the same date one day on from where
        // the last click left it.
        val calendar = Calendar.getInstance()
        println("Current time => " + calendar.time)
        // Only feeds log lines.
        val dateFormat = SimpleDateFormat("yyyy-MMM-dd'T'HH:mm:ss.SSS")
        val dateFormat1: DateFormat = SimpleDateFormat("dd-MMM-yyyy")
        var date1 = dateFormat1.format(calendar.time)
        currentDate = date1
        // The first view is today, and with reportDay null showReport does not filter by day.
        findViewById<TextView>(R.id.tvDate).text = "Last workout"
        findViewById<ImageView>(R.id.imgBackdate).setOnClickListener {
            // Going back has no lower limit.
            calendar.add(Calendar.DATE, -1)
            date1 = dateFormat1.format(calendar.time)
            findViewById<TextView>(R.id.tvDate).text = date1
            reportDay = dayFormat.format(calendar.time)
            showReport()
            Log.d(TAG, "global date" + dateFormat.format(calendar.time))
            Log.d(
                TAG, "back date " + dateFormatForDisplaying.format(
                    calendar.time
                )
            )
        }

        findViewById<ImageView>(R.id.imgNext).setOnClickListener(View.OnClickListener {
            // Equal strings mean the calendar is on today, and moving forward would pass it.
            if (currentDate != date1) {
                calendar.add(Calendar.DATE, 1)
                date1 = dateFormat1.format(calendar.time)
                Log.d(
                    TAG, "next date " + dateFormatForDisplaying.format(
                        calendar.time
                    )
                )
                findViewById<TextView>(R.id.tvDate).text = date1
                if (currentDate == date1) {
                    findViewById<TextView>(R.id.tvDate).text = "Last Workout"
                }
                // Landing on today resets reportDay to null, so today shows the index 0 entry
                // rather than only workouts created today; for example, one back then one next
                // returns to that view.
                reportDay = if (currentDate == date1) null else dayFormat.format(calendar.time)
                showReport()
                Log.d(TAG, "global date" + dateFormat.format(calendar.time))

            } else {
                findViewById<TextView>(R.id.tvDate).text = "Last Workout"
                ConfusingMessage(
                    applicationContext,
                    "Can not select future date"
                )
            }

        })
        findViewById<ImageButton>(R.id.imgBack).setOnClickListener(View.OnClickListener {
            finish()
            overridePendingTransition(R.anim.exit1, R.anim.exit2)
        })
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the screen fetches again; the chosen day is kept
        // because reportDay is not reset.
        getProgress()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        overridePendingTransition(R.anim.exit1, R.anim.exit2)
    }
    private fun getProgress(){
        val map = HashMap<String, String>()
        // With no userId or no stored JWT no request is made and the views keep their layout
        // values.
        if(userId !="NA"){
            map["userId"] = userId
            SaveSharedPreference.getJWT(applicationContext)?.let {
                VolleyServerCall().postCall(
                    VolleyServerCall.GET_PROGRESS,
                    map, it,
                    object : VolleyServerCall.VolleyServerCallBack {
                        // Failures are ignored, so report keeps its previous value.
                        override fun onError(e: Exception) {
                        }

                        override fun onSuccess(response: JSONObject?) {
                            // Only statusCode 1 replaces report; other codes leave the screen
                            // unchanged.
                            if (response!!.getInt("statusCode") == 1) {
                                report = response.getJSONObject("data")
                                showReport()
                            }
                        }


                    })
            }

        }

    }

    /** Fills the report views from the chosen day's workout (the newest first), or says there is none. */
    private fun showReport() {
        // Before the first successful answer there is nothing to show, and the views are left
        // untouched.
        val workouts = report?.optJSONArray("workouts") ?: return
        var workout: JSONObject? = null
        // Walks backwards and overwrites on each match, so the match at the lowest index wins;
        // with reportDay null that is index 0, and an empty array leaves workout null.
        for (i in workouts.length() - 1 downTo 0) {
            val w = workouts.getJSONObject(i)
            if (reportDay == null || getBillingDate().getConvertDateTime(w.getString("createDate")) == reportDay) workout = w
        }
        // A blank record line means a workout was found; when none was, the fields below are set
        // to null.
        findViewById<TextView>(R.id.tvRecord).text = if (workout == null) "No workout on this day" else ""
        findViewById<TextView>(R.id.tvExerciseName).text = workout?.optString("typeString")
        findViewById<TextView>(R.id.tvTotalWeight).text = workout?.optString("totalWeightLifted")
        findViewById<TextView>(R.id.tvSession).text = workout?.optString("totalWorkoutTime")
        findViewById<TextView>(R.id.tvDistance).text = workout?.optString("totalDistanceCovered")
        findViewById<TextView>(R.id.tvRestTime).text = workout?.optString("totalPauseTime")
        findViewById<TextView>(R.id.tvRepetitation).text = workout?.optString("totalRepetations")
        findViewById<TextView>(R.id.tvShoulder).text = workout?.optString("totalSets")
    }
}
