/*
 * Lets a trainer pick a gym branch and then opens either the allowed-users screen or the
 * attendance screen for that branch. onCreate sets up the toolbar and calls initREcyclerView,
 * which attaches a GymListAdapter and then fetches branches from GET_BRANCHES using the stored
 * JWT. A single returned branch skips the list: this screen forwards straight to the next one and
 * finishes itself. Several branches are shown in the list instead. Picking a branch first fires a
 * SHIFT_DETAILS request that records a shift flag in shared preferences, and then starts the next
 * activity without waiting for that reply. isActiveUser decides which destination is used.
 */
package com.rendavik.fitness_trainer.Attendance

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendavik.fitness_trainer.AllowtedUser.AllowtedUsers
import com.rendavik.fitness_trainer.Network.VolleyServerCall
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.Utils.CurrentDateTime
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference
import com.rendavik.fitness_trainer.constant.constantVariable
import com.rendavik.fitness_trainer.databinding.ActivityGymSelectionBinding
import com.rendavik.fitness_trainer.pojo.res.gymList.GymListBase
import com.rendavik.fitness_trainer.pojo.res.gymList.GymListData
import com.rendavik.fitness_trainer.pojo.res.shift.ShiftBase
import com.rendavik.fitness_trainer.shift.adapter.GymListAdapter
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject

