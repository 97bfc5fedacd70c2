/*
 * Shows one day's shift attendance for a gym branch and lets the user step back or forward a day
 * at a time. onCreate reads the date, gym, branch and an optional shift list from the launching
 * intent, fills the list at once, then asks the server for the same date. Three values decide
 * which day is shown and whether the forward step is allowed: the Calendar cal, formattedDateSteps
 * and today. Each step moves cal first, then derives the label and the request date from it, so
 * all three stay on the same day.
 */
package com.rendavik.fitness_trainer.Attendance

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendavik.fitness_trainer.FancyToast.WarningMessage
import com.rendavik.fitness_trainer.Network.VolleyServerCall
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference
import com.rendavik.fitness_trainer.constant.constantVariable
import com.rendavik.fitness_trainer.databinding.ActivityShiftDetailsByDateBinding
import com.rendavik.fitness_trainer.pojo.res.shift.ShiftBase
import com.rendavik.fitness_trainer.pojo.res.shift.ShiftData
import com.rendavik.fitness_trainer.shift.adapter.ShiftListAdapter
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.json.JSONObject

/**
 * Handles both date-step buttons through its own onClick.
 */
class ShiftDetailsByDateActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Always set from originalFormat.format(cal.time), so it can be compared as text against
     * today.
     */
    internal lateinit var formattedDateSteps: String
    internal lateinit var cal: Calendar
    lateinit var adapter: ShiftListAdapter
    lateinit var binding: ActivityShiftDetailsByDateBinding
    var shiftList: ArrayList<ShiftData> = ArrayList()
    /**
     * Gives a two-digit day, an English short month name and a four-digit year. The DATE extra
     * must match this pattern, or the parse in onCreate throws.
     */
    internal var originalFormat: SimpleDateFormat = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
    var today: String = ""
    var branchName: String = ""
    var gymName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shift_details_by_date)

        val tvTitle = findViewById<TextView>(R.id.tv_toolbar)
        tvTitle.text = "Shift Attendance Details"

        val tvSubTitle = findViewById<TextView>(R.id.tv_sub_title)
        tvSubTitle.setTextColor(ContextCompat.getColor(applicationContext, R.color.orange_dark))

        // The header label is set only when DATE is present; otherwise it keeps the layout's text.
        if (intent.hasExtra(constantVariable().DATE))
            binding.tvDayMonthYear.text = intent.getStringExtra(constantVariable().DATE)


        if (intent.hasExtra("gymname"))
            gymName = intent.getStringExtra("gymname").toString()

        if (intent.hasExtra("branchName"))
            branchName = intent.getStringExtra("branchName").toString()

        // Always written, so with neither extra it shows only the comma.
        findViewById<TextView>(R.id.tv_sub_title).text = "$gymName,$branchName"
        if (intent.hasExtra(constantVariable().SHIFT)) {
            // This cast is unchecked, so the extra must have been put as an ArrayList of
            // ShiftData.
            shiftList = intent.getSerializableExtra(constantVariable().SHIFT) as ArrayList<ShiftData>
            Log.d("SHIFT", "SHIFT ${shiftList}")
            initREcyclerView(shiftList)
        }

        // Runs in both cases, so the lateinit adapter exists before the server callback calls
        // displayShiftList. Without the SHIFT extra the list starts empty.
        initREcyclerView(shiftList)

        cal = Calendar.getInstance()
        // Formatted from the current moment; the next button is blocked while the steps stand on it.
        today = originalFormat.format(cal.time)
        // The day steps start at the DATE extra the screen opened with (today without one).
        intent.getStringExtra(constantVariable().DATE)?.let { cal.time = originalFormat.parse(it)!! }

        formattedDateSteps = originalFormat.format(cal.time)
        Log.d("cal ", "today $today")


        binding.imgBgStepDate.setOnClickListener(this)
        binding.imgNextStepsDate.setOnClickListener(this)

        findViewById<ImageButton>(R.id.imgBack).setOnClickListener {
            finish()
            overridePendingTransition(R.anim.exit1, R.anim.exit2)
        }

        // Loads the opening date from the server; a successful reply replaces any list the intent
        // supplied.
        getShiftDetails(intent.getStringExtra(constantVariable().DATE).toString())
    }

    private fun initREcyclerView(data: List<ShiftData>) {
        binding.rcvAttendance.layoutManager = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)

        // Each item click reaches listItemClick with the tapped ShiftData and an in-time flag.
        adapter = ShiftListAdapter(
            { selectedItem: ShiftData, isInTime: Boolean ->
                listItemClick(
                    selectedItem, isInTime
                )
            },
            true
        )
        binding.rcvAttendance.adapter = adapter

        displayShiftList(shiftList)

    }

    private fun displayShiftList(shiftList: ArrayList<ShiftData>) {
        // setList replaces the adapter's data, and notifyDataSetChanged redraws every row.
        adapter.setList(shiftList)
        adapter.notifyDataSetChanged()
    }

    private fun listItemClick(shift: ShiftData, isInTime: Boolean) {

    }

    override fun onClick(v: View?) {
        // Only the two step buttons register this listener, so other ids fall through with no
        // effect.
        when (v!!.id) {
            R.id.imgBgStepDate -> {
                // Calendar.add rolls over month and year, so stepping back from the first of a
                // month lands on the previous month's last day.
                cal.add(Calendar.DATE, -1)
                formattedDateSteps = originalFormat.format(cal.time)
                binding.tvDayMonthYear.text = originalFormat.format(cal.time)
                getShiftDetails(originalFormat.format(cal.time))


            }
            R.id.imgNextStepsDate -> {
                // Moving past today is not allowed
                if (!today.equals(formattedDateSteps)) {
                    cal.add(Calendar.DATE, 1)
                    formattedDateSteps = originalFormat.format(cal.time)
                    binding.tvDayMonthYear.text = originalFormat.format(cal.time)
                    getShiftDetails(originalFormat.format(cal.time))
                } else {
                    WarningMessage(applicationContext, "Can not select future date.")
                }
            }
        }
    }

    /**
     * Builds a map of branchId, dayMonthYear and trainerId, posts it with the stored JWT, and
     * shows the parsed reply.
     */
    private fun getShiftDetails(date: String) {

        val params: HashMap<String, String> = HashMap()
        // branchId and trainerId are left out of the map when absent, rather than sent empty.
        intent.getStringExtra("branchId")?.let { params.put("branchId", it) }
        params["dayMonthYear"] = date
        SaveSharedPreference.getTrainerId(applicationContext)?.let { params.put("trainerId", it) }

        // No request is made without a stored JWT, so the list keeps its last contents.
        SaveSharedPreference.getJWT(applicationContext)?.let {
            VolleyServerCall().postCall(VolleyServerCall.SHIFT_DETAILS, params, it, object : VolleyServerCall.VolleyServerCallBack {
                override fun onSuccess(jObject: JSONObject?) {
                    // Gson maps the whole reply onto ShiftBase; its data list is cast to ArrayList
                    // to suit displayShiftList.
                    val shiftBase = Gson().fromJson(jObject.toString(), ShiftBase::class.java)
                    displayShiftList(shiftBase.data as ArrayList<ShiftData>)

                }

                override fun onError(exception: Exception) {
                }
            })
        }
    }
}
