/*
 * Loads the users assigned to the signed-in account each time the fragment resumes, and lists
 * them. onResume calls getUserList, which posts to ACTIVE_USER with the stored JWT. A response
 * with statusCode 1 is parsed by setUserData into AllowtedUser items, which feed a new
 * AssignedUserRecyclerAdapter, and statusCode 2 shows the server's message as an error. The shared
 * userList is cleared and refilled for each non-empty response, and the progress bar is hidden
 * once a response or an error arrives.
 */
package com.rendavik.fitness_trainer.Bottom_fragment.Fragment.AssignedUser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendavik.fitness_trainer.FancyToast.ErrorMessage
import com.rendavik.fitness_trainer.FancyToast.SuccessMessage
import com.rendavik.fitness_trainer.FancyToast.WarningMessage
import com.rendavik.fitness_trainer.Model.AllowtedUser
import com.rendavik.fitness_trainer.Network.VolleyServerCall
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference
import com.rendavik.fitness_trainer.Utils.getBillingDate
import org.json.JSONArray
import org.json.JSONObject

class AssignedUserFragment : Fragment(),AssignedUserRecyclerAdapter.selectUser {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_assigned_users, container, false)
    }
    /**
     * Receives row selections from the adapter, but it does nothing here, so selecting a user has
     * no effect in this fragment.
     */
    override fun onUserSelected(branchId: String, gymName: String, userdata: JSONObject) {

          }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


    }
    var userList : MutableList<AllowtedUser> = mutableListOf()
    val TAG : String = "AssignedUserFragment : "
    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the fragment requests the list again.
        getUserList()

    }
    var branchName=""
    private fun getUserList() {
        val params = HashMap<String, String>()
        var volleyRequest = VolleyServerCall()
        var jwtCode = SaveSharedPreference.getJWT(activity!!);
        // Without a saved JWT no request is sent, so the progress bar is never hidden.
        if (jwtCode != null) {
            volleyRequest.postCall(VolleyServerCall.ACTIVE_USER, params, jwtCode, object : VolleyServerCall.VolleyServerCallBack {
                override fun onSuccess(jsonObject: JSONObject?) {
                    // The response can arrive after the view is destroyed or the fragment is
                    // detached, and returning here keeps the view!! and activity!! calls below
                    // from throwing.
                    if (view == null || activity == null) return

                    // 1 = users returned, 2 = error message from the server
                    var statusCode = jsonObject!!.getInt("statusCode")
                    // Any other status, or status 1 without a "data" array, changes nothing but
                    // the progress bar. A missing "Message" key makes getString throw a
                    // JSONException.
                    when (statusCode) {
                        1 -> {
                            if (jsonObject.has("data")) {
                                setUserData(jsonObject.getJSONArray("data"),jsonObject.getString("Message"))
                            }
                        }
                        2 -> {
                            ErrorMessage(activity!!, jsonObject.getString("Message"))
                        }
                    }

                    view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE

                }

                override fun onError(e: Exception) {
                    if (view == null || activity == null) return
                    view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                }

            })
        }
    }

    /**
     * An empty array leaves the earlier rows and userList in place, and only shows the warning and
     * the empty-state text.
     */
    private fun setUserData(jsonArray: JSONArray,message:String) {
        if(jsonArray.length() > 0){
            view!!.findViewById<TextView>(R.id.tvNot).visibility = View.GONE
            var user : AllowtedUser? = null
            // Each response replaces the list, so a second resume does not list every user twice.
            userList.clear()

            for(i in 0 until jsonArray.length()){
                user = AllowtedUser()
                // Each key is read only when it is present, so a missing field leaves that
                // property unset by this loop.
                if(jsonArray.getJSONObject(i).has("startDate")){
                    var fromDate =  jsonArray.getJSONObject(i).getString("startDate")
                    user.startdate = getBillingDate().getConvertDateTime(fromDate)
                }
                if(jsonArray.getJSONObject(i).has("endDate")){
                    var toDate =  jsonArray.getJSONObject(i).getString("endDate")
                    user.renewaldate = getBillingDate().getConvertDateTime(toDate)
                }

                if(jsonArray.getJSONObject(i).has("userList")){
                    if(jsonArray.getJSONObject(i).getJSONObject("userList").has("fullName")){
                        user.userName = jsonArray.getJSONObject(i).getJSONObject("userList").getString("fullName")
                    }
                    if(jsonArray.getJSONObject(i).getJSONObject("userList").has("userId")){
                        user.userid =jsonArray.getJSONObject(i).getJSONObject("userList").getString("userId")
                    }
                    if (jsonArray.getJSONObject(i).getJSONObject("userList").has("aspiration")){
                        user.goal=jsonArray.getJSONObject(i).getJSONObject("userList").getString("aspiration")
                    }
                    if (jsonArray.getJSONObject(i).getJSONObject("userList").has("gender")){
                        user.gender=jsonArray.getJSONObject(i).getJSONObject("userList").getString("gender")
                    }
                }

                // branchName is copied into every user as it stands when the response is handled.
                user.brancName=branchName

                // The whole raw JSON entry is kept with each user, alongside the fields picked out
                // above.
                user.userObject  = jsonArray.getJSONObject(i)
                userList.add(user)
            }


            view!!.findViewById<RecyclerView>(R.id.rcv_activeUser).layoutManager =
                LinearLayoutManager(activity)

            // A new adapter is built on every successful load and is given this fragment as its
            // selection callback.
            var adapter = AssignedUserRecyclerAdapter(activity!!, userList,this);
            view!!.findViewById<RecyclerView>(R.id.rcv_activeUser).adapter = adapter
            adapter.notifyDataSetChanged()

            SuccessMessage(activity!!, message)
        } else {

            WarningMessage(activity!!, "No Users Assigned")
            view!!.findViewById<TextView>(R.id.tvNot).visibility = View.VISIBLE
        }



    }

}
