/*
 * Shows the user's saved diet schedules in a two-column grid and lets them open, create or delete
 * one. Each time the fragment resumes, it posts to the diet list endpoint with the stored JWT,
 * rebuilds dietList from the response and attaches a fresh adapter. The heading doubles as an
 * empty-state message and is hidden once the list holds entries. Tapping the card view opens
 * DietActivity blank, while tapping a schedule opens it with that schedule's id and days. A delete
 * first asks for confirmation in a dialog, then posts the removal through ApiCall and reloads the
 * list on success; every network call is skipped when no JWT is stored.
 */
package com.rendavik.fitness_trainer.Bottom_fragment.Fragment.Diet

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rendavik.fitness_trainer.Diet.DietActivity
import com.rendavik.fitness_trainer.FancyToast.ErrorMessage
import com.rendavik.fitness_trainer.Model.Workout
import com.rendavik.fitness_trainer.Network.VolleyServerCall
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONArray
import org.json.JSONObject

/**
 * The adapter receives this fragment as its callback target, so selecting or deleting a card calls
 * back into the methods below.
 */
class FragmentDiet : Fragment(), DietScheduleAdapter.SelectDiet,DietScheduleAdapter.dietDelete,DietScheduleAdapter.dietRename {
    val TAG = "FragmentDiet : "

    /**
     * One list is kept across reloads and handed to each new adapter; it is cleared before every
     * refill so entries are not duplicated.
     */
    var dietList: MutableList<Workout> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.diet_layout, container, false)

        // rcv_diet must be set here, before onResume starts the load whose callback writes to it.
        rcv_diet = view.findViewById(R.id.rcv_diet)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The heading starts out visible and stays that way until a load returns at least one
        // schedule.
        val tvHeading = requireView().findViewById<TextView>(R.id.tvHeading)
        tvHeading.visibility = View.VISIBLE

        val cd_diet = requireView().findViewById<CardView>(R.id.cd_diet)
        cd_diet.setOnClickListener {
            val intent: Intent = Intent(context, DietActivity::class.java)
            startActivity(intent)
            // The custom transition applies only to this launch; opening a schedule from the grid
            // uses the default animation.
            activity!!.overridePendingTransition(R.anim.enter1, R.anim.enter2)
        }
    }

