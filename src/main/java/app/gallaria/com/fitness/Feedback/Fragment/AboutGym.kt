/*
 * Fetches the gym branches from the server each time the view is created and lists them in
 * `rcv_branch` through `GymListAdapter`. The fragment registers itself as the adapter's selection
 * callback. Choosing a branch opens `WriteReview` with that branch's id, name and centre name.
 * Each entry under the reply's "data" key becomes a `Branch` in `branchList`, which is cleared
 * before every refill. An empty array shows `tvNot` instead of a new list.
 */
package app.gallaria.com.fitness.Feedback.Fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.rendavik.fitness_trainer.Attendance.Branch
import com.rendavik.fitness_trainer.ContactUs.GymListAdapter
import com.rendavik.fitness_trainer.Network.VolleyServerCall
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.Review.WriteReview
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference

import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.fragment_about_gym.*

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Fragment listing the gym branches that can be reviewed.
 */
class AboutGym : Fragment(), GymListAdapter.selectBranch {

    /**
     * This list is handed to the adapter and is cleared and refilled on each non-empty load.
     */
    var branchList: MutableList<Branch> = ArrayList()
    val TAG = "AboutGym : "

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_about_gym, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because the load runs on every view creation, returning to this fragment fetches the
        // branches again.
        getGymsList()
    }


    private fun getGymsList() {
        // The request body is an empty map, so the call carries only the stored JWT; with no JWT,
        // nothing is requested.
        val data: HashMap<String, String> = HashMap<String, String>()
        SaveSharedPreference.getJWT(activity!!)?.let {
            VolleyServerCall()
                .postCall(VolleyServerCall.GET_BRANCHES, data, it, object : VolleyServerCall.VolleyServerCallBack {
                    override fun onSuccess(jsonObject: JSONObject?) {
                        // The reply may come back after the view is gone or the fragment is
                        // detached, so views are left untouched in that case.
                        if (view == null || activity == null) return
                        // The list is rebuilt only when `statusCode` is 1 and a "data" key is
                        // present; any other reply leaves the list and `tvNot` as they were.
                        if (jsonObject?.getInt("statusCode") == 1) {
                            if (jsonObject.has("data")) {
                                SetbranchList(jsonObject.getJSONArray("data"))
                            }
                        }
                    }

                    override fun onError(e: Exception) {
                        Log.d(TAG, "error" + e.hashCode())
                    }

                })
        }
    }

    /**
     * A `JSONException` is thrown if an entry lacks "branch", "branchId", "branchName" or
     * "centreName". "logo" is optional, and `Branch` keeps whatever default it has when it is
     * absent.
     */
    @Throws(JSONException::class)
    private fun SetbranchList(jsonArray: JSONArray?) {

        // For an empty array, only `tvNot` is shown; the previously built adapter and list stay as
        // they were.
        if (jsonArray!!.length() > 0) {
            tvNot.setVisibility(View.GONE)
            branchList.clear()
            // Entries are copied in order; for example, two objects under "data" become two
            // `Branch` items at indexes 0 and 1.
            for (i in 0 until jsonArray.length()) {
                val branch = Branch()
                branch.branchId = jsonArray.getJSONObject(i).getJSONObject("branch").getString("branchId")
                branch.branchname = jsonArray.getJSONObject(i).getJSONObject("branch").getString("branchName")
                branch.centerName = jsonArray.getJSONObject(i).getJSONObject("branch").getString("centreName")
                if (jsonArray.getJSONObject(i).getJSONObject("branch").has("logo"))
                    branch.logo = jsonArray.getJSONObject(i).getJSONObject("branch")?.getString("logo")

                branchList.add(branch)
            }
            // A fresh layout manager and adapter are attached on each load rather than updating
            // the existing adapter.
            rcv_branch.layoutManager = LinearLayoutManager(activity)
            val adapter = GymListAdapter(activity!!, branchList, this)
            rcv_branch.adapter = adapter
            adapter.notifyDataSetChanged()
        } else {
            tvNot.setVisibility(View.VISIBLE)
        }
    }

    /**
     * The adapter calls this on selection. Note that `gymName` is passed under the extra key
     * "centerName".
     */
    override fun onBracnSelected(branchId: String, gymName: String, branchName: String) {
        startActivity(
            Intent(activity, WriteReview::class.java).putExtra("branchId", branchId)
                .putExtra("branchName", branchName).putExtra("centerName", gymName)
        )
        // This is called right after `startActivity` so the custom enter animations apply to the
        // activity just launched.
        activity!!.overridePendingTransition(R.anim.enter1, R.anim.enter2)
    }

    companion object {
        /**
         * The fragment argument representing the section number for the
         * fragment.
         */
        private val ARG_SECTION_NUMBER = "section_number"

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        fun newInstance(sectionNumber: Int): AboutGym {
            // As in `AboutApp`, the section number is stored in the arguments Bundle so the
            // framework can restore it when it recreates the fragment.
            return AboutGym().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SECTION_NUMBER, sectionNumber)
                }
            }
        }
    }
}
