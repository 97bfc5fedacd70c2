/*
 * Fetches the branches for the signed-in user once the view exists, lists them, and opens
 * AllowtedUsers for the branch the user picks. The flow runs from onViewCreated to getGymsList,
 * which makes a Volley POST to GET_BRANCHES using the stored JWT. A successful response goes to
 * SetbranchList, which parses each entry into a Branch and attaches a new
 * BranchListRecyclerAdapter. That adapter calls back into onBracnSelected, which starts the next
 * activity with the chosen branch as extras. The fragment and adapter share branchList, which is
 * cleared and refilled on each successful response.
 */
package com.rendavik.fitness_trainer.Bottom_fragment.Fragment.AssignedUser

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rendavik.fitness_trainer.AllowtedUser.AllowtedUsers
import com.rendavik.fitness_trainer.Attendance.Branch
import com.rendavik.fitness_trainer.Network.VolleyServerCall
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference

import org.json.JSONArray
import org.json.JSONObject

class FragmentGymList : Fragment(), BranchListRecyclerAdapter.selectBranch {
    var isActiveUser = false
    /**
     * This list object is handed straight to the adapter, so clearing or refilling it changes what
     * the adapter shows.
     */
    var branchList: MutableList<Branch> = ArrayList()
    val TAG = "FragmentGymList : "
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_gym_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tvToolbar = requireView().findViewById<TextView>(R.id.tv_toolbar)
        tvToolbar.text = "Select Center"
        getGymsList()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun getGymsList() {
        val authToken = SaveSharedPreference.getJWT(requireActivity())
        // Without a stored JWT no request is sent, so the list stays empty and the tvNot
        // visibility is not changed.
        if (authToken != null) {
            // The request body is an empty map. Only the auth token identifies whose branches are
            // returned.
            VolleyServerCall().postCall(VolleyServerCall.GET_BRANCHES,
                HashMap<String, String>(),
                authToken,
                object : VolleyServerCall.VolleyServerCallBack {
                    override fun onSuccess(jsonObject: JSONObject?) {
                        if (view == null || activity == null) return
                        // If jsonObject is null, statusCode is null and the check below fails. If
                        // the key is missing, org.json's getInt throws a JSONException.
                        val statusCode = jsonObject?.getInt("statusCode")
                        // Only a statusCode of 1 that comes with a data array updates the screen.
                        // Any other response leaves the screen as it was.
                        if (statusCode == 1 && jsonObject!!.has("data")) {
                            SetbranchList(jsonObject.getJSONArray("data"))
                        }
                    }

                    override fun onError(e: Exception) {
                        // The failure is only logged, as the exception's hash code, and the user
                        // sees no message.
                        Log.d(TAG, "error" + e.hashCode())
                    }
                })
        }
    }

    /**
     * requireView() throws IllegalStateException if the view is destroyed before the response
     * arrives, so the callback returns before calling this once the view is gone.
     */
    private fun SetbranchList(jsonArray: JSONArray) {
        // An empty array shows tvNot and leaves branchList and any existing adapter unchanged.
        if (jsonArray.length() > 0) {
            // The lookup is typed as nullable because findViewById returns null when the inflated
            // layout has no tvNot.
            if (requireView().findViewById<RelativeLayout?>(R.id.tvNot) != null) {
                val tvNot = requireView().findViewById<RelativeLayout>(R.id.tvNot)
                tvNot.visibility = View.GONE
            }
            branchList.clear()
            // Every entry must have a "branch" object with the string fields branchId, branchName
            // and centreName, and a missing field throws a JSONException. The logo is optional.
            // For example, {"branch":{"branchId":"7","branchName":"North","centreName":"City
            // Gym"}} becomes a Branch with no logo set.
            for (i in 0 until jsonArray.length()) {
                val branchObject = Branch()
                branchObject.branchId =
                    jsonArray.getJSONObject(i).getJSONObject("branch").getString("branchId")
                branchObject.branchname =
                    jsonArray.getJSONObject(i).getJSONObject("branch").getString("branchName")
                branchObject.centerName =
                    jsonArray.getJSONObject(i).getJSONObject("branch").getString("centreName")
                if (jsonArray.getJSONObject(i).getJSONObject("branch").has("logo")) {
                    branchObject.logo =
                        jsonArray.getJSONObject(i).getJSONObject("branch").getString("logo")
                }

                branchList.add(branchObject)
            }
            // Each successful response installs a new layout manager and a new adapter instead of
            // reusing the old ones.
            requireView().findViewById<RecyclerView>(R.id.rcv_branch).layoutManager =
                LinearLayoutManager(activity)
            val adapter: BranchListRecyclerAdapter =
                BranchListRecyclerAdapter(requireActivity(), branchList, this)
            requireView().findViewById<RecyclerView>(R.id.rcv_branch).adapter = adapter
            adapter.notifyDataSetChanged()
        } else {
            if (requireView().findViewById<RelativeLayout?>(R.id.tvNot) != null) {
                val tvNot = requireView().findViewById<RelativeLayout>(R.id.tvNot)
                tvNot.visibility = View.VISIBLE
            }

        }
    }

    /**
     * gymName carries the center name, because the adapter passes centerName in that position.
     */
    override fun onBracnSelected(branchId: String, gymName: String, branchName: String) {
        Log.d(TAG, "onSelectedGym" + gymName)
        startActivity(
            Intent(requireActivity(), AllowtedUsers::class.java)
                .putExtra("branchId", branchId)
                .putExtra("gymname", gymName)
                .putExtra("branchName", branchName)

        )
        // Because this is called right after startActivity, the enter1 and enter2 animations apply
        // to this transition.
        requireActivity().overridePendingTransition(R.anim.enter1, R.anim.enter2)
    }
}