override fun onResume() {
    super.onResume()
    // Reloading on every resume means changes made in DietActivity appear when the user comes
    // back.
    getDietList()
}

    private fun getDietList() {
        if (SaveSharedPreference.getJWT(activity!!) != null) {
            val volleyServerCall = VolleyServerCall()
            val bodyParams = HashMap<String, String>()
            // The request body is empty, so only the endpoint and the token go to the server.
            volleyServerCall.postCall(VolleyServerCall.GET_DIET, bodyParams, SaveSharedPreference.getJWT(activity!!)!!, object : VolleyServerCall.VolleyServerCallBack {
                override fun onSuccess(jsonobject: JSONObject?) {
                    // The reply can arrive after the view is destroyed; returning early keeps
                    // requireView from throwing.
                    if (view == null || activity == null) return
                    // Only statusCode 1 with a data key changes the screen; any other reply leaves
                    // the list and heading as they were.
                    if (jsonobject!!.getInt("statusCode") == 1) {
                        if (jsonobject.has("data")) {
                            val data = jsonobject.getJSONArray("data")
                            // The list is cleared before the length check, so an empty reply
                            // empties the grid too.
                            dietList.clear()
                            if (data.length() > 0) {
                                val tvHeading = requireView().findViewById<TextView>(R.id.tvHeading)
                                if (tvHeading != null) {
                                    tvHeading.visibility = View.GONE

                                }
                                val length = data!!.length()

                                for (i in 0 until length) {
                                    val workout = Workout()
                                    // The Workout fields exerciseId and woroutCount are used here
                                    // to hold the diet's id and plan count.
                                    val dietId = data.getJSONObject(i).getString("_id")
                                    workout.exerciseId=  dietId

                                    val planCount = data.getJSONObject(i).getString("count")

                                    workout.woroutCount = planCount
                                    val days =  data.getJSONObject(i).getJSONArray("day")
                                    workout.daysArray = days

                                    val length1 = days.length()
                                    // Comma-separated names of the selected days
                                    var dietScheduleName = ""

                                    // Only days whose value is true are joined; for example, Mon
                                    // true, Tue false, Wed true gives "Mon ,Wed". If no day is
                                    // true, scheduleName is never assigned.
                                    for (j in 0 until length1) {
                                        if (days.getJSONObject(j).getBoolean("value")) {
                                            if (dietScheduleName == "") {
                                                dietScheduleName = days.getJSONObject(j).getString("name")
                                                workout.scheduleName= dietScheduleName
                                            } else {
                                                dietScheduleName += " ," + days.getJSONObject(j).getString("name")
                                                workout.scheduleName= dietScheduleName
                                            }
                                        }
                                    }

                                    dietList.add(workout)
                                }
                                // A new layout manager and adapter are built on every successful
                                // load instead of reusing the old ones.
                                rcv_diet.layoutManager = GridLayoutManager(activity, 2)
                                val dietScheduleAdapter = DietScheduleAdapter(activity!!, dietList, this@FragmentDiet)
                                rcv_diet.adapter = dietScheduleAdapter
                                dietScheduleAdapter.notifyDataSetChanged()
                            } else {
                                // For an empty reply, the existing adapter (if any) is refreshed
                                // so its old cards disappear, and the heading is shown again.
                                rcv_diet.adapter?.notifyDataSetChanged()
                                val tvHeading = requireView().findViewById<TextView>(R.id.tvHeading)
                                if (tvHeading != null) {
                                    tvHeading.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }

                // Network errors are ignored, so the previous list and heading stay on screen.
                override fun onError(message: Exception) {}
            })
        }
    }

    override fun onDietSelected(workoutId: String, position: Int, daysArray: JSONArray) {
        // The days are passed as a JSON string because an Intent extra cannot carry a JSONArray;
        // position is not used.
        startActivity(Intent(context, DietActivity::class.java).putExtra("_id",workoutId).putExtra("days",daysArray.toString()))
    }

    override fun onDietDelete(workoutName: String, dietId: String, position: Int) {
        val parentDialog = Dialog(requireContext(),R.style.AlertDialogTheme)
        parentDialog.setContentView(R.layout.dialog_profile)
        val tvYes = parentDialog.findViewById<TextView>(R.id.tvYes)
        val tvExit = parentDialog.findViewById<TextView>(R.id.tvExit)
        val tvHeading = parentDialog.findViewById<TextView>(R.id.tvHeading)
        val tvMessage = parentDialog.findViewById<TextView>(R.id.tvMessage)
        tvHeading.text = activity!!.resources.getString(R.string.attention)
        // The schedule name is set in bold through HTML markup.
        tvMessage.text = Html.fromHtml("Are you sure to delete <b>" +workoutName + " </b>\n")
        tvExit.text = "No"
        tvYes.text = "Yes"
        tvYes.setOnClickListener {
            val bodyParams = HashMap<String, String>()
            bodyParams["_id"] = dietId

            // The dialog closes as soon as the request is sent, without waiting for the reply.
            ApiCall(bodyParams, VolleyServerCall.REMOVE_DIET, "Delete Successfully")
            parentDialog.dismiss()
        }

        tvExit.setOnClickListener { parentDialog.dismiss() }

        parentDialog.show()
    }

    /**
     * On statusCode 1 the whole list is fetched again rather than removing one row; on statusCode
     * 2 an error toast is shown, and any other code does nothing.
     */
    private fun ApiCall(params: HashMap<String, String>, url: String, message: String) {
        if (SaveSharedPreference.getJWT(activity!!) != null) {
            val volleyServerCall = VolleyServerCall()
            volleyServerCall.postCall(
                url, params, SaveSharedPreference.getJWT(
                    activity!!
                )!!, object : VolleyServerCall.VolleyServerCallBack {
                    override fun onSuccess(jsonObject: JSONObject?) {
                        if (view == null || activity == null) return
                        when (jsonObject!!.getInt("statusCode")) {
                            1 -> {
                                getDietList()
                            }
                            2 -> ErrorMessage(
                                activity!!,
                                activity!!.resources.getString(R.string.errormessage)
                            )
                        }
                    }

                    override fun onError(message: Exception) {}
                })
        }
    }


    lateinit var rcv_diet: RecyclerView
    override fun onDietRename(jsonObject:JSONObject,workoutId:String, position:Int) {


    }




}
