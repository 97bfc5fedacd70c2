/*
 * Shows a branch's attendance on a month calendar, where each fetched month's records become green
 * day markers. Tapping a day loads either that day's shift list or its in and out times, chosen by
 * a shift flag kept in shared preferences. Intent extras (gymname, branchName, branchId) and the
 * stored JWT and trainer id go into Volley POST calls, and the callbacks fill the calendar, the
 * time TextViews or the grid adapter. onResume and month scrolling call getAttendance, whose
 * setData then loads details for today. The scan button opens a shift list or a QR scanner, again
 * by the same flag.
 */
package com.rendavik.fitness_trainer.Attendance

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import app.gallaria.com.fitness.Utils.GetLongdate
import app.gallaria.com.fitness.Utils.getTimeAmPm

import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.Attendance.adapter.AttendanceShiftListAdapter
import com.rendavik.fitness_trainer.FancyToast.ErrorMessage
import com.rendavik.fitness_trainer.FancyToast.WarningMessage
import com.rendavik.fitness_trainer.Network.VolleyServerCall
import com.rendavik.fitness_trainer.QRCodeScanner.QrScnKotlin
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference
import com.rendavik.fitness_trainer.constant.constantVariable
import com.rendavik.fitness_trainer.databinding.ActivityAttendanceBinding
import com.rendavik.fitness_trainer.pojo.res.shift.ShiftBase
import com.rendavik.fitness_trainer.pojo.res.shift.ShiftData
import com.rendavik.fitness_trainer.shift.ShiftListActivity
import com.github.sundeepk.compactcalendarview.CompactCalendarView
import com.github.sundeepk.compactcalendarview.domain.Event
import com.google.gson.Gson

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class AttendanceActivity : AppCompatActivity(){
    /**
     * Shake animation loaded in onCreate and played on the in and out time views when getEvent
     * fills them, so it must be loaded before any response arrives.
     */
    lateinit var animation: Animation
    lateinit var binding : ActivityAttendanceBinding
    val TAG = "AttendanceActivity : "
    /**
     * Day last chosen in shift mode, formatted like "06 Jun 2019"; it goes to the adapter through
     * displayShiftList and to ShiftDetailsByDateActivity on a grid tap.
     */
    var selectedDate = ""
    private var compactCalendarView: CompactCalendarView? = null
    private var shouldShow: Boolean = false

    private val currentCalender = Calendar.getInstance(Locale.getDefault())

    /**
     * Pattern for the non-shift getEvent date parameter; a Date at 7:27:34.550 on 6 June 2019
     * formats as "2019-06-06T07:27:34.550".
     */
    private var dateFormatForDisplaying = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS",
        Locale.getDefault())


    /**
     * Header text, e.g. "Jun - 2019"; month names follow the device locale, as do the other
     * formats here.
     */
    private val dateFormatForMonth = SimpleDateFormat("MMM - yyyy", Locale.getDefault())
    lateinit var adapter: AttendanceShiftListAdapter
    /**
     * Produces the monthYear value sent to the server, e.g. "Jun 2019".
     */
    private val dateFormatForMonth1 = SimpleDateFormat("MMM yyyy", Locale.getDefault())
    /**
     * Produces the shift request day and selectedDate, e.g. "06 Jun 2019".
     */
    private val dateFormatForShift = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
    var monthYear = ""
    var branchName=""
    var gymName = ""
    /**
     * Starts empty and is handed to the adapter in initREcyclerView; later lists reach the adapter
     * through setList.
     */
    var shiftList = arrayListOf<ShiftData>()



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before initREcyclerView, which reads binding.rcvAttendance.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_attendance)

        animation = AnimationUtils.loadAnimation(this, R.anim.shake)


        compactCalendarView = findViewById(R.id.compactcalendar_view)
        findViewById<TextView>(R.id.tv_toolbar).setText("Attendance")
        findViewById<TextView>(R.id.tv_sub_title).setText(intent.getStringExtra("gymname"))

        findViewById<TextView>(R.id.tv_sub_title).setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.orange_dark))
        // Creates the lateinit adapter before any listener or response can call displayShiftList,
        // which would throw if it were still unset.
        initREcyclerView(shiftList)
        if (intent.hasExtra("gymname")){
            gymName = intent.getStringExtra("gymname").toString()
        }
        if (intent.hasExtra("branchName")){
            branchName = intent.getStringExtra("branchName").toString()
        }
        // Overwrites the subtitle set above; with both extras missing the fields stay empty and
        // the text is just ",".
        findViewById<TextView>(R.id.tv_sub_title).setText(gymName+","+branchName)
        findViewById<TextView>(R.id.tvDate).setText(dateFormatForMonth.format(compactCalendarView!!.getFirstDayOfCurrentMonth()))
        // Seeds monthYear from the month the calendar opens on, so the first getAttendance asks
        // for the displayed month.
        monthYear = dateFormatForMonth1.format(compactCalendarView!!.getFirstDayOfCurrentMonth())

        compactCalendarView!!.setListener(object : CompactCalendarView.CompactCalendarViewListener {
            override fun onDayClick(dateClicked: Date) {
                // The mode is read again on every tap, so a flag change takes effect on the next
                // day click.
                if(SaveSharedPreference.getIsShift(getApplicationContext())){
                    // The request is sent before selectedDate is updated, but its response arrives
                    // asynchronously, so displayShiftList sees the new date.
                    getShiftDetails(dateFormatForShift.format(dateClicked)!!)
                    selectedDate=dateFormatForShift.format(dateClicked)
                    binding.rcvAttendance.visibility = View.VISIBLE
                    binding.llUserDayEvent.visibility = View.GONE
                }else{
                    binding.rcvAttendance.visibility = View.GONE
                    binding.llUserDayEvent.visibility = View.VISIBLE
                    getEvent(dateFormatForDisplaying.format(dateClicked)!!)
                }
            }

            // Header and monthYear are updated before getAttendance because that request reads
            // monthYear from the field.
            override fun onMonthScroll(firstDayOfNewMonth: Date) {
                findViewById<TextView>(R.id.tvDate).setText(dateFormatForMonth.format(firstDayOfNewMonth))
                monthYear = dateFormatForMonth1.format(firstDayOfNewMonth)
                getAttendance()
            }
        })

        findViewById<ImageButton>(R.id.imgBack).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
                overridePendingTransition(R.anim.exit1, R.anim.exit2)

            }
        })
        findViewById<ImageView>(R.id.imgBackdate).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                compactCalendarView!!.scrollLeft()
            }
        })

        findViewById<ImageView>(R.id.imgNext).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                compactCalendarView!!.scrollRight()
            }
        })
        // Attendance is loaded here only when a branchId extra exists; onResume, which follows
        // onCreate, also calls getAttendance.
        if (intent.hasExtra("branchId")){

            val map :HashMap<String,String> = HashMap<String,String>()
            intent.getStringExtra("branchId")?.let { map.put("branchId", it) }
            map.put("monthYear", monthYear)
            getAttendance()
        }
       findViewById<RelativeLayout>(R.id.rlScan).visibility = View.VISIBLE
       findViewById<RelativeLayout>(R.id.rlScan).setOnClickListener(object : View.OnClickListener{
           override fun onClick(v: View?) {
               // In shift mode the branch id is forwarded under the BARNCHID key to the shift
               // list; otherwise the QR scanner opens with no extras.
               if(SaveSharedPreference.getIsShift(getApplicationContext())){
                   startActivity(Intent(this@AttendanceActivity, ShiftListActivity::class.java)
                           .putExtra(constantVariable().BARNCHID,intent.getStringExtra("branchId")))
                   overridePendingTransition(R.anim.enter1, R.anim.enter2)
               }else{
                   startActivity(Intent(this@AttendanceActivity, QrScnKotlin::class.java))
                   overridePendingTransition(R.anim.enter1, R.anim.enter2)
               }

           }
       })



    }


    /**
     * Posts branchId, dayMonthYear and trainerId to SHIFT_DETAILS with the stored JWT. If no JWT
     * is stored, no request is sent, and a missing branch or trainer id just leaves that key out.
     * The response is parsed with Gson into ShiftBase.
     */
    private fun getShiftDetails(dayMonthYear:String) {
        val map: HashMap<String, String> = HashMap<String, String>()
        intent.getStringExtra("branchId")?.let { map.put("branchId", it) }
        map.put("dayMonthYear", dayMonthYear)
        SaveSharedPreference.getTrainerId(getApplicationContext())?.let { map.put("trainerId", it) }
        SaveSharedPreference.getJWT(getApplicationContext())?.let {
            VolleyServerCall().postCall(VolleyServerCall.SHIFT_DETAILS,
                    map, it,
                    object : VolleyServerCall.VolleyServerCallBack {
                        override fun onSuccess(response: JSONObject?) {

                            val data = Gson().fromJson(response.toString(), ShiftBase::class.java)
                            // Both branches pass the list on, so a day with no shifts clears the
                            // grid instead of keeping the previous day's items.
                            if(data.data.size>0){
                                displayShiftList(data.data as ArrayList<ShiftData>)
                            }else{
                                displayShiftList(data.data as ArrayList<ShiftData>)
                            }

                        }

                        // A failed request changes nothing on screen, so the grid keeps the list
                        // it had.
                        override fun onError(e: Exception) {

                        }
                    })
        }
    }


    /**
     * Posts branchId and the timestamp to GET_ATTENDANCE_DATA and shows the day's in and out
     * times. A statusCode of 2 shows an error toast and 3 a warning toast, both with the server's
     * Message. Any other code leaves the views unchanged.
     */
    private fun getEvent(date:String) {
        val map: HashMap<String, String> = HashMap<String, String>()
        intent.getStringExtra("branchId")?.let { map.put("branchId", it) }
        map.put("date", date)

        SaveSharedPreference.getJWT(getApplicationContext())?.let {
            VolleyServerCall().postCall(VolleyServerCall.GET_ATTENDANCE_DATA,
                    map, it,
                    object : VolleyServerCall.VolleyServerCallBack {
                        override fun onSuccess(response: JSONObject?) {

                            when (response!!.getInt("statusCode")) {

                                1 -> {
                                    // When data is present, each of startTime and endTime is shown
                                    // separately, so a day with only a start reads as a formatted
                                    // in time plus "Out time not marked".
                                    if (response.has("data")){
                                        var attendanceInOut = response.getJSONObject("data").getJSONObject("attendanceData")
                                        if(attendanceInOut.has("startTime")){
                                            findViewById<TextView>(R.id.tvInTime).setText(getTimeAmPm().date(attendanceInOut.getString("startTime")!!))
                                            findViewById<TextView>(R.id.tvInTime).startAnimation(animation)
                                            Log.d("time ===========",  getTimeAmPm().date("2019-06-06T07:27:34.55"))
                                        }else{
                                            findViewById<TextView>(R.id.tvInTime).setText("In time not marked")
                                        }
                                        if(attendanceInOut.has("endTime")){
                                            findViewById<TextView>(R.id.tvOutTime).setText(getTimeAmPm().date(attendanceInOut.getString("endTime")!!))
                                            findViewById<TextView>(R.id.tvOutTime).startAnimation(animation)
                                        }else{
                                            findViewById<TextView>(R.id.tvOutTime).setText("Out time not marked")
                                        }
                                    }else{
                                        findViewById<TextView>(R.id.tvInTime).setText("In time not marked")
                                        findViewById<TextView>(R.id.tvInTime).startAnimation(animation)
                                        findViewById<TextView>(R.id.tvOutTime).setText("Out time not marked")
                                        findViewById<TextView>(R.id.tvOutTime).startAnimation(animation)
                                    }

                                }
                                2 -> ErrorMessage(applicationContext, response.getString("Message"))
                                3 -> WarningMessage(applicationContext, response.getString("Message"))
                            }

                        }

                        override fun onError(e: Exception) {

                        }
                    })
        }
    }


    override fun onStart() {
        super.onStart()
        Log.d(TAG,"onStart")
    }

    override fun onRestart() {
        super.onRestart()
        Log.d(TAG,"onRestart")
    }
    /**
     * Reloads the month each time the screen comes back to the foreground, for example after
     * returning from the scanner or shift list, so new check-ins get their markers.
     */
    override fun onResume() {
        super.onResume()
        Log.d(TAG,"onResume")
        getAttendance()
    }
    override fun onPause() {
        super.onPause()
        Log.d(TAG,"onPause")
    }
    override fun onStop() {
        super.onStop()
        Log.d(TAG,"onStop")
    }
    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG,"onDestroy")
    }


    /**
     * branchId and monthYear are added only when a branchId extra exists; otherwise the request
     * body is an empty map. On statusCode 1 the data array goes to setData, and 2 or 3 show toasts
     * as in getEvent.
     */
    private fun getAttendance() {
        val map: HashMap<String, String> = HashMap<String, String>()
        if (intent.hasExtra("branchId")) {
            intent.getStringExtra("branchId")?.let { map.put("branchId", it) }
            map.put("monthYear", monthYear)
        }
        SaveSharedPreference.getJWT(getApplicationContext())?.let {
            VolleyServerCall().postCall(VolleyServerCall.GET_ATTENDANCE,
                    map, it,
                    object : VolleyServerCall.VolleyServerCallBack {
                        override fun onSuccess(response: JSONObject?) {
                            when (response!!.getInt("statusCode")) {
                                1 -> {
                                    setData(response.getJSONArray("data"))
                                }
                                2 -> ErrorMessage(applicationContext, response.getString("Message"))
                                3 -> WarningMessage(applicationContext, response.getString("Message"))
                            }

                        }

                        override fun onError(e: Exception) {

                        }
                    })
        }
    }

    /**
     * Rebuilds the calendar markers from the month's records, then loads today's details.
     */
    private fun setData(jsonArray: JSONArray) {
        // Each load replaces the markers, so a reloaded month does not mark its days again.
        compactCalendarView!!.removeAllEvents()
        if (jsonArray.length()>0){
            val n = jsonArray.length()
            // Each record's attendanceData.createDate is turned into milliseconds by GetLongdate
            // and marked with a green event. A record that throws JSONException is skipped, and
            // the rest still get markers.
            for (i in  0..n-1){
                try {
                    var ev1 = Event(ContextCompat.getColor(getApplicationContext(),R.color.green),
                            GetLongdate().date(jsonArray.getJSONObject(i).getJSONObject("attendanceData").getString("createDate")),
                            "Some extra data that I want to store.")

                    compactCalendarView!!.addEvent(ev1)

                } catch (e: JSONException) {
                    e.printStackTrace()

                }

            }
        }

        // This always uses today's date, so after a month scroll or resume the detail panel shows
        // today even if another day was tapped before.
        if(SaveSharedPreference.getIsShift(getApplicationContext())){

            getShiftDetails(dateFormatForShift.format(Date())!!)
            selectedDate=dateFormatForShift.format(Date())
            binding.rcvAttendance.visibility = View.VISIBLE
            binding.llUserDayEvent.visibility = View.GONE
        }else{
            binding.rcvAttendance.visibility = View.GONE
            binding.llUserDayEvent.visibility = View.VISIBLE
            getEvent(dateFormatForDisplaying.format(Date())!!)
        }


    }


    /**
     * Sets up a two-column vertical grid. The click lambda reads the selectedDate field when a tap
     * happens, not when the adapter is built, so taps carry the latest chosen day.
     */
    private fun initREcyclerView(data: List<ShiftData>?) {
        shiftList = data as ArrayList<ShiftData>
        binding.rcvAttendance.setLayoutManager(GridLayoutManager(applicationContext, 2, LinearLayoutManager.VERTICAL, false))
        adapter = AttendanceShiftListAdapter(fun(selectedItem: ShiftData, isInTime: Boolean) {
            listItemClick(selectedItem, isInTime,selectedDate)},false,selectedDate)
        binding.rcvAttendance.setAdapter(adapter)
    }

    /**
     * Opens the per-date shift screen with the branch id, the chosen date and both names so it can
     * show the same header; the tapped shift and isInTime are only logged.
     */
    private fun listItemClick(shift:ShiftData, isInTime:Boolean, selectedDate: String) {
        Log.d("listItemClick","selectedDate "+selectedDate+" "+shift.inTime)
        startActivity(Intent(this@AttendanceActivity, ShiftDetailsByDateActivity::class.java)
                .putExtra(constantVariable().BARNCHID, intent.getStringExtra("branchId"))
                .putExtra(constantVariable().DATE, selectedDate)
                .putExtra("branchName", branchName)
                .putExtra("gymname", gymName))


    }



    /**
     * Gives the adapter the new list together with the current selectedDate, then asks for a full
     * redraw.
     */
    private fun displayShiftList(shiftList: ArrayList<ShiftData>) {
        adapter.setList(shiftList,selectedDate)
        adapter.notifyDataSetChanged()

    }

    /**
     * Plays the same exit transition as the toolbar back button.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        overridePendingTransition(R.anim.exit1, R.anim.exit2)
    }

}
