/*
 * Shows the logged-in trainer's notifications in a list. Each time the screen starts, setNoti
 * posts the stored trainer id and role to the notification endpoint with the stored login token.
 * It turns each item of the response's data array into a NotificationsPojo, refills
 * notificationList and attaches a fresh NotificationAdapter to the RecyclerView. An empty data
 * array or a reported error shows the tvNot placeholder instead. Status codes 2 and 3 pass the
 * server's Message to ErrorMessage or WarningMessage.
 */
package com.rendavik.fitness_trainer.Notification

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gallaria.com.fitness.Models.NotificationsPojo
import com.rendavik.fitness_trainer.FancyToast.ErrorMessage
import com.rendavik.fitness_trainer.FancyToast.WarningMessage
import com.rendavik.fitness_trainer.Network.VolleyServerCall
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.Utils.GlobalUrl
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference
import com.rendavik.fitness_trainer.Utils.getDateTime
import org.json.JSONArray
import org.json.JSONObject

class NotificationActivity : AppCompatActivity(){

    /**
     * This list outlives single requests and is cleared only when a non-empty response arrives. An
     * empty or failed response therefore leaves the earlier entries in place while the placeholder
     * is shown.
     */
    var notificationList: MutableList<NotificationsPojo> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_notification)
        findViewById<TextView>(R.id.tv_toolbar).text = "Notifications"

        findViewById<ImageButton>(R.id.imgBack).setOnClickListener {
            finish()
            overridePendingTransition(R.anim.exit1, R.anim.exit2)
        }
    }

    /**
     * The home item closes the screen without the custom exit animation that imgBack and the back
     * key play.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home->{
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        finish()
    }

    /**
     * Loading in onStart rather than onCreate refetches every time the screen returns to the
     * foreground, for example after coming back from another activity.
     */
    override fun onStart() {
        super.onStart()


        setNoti()
    }

    private fun setNoti() {

        val params: MutableMap<String, String> = HashMap()
        // trainerId is added only when one is stored; otherwise the request carries just the role.
        SaveSharedPreference.getTrainerId(applicationContext)?.let { params["trainerId"] = it }
        params["role"] = GlobalUrl().role

        // The request is only sent when a login token is stored
        SaveSharedPreference.getJWT(applicationContext)?.let { jwt ->
            VolleyServerCall().postCall(VolleyServerCall.GET_NOTIFICATION, params, jwt, object : VolleyServerCall.VolleyServerCallBack{
                override fun onSuccess(response: JSONObject?) {
                    // statusCode picks the branch: 1 fills the list, and 2 and 3 show the server's
                    // Message. Any other code leaves the screen unchanged.
                    when(response!!.getInt("statusCode")){
                        1 -> {
                            if (response.getJSONArray("data").length() > 0) {
                                // Clearing before refilling keeps a repeated onStart from
                                // appending the same notifications a second time.
                                notificationList.clear()
                                findViewById<RelativeLayout>(R.id.tvNot).visibility = View.GONE
                                val responseArray: JSONArray = response.getJSONArray("data")
                                (0 until responseArray.length()).forEach {
                                    // Each field is set only when its key exists in the item, so
                                    // missing keys leave NotificationsPojo's defaults in place.
                                    val notification = NotificationsPojo()
                                    if (responseArray.getJSONObject(it).has("title")) {
                                        notification.gymname = responseArray.getJSONObject(it).getString("title")
                                    }
                                    // optJSONObject yields null when branches is absent or not an
                                    // object. The safe call and the == true check then skip the
                                    // branch name in either case.
                                    if (responseArray.getJSONObject(it).optJSONObject("branches")?.has("branchName") == true) {
                                        notification.branch = responseArray.getJSONObject(it).getJSONObject("branches").getString("branchName")
                                    }
                                    if(responseArray.getJSONObject(it).has("message")){
                                        notification.message = responseArray.getJSONObject(it).getString("message")
                                    }
                                    if (responseArray.getJSONObject(it).has("branches")) {
                                        if (responseArray.getJSONObject(it).getJSONObject("branches").has("logo")) {
                                            notification.logo = responseArray.getJSONObject(it).getJSONObject("branches").getString("logo")
                                        }
                                    }
                                    if (responseArray.getJSONObject(it).has("createDate")) {
                                        notification.date = getDateTime().getConvertDateTime(responseArray.getJSONObject(it).getString("createDate"))
                                    }
                                    notificationList.add(notification)
                                }
                                // A new layout manager and adapter are attached on each successful
                                // load, so the list shows exactly the rebuilt notificationList.
                                findViewById<RecyclerView>(R.id.rcv_notification).layoutManager = LinearLayoutManager(applicationContext)
                                val adapter = NotificationAdapter(applicationContext, notificationList, this@NotificationActivity)
                                findViewById<RecyclerView>(R.id.rcv_notification).adapter = adapter
                            } else {
                                findViewById<RelativeLayout>(R.id.tvNot).visibility = View.VISIBLE
                            }

                        }
                        2 -> {
                            ErrorMessage(applicationContext, response.getString("Message"))
                        }
                        3 -> {
                            WarningMessage(applicationContext, response.getString("Message"))
                        }
                    }
                }
                // Any reported error shows the same placeholder as an empty list, with no message.
                override fun onError(error: Exception) {
                    findViewById<RelativeLayout>(R.id.tvNot).visibility = View.VISIBLE
                }

            })
        }

    }

    /**
     * Plays the same exit animation as the toolbar's imgBack button.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        overridePendingTransition(R.anim.exit1, R.anim.exit2)
    }

    companion object{
        private val TAG = "NotificationActivity"
    }

}
