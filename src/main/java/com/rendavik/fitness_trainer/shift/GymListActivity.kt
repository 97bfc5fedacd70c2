/*
 * Lets the trainer choose a branch before viewing that branch's shifts. onCreate sets up the
 * toolbar, attaches an empty list adapter and reads an optional branch id extra, then getBranches
 * posts today's date and the stored trainer id to the branches endpoint. The reply is parsed with
 * Gson and decides the path. If there are no branches, the empty-state text is shown. If there is
 * exactly one, ShiftListActivity opens directly and this screen closes. If there are several, the
 * list is filled, and tapping a row opens ShiftListActivity for that branch.
 */
package com.rendavik.fitness_trainer.shift

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.FancyToast.ErrorMessage
import com.rendavik.fitness_trainer.Network.VolleyServerCall
import com.rendavik.fitness_trainer.Utils.CurrentDateTime
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference
import com.rendavik.fitness_trainer.constant.constantVariable
import com.rendavik.fitness_trainer.databinding.ActivityGymListBinding
import com.rendavik.fitness_trainer.pojo.res.gymList.GymListBase
import com.rendavik.fitness_trainer.pojo.res.gymList.GymListData
import com.rendavik.fitness_trainer.shift.adapter.GymListAdapter
import com.google.gson.Gson
import org.json.JSONObject

class GymListActivity : AppCompatActivity() {

    lateinit var binding: ActivityGymListBinding
    lateinit var adapter: GymListAdapter
    val TAG = GymListActivity::class.java.name
    /**
     * The onSuccess callback declares its own local gymList, so this field keeps the list passed
     * to initREcyclerView.
     */
    var gymList: ArrayList<GymListData> = ArrayList()
    var branchId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gym_list)

        // The toolbar title and back button are wired only when the layout contains tv_toolbar;
        // back finishes with the custom exit animation.
        if(findViewById<TextView>(R.id.tv_toolbar) != null) {
            val tv = findViewById<TextView>(R.id.tv_toolbar)
            tv.setText("Select Center")

            val button = findViewById<ImageButton>(R.id.imgBack)

            button.setOnClickListener {
                finish()
                overridePendingTransition(R.anim.exit1, R.anim.exit2)
            }
        }

        // The adapter must exist before getBranches, because displayGymList calls adapter.setList
        // on the reply.
        initREcyclerView(gymList)

        if(intent.hasExtra(constantVariable().BARNCHID)) {
            branchId = intent.getStringExtra(constantVariable().BARNCHID)
        }

        getBranches()
    }

    private fun initREcyclerView(data: List<GymListData>) {
        // The cast works because the only caller passes the ArrayList field.
        gymList = data as ArrayList<GymListData>
        binding.rcvGymList.layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
        // The method reference is called with the tapped row and an isInTime flag, which this
        // screen ignores.
        adapter = GymListAdapter(this@GymListActivity::listItemClick,false)
        binding.rcvGymList.adapter = adapter
    }

    private fun listItemClick(gym: GymListData, isInTime: Boolean) {

        // This activity stays on the back stack here, unlike openActivity, so back returns to the
        // branch list.
        startActivity(Intent(this, ShiftListActivity::class.java)
            .putExtra(constantVariable().BARNCHID,gym.branch.branchId))
    }

    private fun displayGymList(gyms: ArrayList<GymListData>) {
        adapter.setList(gyms)
        // The whole list is replaced, so every row is redrawn.
        adapter.notifyDataSetChanged()
    }

    private fun getBranches() {
        val jsonParams: MutableMap<String, String> = HashMap()
        jsonParams.put("date", CurrentDateTime().getCurrentDate(true))

        // trainerId is added only when one is stored; otherwise the request goes without it.
        SaveSharedPreference.getTrainerId(applicationContext)?.let {
            jsonParams.put("trainerId", it)
        }

        Log.d(TAG, "getBranches " + jsonParams)

        // With no stored JWT no request is made, and the screen stays on the empty list without
        // showing tvNot.
        SaveSharedPreference.getJWT(applicationContext)?.let {
            VolleyServerCall().postCall(VolleyServerCall.GET_BRANCHES,  jsonParams,it,
                object : VolleyServerCall.VolleyServerCallBack {

                    override fun onSuccess(jsonObject: JSONObject?) {
                        val gson = Gson()
                        val gymList =  gson.fromJson(jsonObject.toString(), GymListBase::class.java)

                        // For example, one branch in data goes straight to its shifts; three
                        // branches are listed for the trainer to pick.
                        if(gymList.data.size > 0)  {
                            binding.tvNot.visibility = View.GONE
                            if(gymList.data.size == 1) {
                                openActivity(gymList.data.get(0).branch.branchId)
                            }else {
                                displayGymList(gymList.data as ArrayList<GymListData>)
                            }

                        } else{
                            binding.tvNot.visibility = View.VISIBLE
                        }

                    }
                    override fun onError(e: Exception) {
                        // Falls back to the serverError string when the exception has no message.
                        ErrorMessage(applicationContext, e.message ?: getString(R.string.serverError))
                    }
                })
        }
    }

    private fun openActivity(id: String) {
        startActivity(Intent(this, ShiftListActivity::class.java)
            .putExtra(constantVariable().BARNCHID,id))
        // Finishing here means back from the shift list skips a chooser that had only one entry.
        finish()
    }

}