class GymSelection : AppCompatActivity(),
    BranchRecyclerAdapter.selectBranch {
    /**
     * The Log calls in this class resolve to this instance TAG, the fully qualified class name,
     * because member properties take precedence over the companion's TAG.
     */
    val TAG = GymSelection::class.java.name
    lateinit var adapter: GymListAdapter
    var branchList: MutableList<Branch> = ArrayList()
    var branchId: String? = null
    lateinit var binding: ActivityGymSelectionBinding;
    /**
     * Assigned only in SetbranchList, from the branch array length; onRestart finishes the
     * activity while it is 0.
     */
    var count=0
    /**
     * Set to true whenever the intent carries an ActiveUser extra at all, whatever boolean it
     * holds; it routes selections to AllowtedUsers rather than AttendanceActivity.
     */
    var isActiveUser: Boolean = false
    var gymList=ArrayList<GymListData>()
    companion object{
        private val TAG :String="GymSelection"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
                this,
                R.layout.activity_gym_selection
        )
        //Toolbar Settings
        val tv_toolbar: TextView = findViewById(R.id.tv_toolbar)
        tv_toolbar.text = "Select Center"
        val back_btn: ImageButton = findViewById(R.id.imgBack)
        back_btn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                finish()
                overridePendingTransition(R.anim.exit1, R.anim.exit2)
            }
        })

        // Runs before the extras are read, but the branch request is asynchronous, so isActiveUser
        // is already set by the time onSuccess reads it.
        initREcyclerView(gymList)
        if(intent.hasExtra("ActiveUser")) {
            Log.d("ActiveUser",intent.getBooleanExtra("ActiveUser", false).toString())
            isActiveUser=true
        }
        // A "from" extra overrides the default toolbar title set above.
        if(intent.hasExtra("from")){
            val tv_toolbar: TextView = findViewById(R.id.tv_toolbar)
            tv_toolbar.text = intent.getStringExtra("from")
        }
    }

    private fun initREcyclerView(data: List<GymListData>) {
        // The cast succeeds here because onCreate passes the gymList field itself, which is an
        // ArrayList.
        gymList=data as ArrayList<GymListData>
        //Setting Recyclerview for branch
        binding.rcvBranch.layoutManager = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
        // The adapter reports clicks with the item and a boolean, and both are forwarded to
        // listItemClick.
        adapter = GymListAdapter({selectedItem: GymListData,intime:Boolean->listItemClick(selectedItem,intime)},false);
        binding.rcvBranch.adapter=adapter
        // The fetch comes after the adapter is assigned, because displayGymList uses the lateinit
        // adapter and would throw if it were still unset.
        getGymsList()
    }

    private fun listItemClick(gym: GymListData, isInTime: Boolean) {
        // The shift request is not awaited, so the IsShift preference may change after the next
        // activity has already started.
        getShiftDetails(gym.branch.branchId)
        if (isActiveUser) {
            Log.d("onBracnSelected ", gym.branch.branchId)
            startActivity(
                    Intent(this, AllowtedUsers::class.java)
                            .putExtra("branchId", gym.branch.branchId)
                            .putExtra("gymname",gym.branch.centreName)
                            .putExtra("branchName", gym.branch.branchName)
                            .putExtra(constantVariable().GYM_DATA, gym)
            );

            overridePendingTransition(R.anim.enter1, R.anim.enter2)
        } else {
            startActivity(
                    Intent(this, AttendanceActivity::class.java)
                            .putExtra("branchId", gym.branch.branchId)
                            .putExtra("gymname",gym.branch.centreName)
                            .putExtra("branchName", gym.branch.branchName)
                            .putExtra(constantVariable().GYM_DATA, gym)
            );
            overridePendingTransition(R.anim.enter1, R.anim.enter2)

        }
    }

    private fun displayGymList(gyms: ArrayList<GymListData>){

        adapter.setList(gyms)
        // Forces a full rebind of every row after setList replaces the data.
        adapter.notifyDataSetChanged()
    }

    private fun getGymsList(){
        var jwt=SaveSharedPreference.getJWT(applicationContext)
        // Without a stored JWT no request is made, so the list simply stays empty.
        if(jwt!=null) {
            VolleyServerCall().postCall(VolleyServerCall.GET_BRANCHES, HashMap<String,String>(), jwt,object : VolleyServerCall.VolleyServerCallBack{
                override fun onSuccess(jsonObject: JSONObject?) {
                    val gson= Gson()
                    val gymList: GymListBase = gson.fromJson(jsonObject.toString(), GymListBase::class.java)
                    // An empty data list leaves the screen unchanged and shows no message.
                    if(gymList.data.isNotEmpty()){
                        // With exactly one branch, for example a trainer assigned to one centre,
                        // that branch is opened directly, and finish() keeps Back from returning
                        // to a one-item chooser.
                        if (gymList.data.size == 1) {
                            if (isActiveUser) {
                                startActivity(Intent(this@GymSelection, AllowtedUsers::class.java)
                                        .putExtra("branchId", gymList.data[0].branch.branchId)
                                        .putExtra("gymname",gymList.data[0].branch.centreName)
                                        .putExtra("branchName", gymList.data[0].branch.branchName)
                                        .putExtra(constantVariable().GYM_DATA, gymList.data[0]))
                                // Only the active-user path sets the custom enter animation; the
                                // attendance path uses the default transition.
                                overridePendingTransition(R.anim.enter1, R.anim.enter2)
                                finish()
                            } else {
                                startActivity(
                                        Intent(this@GymSelection, AttendanceActivity::class.java)
                                                .putExtra("branchId", gymList.data[0].branch.branchId)
                                                .putExtra("gymname",gymList.data[0].branch.centreName)
                                                .putExtra("branchName", gymList.data[0].branch.branchName)
                                                .putExtra(constantVariable().GYM_DATA, gymList.data[0])
                                );
                                finish()
                            }
                        } else {
                            displayGymList(gymList.data as ArrayList<GymListData>);

                        }
                    }
                }

                override fun onError(e: Exception) {
                    // Only the exception's hash code is logged, so the message and stack trace are
                    // not recorded.
                    Log.d(TAG,"error"+e.hashCode())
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
        // Coming back to this screen from the next activity closes it while count is 0, so Back
        // goes one step further.
        if(count==0)
            this.finish()
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG,"onResume")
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
     * Parses a JSONArray in which each element holds a "branch" object into Branch items and shows
     * them through a BranchRecyclerAdapter, with this activity acting as the selection callback. A
     * null array throws from the !! operator. A missing branchId, branchName or centreName makes
     * getString throw a JSONException, while logo is optional.
     */
    private fun SetbranchList(jsonArray: JSONArray?) {
        var i = 0
        count= jsonArray!!.length();
        if (jsonArray.length() > 0) {
            // The tvNot empty-state view is looked up defensively and hidden only if the layout
            // contains it.
            if (findViewById<RelativeLayout>(R.id.tvNot) != null) {
                val textView: RelativeLayout = findViewById(R.id.tvNot)
                textView.visibility = View.GONE
            }
            // Clearing first keeps repeated calls from appending duplicate branches.
            branchList.clear()
            //Parsing branch details
            while (i < jsonArray.length()) {
                val branch = Branch()
                branch.branchId = jsonArray.getJSONObject(i).getJSONObject("branch").getString("branchId")
                branch.branchname = jsonArray.getJSONObject(i).getJSONObject("branch").getString("branchName")
                branch.centerName = jsonArray.getJSONObject(i).getJSONObject("branch").getString("centreName")
                if (jsonArray.getJSONObject(i).getJSONObject("branch").has("logo")){
                    val jsonObject = jsonArray.getJSONObject(i).getJSONObject("branch")
                    branch.logo = jsonObject?.getString("logo")

                }
                branchList.add(branch)
                i++

            }
            // This replaces whatever adapter rcv_branch already had, including the GymListAdapter
            // set in initREcyclerView.
            val branchRecyclerView: RecyclerView = findViewById(R.id.rcv_branch)
            branchRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
            //intializing Adapter for Recyclerview
            val adapter = BranchRecyclerAdapter(applicationContext, branchList, this)
            val recyclerView: RecyclerView =    findViewById(R.id.rcv_branch)
            recyclerView.adapter = adapter
            adapter.notifyDataSetChanged()
        } else {
            if (findViewById<RelativeLayout>(R.id.tvNot) != null) {
                val textView: RelativeLayout = findViewById(R.id.tvNot)
                textView.visibility = View.VISIBLE
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.getItemId()) {
            // After onBackPressed the call still falls through to super, whose result is returned.
            android.R.id.home -> {
                onBackPressed()
            }

        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Mirrors listItemClick but receives only the three strings from BranchRecyclerAdapter, so no
     * GYM_DATA extra is attached.
     */
    override fun onBracnSelected(branchId: String, gymName: String, branchName: String) {
        getShiftDetails(branchId)
        if (isActiveUser) {
            Log.d("onBracnSelected ", branchId)
            val intent = Intent(this, AllowtedUsers::class.java)
            intent.putExtra("branchId", branchId)
            intent.putExtra("gymname",gymName)
            intent.putExtra("branchName", branchName)
            startActivity(intent);
            overridePendingTransition(R.anim.enter1, R.anim.enter2)
        } else {
            val intent = Intent(this, AttendanceActivity::class.java)
            intent.putExtra("branchId", branchId)
            intent.putExtra("gymname",gymName)
            intent.putExtra("branchName", branchName)
            startActivity(intent);
            overridePendingTransition(R.anim.enter1, R.anim.enter2)

        }
    }

    /**
     * Builds the SHIFT_DETAILS request from today's date, the branch id and the stored trainer id.
     * A key is left out when its value is null. The reply sets the IsShift preference to true if
     * any shift data came back and to false otherwise.
     */
    private fun getShiftDetails(branchId:String?){
        val params  = HashMap<String,String>()
        params["date"] = CurrentDateTime().getCurrentDate(true)
        if (branchId != null) {
            params[constantVariable().BARNCHID] = branchId
        }
        val trainerId = SaveSharedPreference.getTrainerId(applicationContext)
        // No trainer id in preferences means the request goes out without that key rather than
        // being skipped.
        if ( trainerId!= null) {
            params["trainerId"] = trainerId
        }

        var jwt = SaveSharedPreference.getJWT(applicationContext)
        // Like the branch fetch, nothing is sent without a JWT, so the previous IsShift value
        // stays as it was.
        if (jwt != null) {
            VolleyServerCall().postCall(VolleyServerCall.SHIFT_DETAILS, params, jwt, object : VolleyServerCall.VolleyServerCallBack {
                override fun onSuccess(jsonObject: JSONObject?) {
                    val gson = Gson()
                    val shiftBase: ShiftBase =gson.fromJson(jsonObject.toString(), ShiftBase::class.java)

                    if (shiftBase.data.isNotEmpty()) {
                        SaveSharedPreference.setIsShift(applicationContext,true)
                    } else {
                        SaveSharedPreference.setIsShift(applicationContext,false)

                    }

                }

                // Errors are ignored, so a failed request also leaves the previous IsShift value
                // unchanged.
                override fun onError(e: Exception) {}
            })

        }
    }


}
