/*
 * Shows the user's branches with how many transactions each has, and opens AccountActivity for the
 * branch the user picks. onCreate wires up the back button and toolbar, then calls getTransaction.
 * That method posts to GET_TRANSACTION with the saved JWT, turns each element of "data" into a
 * Branch in branchList, and attaches a BranchTransactionRecyclerAdapter. The adapter calls back
 * into onBracnSelected, either on a row tap or by itself when there is exactly one branch, and
 * that method starts AccountActivity with the branch id and name.
 */
package com.rendavik.fitness_trainer.Account

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rendavik.fitness_trainer.Attendance.Branch
import com.rendavik.fitness_trainer.FancyToast.ErrorMessage
import com.rendavik.fitness_trainer.FancyToast.SuccessMessage
import com.rendavik.fitness_trainer.Network.VolleyServerCall
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference

import org.json.JSONObject

class TransactionActivity : AppCompatActivity(), BranchTransactionRecyclerAdapter.selectBranch {
    /**
     * The fully qualified class name, used as the log tag for the lifecycle messages below.
     */
    val TAG: String = TransactionActivity::class.java.name
    /**
     * Only getTransaction fills this list, and the same list is handed to the adapter. It is never
     * cleared, so each parse adds to what is already there.
     */
    var branchList = mutableListOf<Branch>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transaction)

        // Leaving by the toolbar button plays the same exit animations as onBackPressed.
        findViewById<ImageButton>(R.id.imgBack).setOnClickListener{
            finish()
            overridePendingTransition(R.anim.exit1, R.anim.exit2)
        }

        val tvToolbar = findViewById<TextView>(R.id.tv_toolbar)
        tvToolbar.text = "Transactions "

        getTransaction()
    }
    private fun getTransaction(){
        // With no saved JWT no request is sent, and the list and tvNot stay as the layout set
        // them.
        val jwt = SaveSharedPreference.getJWT(applicationContext)
        if (jwt != null) {
            // The request sends an empty parameter map, so the JWT is the only thing that goes
            // with the call.
            val request = HashMap<String, String>()
            VolleyServerCall().postCall(
                VolleyServerCall.GET_TRANSACTION, request, jwt,
                object : VolleyServerCall.VolleyServerCallBack {
                    override fun onSuccess(jsonObject: JSONObject?) {
                        // statusCode 1 builds the list. Codes 2 and 3 both show the server's
                        // "Message" through ErrorMessage, and any other code does nothing. getInt
                        // throws JSONException if "statusCode" is missing.
                        when (jsonObject!!.getInt("statusCode")) {
                            1 -> {
                                // An empty "data" array skips the parse and shows the tvNot view
                                // instead.
                                if (jsonObject.getJSONArray("data").length() > 0) {
                                    val tvNot = findViewById<TextView>(R.id.tvNot)
                                    tvNot.visibility = View.GONE

                                    val list = jsonObject.getJSONArray("data")
                                    for (i in 0 until list.length()){
                                        val branch = Branch()
                                        // Each field is read only if its key is present, and a
                                        // missing one keeps Branch's default. Name, logo and id
                                        // come from the nested "_id" object, while "count" comes
                                        // from the element itself. For example,
                                        // {"_id":{"centreName":"Alpha","branchName":"North","branchId":"b1"},"count":5}
                                        // gives centerName "Alpha", branchname "North", branchId
                                        // "b1" and transactionCount "5", because getString turns
                                        // the number into text.
                                        if (list.getJSONObject(i).getJSONObject("_id").has("centreName")) {
                                            val centerName =
                                                list.getJSONObject(i).getJSONObject("_id").getString("centreName")
                                            branch.centerName = centerName
                                        }
                                        if (list.getJSONObject(i).getJSONObject("_id").has("branchName")) {
                                            val branchName =
                                                list.getJSONObject(i).getJSONObject("_id").getString("branchName")
                                            branch.branchname = branchName
                                        }
                                        if (list.getJSONObject(i).getJSONObject("_id").has("logo")) {
                                            val logo =
                                                list.getJSONObject(i).getJSONObject("_id").getString("logo")
                                            branch.logo = logo
                                        }
                                        if (list.getJSONObject(i).has("count")) {
                                            val count =
                                                list.getJSONObject(i).getString("count")
                                            branch.transactionCount = count
                                        }
                                        if (list.getJSONObject(i).getJSONObject("_id").has("branchId")) {
                                            val branchId =
                                                list.getJSONObject(i).getJSONObject("_id").getString("branchId")
                                            branch.branchId = branchId
                                        }

                                        branchList.add(branch)
                                    }
                                    // rvBanch and rcv both look up R.id.rcv_branch, so the layout
                                    // manager and the adapter are set on the same RecyclerView.
                                    // The activity is passed as the adapter's selectBranch
                                    // listener.
                                    val rvBanch = findViewById<RecyclerView>(R.id.rcv_branch)
                                    rvBanch.layoutManager = LinearLayoutManager(applicationContext)
                                    val adapter = BranchTransactionRecyclerAdapter(applicationContext,branchList,this@TransactionActivity)
                                    val rcv = findViewById<RecyclerView>(R.id.rcv_branch)
                                    rcv.adapter = adapter
                                    adapter.notifyDataSetChanged()

                                } else {
                                    val tvNot = findViewById<TextView>(R.id.tvNot)
                                    tvNot.visibility = View.VISIBLE
                                }

                                // For statusCode 1 the success message is shown whether or not
                                // "data" held any rows.
                                SuccessMessage(applicationContext, jsonObject.getString("Message"))
                            }
                            2 -> ErrorMessage(applicationContext, jsonObject.getString("Message"))
                            3 -> ErrorMessage(applicationContext, jsonObject.getString("Message"))
                        }

                    }

                    override fun onError(e: Exception) {

                    }
                })
        }
    }
    /**
     * Each lifecycle override only calls super and logs the event name.
     */
    override fun onStart() {
        super.onStart()
        Log.d(TAG, "onStart")
    }
    override fun onRestart() {
        super.onRestart()
        Log.d(TAG, "onRestart")
    }
    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume")
    }
    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause")
    }
    override fun onStop() {
        super.onStop()
        Log.d(TAG, "onStop")
    }
    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy")
    }
    /**
     * Plays the exit1/exit2 transition after the default back handling finishes the activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        this.overridePendingTransition(R.anim.exit1, R.anim.exit2);
    }

    /**
     * Starts AccountActivity with the extras "branchId" and "GymName". GymName comes as
     * "centre,branch", such as "Alpha,North". The call may come from a tap or from the adapter's
     * one-branch auto-select during binding.
     */
    override fun onBracnSelected(branchId: String,gymName : String) {
        Log.d(TAG,"onBracnSelected"+gymName+branchId)
        startActivity(Intent(this,AccountActivity::class.java).putExtra("branchId",branchId).putExtra("GymName",gymName))
        overridePendingTransition(R.anim.enter1, R.anim.enter2);
    }
}
