/*
 * Shows today's shifts for a branch and sends a tapped shift to the QR scanner, marked as clock-in
 * or clock-out. onCreate reads the optional branch id extra and calls getShift. getShift posts the
 * date, branch id and trainer id to the shift details endpoint using the stored JWT. A non-empty
 * reply fills the list and saves in shared preferences that the trainer has a shift. An empty
 * reply saves the opposite, sets isNoShift and opens the scanner in non-shift mode. When the user
 * comes back, onRestart either refetches or closes this screen, depending on the last result.
 */
package com.rendavik.fitness_trainer.shift

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.FancyToast.ErrorMessage
import com.rendavik.fitness_trainer.Network.VolleyServerCall
import com.rendavik.fitness_trainer.QRCodeScanner.QrScnKotlin
import com.rendavik.fitness_trainer.Utils.CurrentDateTime
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference
import com.rendavik.fitness_trainer.constant.constantVariable
import com.rendavik.fitness_trainer.databinding.ActivityShiftListBinding
import com.rendavik.fitness_trainer.pojo.res.shift.ShiftBase
import com.rendavik.fitness_trainer.pojo.res.shift.ShiftData
import com.rendavik.fitness_trainer.shift.adapter.ShiftListAdapter
import com.google.gson.Gson
import org.json.JSONObject

class ShiftListActivity : AppCompatActivity() {

    lateinit var binding: ActivityShiftListBinding
    lateinit var adapter: ShiftListAdapter
    val TAG = ShiftListActivity::class.java.name
    var shiftList: ArrayList<ShiftData> = ArrayList()
    var branchId: String? = null
    /**
     * Set by each successful getShift and read in onRestart; a failed request leaves the previous
     * value.
     */
    var isNoShift = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shift_list)

        if(findViewById<TextView>(R.id.tv_toolbar) != null) {
            val tv = findViewById<TextView>(R.id.tv_toolbar)
            tv.setText("staff & attendance")

            val button = findViewById<ImageButton>(R.id.imgBack)

            button.setOnClickListener {
                finish()
                overridePendingTransition(R.anim.exit1, R.anim.exit2)
            }
        }

        // The adapter must exist before getShift, because displayShiftList calls adapter.setList.
        initREcyclerView(shiftList)

        if(intent.hasExtra(constantVariable().BARNCHID)) {
            branchId = intent.getStringExtra(constantVariable().BARNCHID)
        }

        getShift()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Returning from the scanner restarts this activity without onCreate, so the list is fetched
     * again here rather than in onResume, which would also run after the first fetch.
     */
    override fun onRestart() {
        super.onRestart()
        // Example: an empty reply opened the scanner; pressing back there restarts this screen
        // with isNoShift true, and it finishes instead of showing an empty list.
        if(isNoShift) {
            finish()
        } else getShift()
    }

    private fun initREcyclerView(data: List<ShiftData>) {
        // The cast works because the only caller passes the ArrayList field.
        shiftList = data as ArrayList<ShiftData>
        binding.rcvShifts.layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
        adapter = ShiftListAdapter(this@ShiftListActivity::listItemClick,false)
        binding.rcvShifts.adapter = adapter
    }

    private fun listItemClick(shift: ShiftData, isInTime: Boolean) {
        Log.d("listItemClick", "name " + shift.inTime)

        // The adapter's isInTime flag picks the in-time or out-time constant that the scanner
        // receives with the shift.
        val inOut = if(isInTime){ constantVariable().SHIFT_IN_TIME } else constantVariable().SHIFT_OUT_TIME
        startActivity(Intent(this, QrScnKotlin::class.java)
            .putExtra(constantVariable().SHIFT,shift)
            .putExtra(constantVariable().InOut, inOut)
            .putExtra("isShift", true))
    }

    private fun displayShiftList(shiftList: ArrayList<ShiftData>) {
        adapter.setList(shiftList)
        adapter.notifyDataSetChanged()
    }

    private fun getShift() {
        val jsonParams: MutableMap<String, String> = HashMap()
        jsonParams.put("date", CurrentDateTime().getCurrentDate(true))
        // The branch id is sent under the same BARNCHID key as the intent extra, and only when
        // that extra was present.
        if(branchId != null) {
            jsonParams.put(constantVariable().BARNCHID, branchId!!)
        }

        SaveSharedPreference.getTrainerId(applicationContext)?.let {
            jsonParams.put("trainerId", it)
        }

        Log.d(TAG, "getShift " + jsonParams)

        // With no stored JWT no request is made, so neither the list nor the isShift preference
        // changes.
        SaveSharedPreference.getJWT(applicationContext)?.let {
            VolleyServerCall().postCall(VolleyServerCall.SHIFT_DETAILS,  jsonParams,it,
                object : VolleyServerCall.VolleyServerCallBack {

                    override fun onSuccess(jsonObject: JSONObject?) {
                        val gson = Gson()
                        val shiftBase = gson.fromJson(jsonObject.toString(), ShiftBase::class.java)

                        if(shiftBase.data.size > 0)  {
                            // The preference is written before the list is shown, so other screens
                            // see the shift state from this reply.
                            SaveSharedPreference.setIsShift(applicationContext, true)
                            displayShiftList(shiftBase.data as ArrayList<ShiftData>)
                            isNoShift = false
                        }else {
                            isNoShift = true
                            SaveSharedPreference.setIsShift(applicationContext, false)
                            // The scanner is opened with isShift false here, while listItemClick
                            // passes true together with a shift.
                            startActivity(Intent(this@ShiftListActivity, QrScnKotlin::class.java).putExtra("isShift",false))
                        }
                    }
                    override fun onError(e: Exception) {
                        // Falls back to the serverError string when the exception has no message;
                        // isNoShift keeps its earlier value.
                        ErrorMessage(applicationContext, e.message ?: getString(R.string.serverError))
                    }
                })
        }
    }



}
