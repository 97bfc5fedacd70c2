/*
 * Shows a user's diet schedules in a two-column grid and lets the user open DietActivity or delete
 * a schedule. The user id travels in the fragment arguments. Each time the fragment resumes,
 * getDietList posts that id with the stored JWT and rebuilds dietList and the adapter from the
 * reply. Deleting goes through a confirmation dialog, then ApiCall posts the removal and, on
 * status 1, calls getDietList again so the grid matches the server. Both network callbacks return
 * early once the view or activity is gone, so a late reply never touches a destroyed fragment.
 */
package com.rendavik.fitness_trainer.User.Fragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.Log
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

import org.json.JSONArray
import org.json.JSONObject

/**
 * The adapter receives this fragment as its listener, so selection, delete and rename events from
 * grid items come back to the overrides below.
 */
class FragmentUserDiet : Fragment(),
    DietScheduleUserAdapter.SelectDiet,
    DietScheduleUserAdapter.dietDelete, DietScheduleUserAdapter.dietRename {

    lateinit var rcv_diet: RecyclerView
    /**
     * Shared between getDietList and the adapter; it is cleared and refilled in place on each
     * successful load.
     */
    var dietList: MutableList<Workout> = ArrayList()

    companion object {
        private const val ARG_SECTION_NUMBER = "section_number"
        // Holds the id from the latest newInstance call and is shared by every instance, while the
        // fragment's own code reads the id from its arguments.
        var userId:String = ""
        var TAG:String = "fragUserDiet : "

        // Puts the section number and user id in the arguments Bundle, which Android keeps when it
        // recreates the fragment.
        fun newInstance(sectionNumber: Int,userIdd:String): FragmentUserDiet {
            val frgament = FragmentUserDiet()
            val b = Bundle()
            b.putInt(ARG_SECTION_NUMBER, sectionNumber)
            // The fragment reads the member from its arguments.
            b.putString("userId", userIdd)
            userId = userIdd
            frgament.arguments = b
            Log.d(TAG, "userId :194 $userId")
            return frgament
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.diet_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The heading is visible until a load returns at least one schedule.
        requireView().findViewById<TextView>(R.id.tvHeading).visibility=View.VISIBLE
        rcv_diet = view.findViewById(R.id.rcv_diet)

        requireView().findViewById<CardView>(R.id.cd_diet).setOnClickListener {
            // Forwards the user id to DietActivity under the same "userId" key.
            startActivity((Intent(requireActivity(), DietActivity::class.java)).putExtra("userId",requireArguments().get("userId").toString()))
            requireActivity().overridePendingTransition(R.anim.enter1, R.anim.enter2)
        }
    }


    override fun onResume() {
        super.onResume()
        // Loading here rather than in onViewCreated refreshes the grid each time the user comes
        // back from DietActivity.
        getDietList()
        Log.d(TAG,"userId"+requireArguments().get("userId"))

    }

    private fun getDietList() {
        var requestObject = hashMapOf("userId" to requireArguments().get("userId").toString())
        var token = SaveSharedPreference.getJWT(requireActivity())
        // Without a saved token no request is sent and the grid keeps whatever it showed before.
        if (token != null) {
            VolleyServerCall().postCall(VolleyServerCall.GET_DIET, requestObject, token,object :
                VolleyServerCall.VolleyServerCallBack{
                override fun onSuccess(jsonObject: JSONObject?) {
                    if (view == null || activity == null) return
                    // Only statusCode 1 with a "data" key changes the list; any other reply leaves
                    // it as it was.
                    if(jsonObject!!.getInt("statusCode") == 1) {
                        if(jsonObject.has("data")) {
                            var dietArray: JSONArray = jsonObject.getJSONArray("data")
                            // Clearing before the length check means an empty array leaves
                            // dietList empty, and the else branch only has to notify the existing
                            // adapter.
                            dietList.clear()
                            if (dietArray.length() > 0) {
                                if(requireView().findViewById<TextView>(R.id.tvHeading)!=null)
                                    requireView().findViewById<TextView>(R.id.tvHeading).visibility= View.GONE

                                for (i in 0 until dietArray.length()) {
                                    val workout = Workout()
                                    workout.exerciseId=dietArray.getJSONObject(i).getString("_id")
                                    workout.woroutCount=dietArray.getJSONObject(i).getString("count")
                                    workout.daysArray=dietArray.getJSONObject(i).getJSONArray("day")

                                    // Schedule name lists the selected days, comma separated
                                    var s = ""
                                    // Example: days
                                    // [{name:"Mon",value:true},{name:"Tue",value:false},{name:"Wed",value:true}]
                                    // give "Mon" and then "Mon ,Wed". If no day is true,
                                    // scheduleName is never assigned and keeps the Workout
                                    // default.
                                    for (j in 0 until workout.daysArray.length()) {
                                        if(workout.daysArray.getJSONObject(j).getBoolean("value")) {
                                            if(s!="") {
                                                s += " ," + workout.daysArray.getJSONObject(j).getString("name")
                                                workout.scheduleName = s
                                            } else {
                                                s=workout.daysArray.getJSONObject(j).getString("name")
                                                workout.scheduleName=s
                                            }

                                        }
                                    }
                                    dietList.add(workout)
                                }

                                // A new layout manager and adapter are built on every non-empty
                                // load, bound to the same dietList.
                                var mLayoutManager = GridLayoutManager(requireActivity(), 2)
                                rcv_diet.layoutManager = mLayoutManager
                                val adapter = DietScheduleUserAdapter(
                                    requireActivity(),
                                    dietList,
                                    this@FragmentUserDiet
                                )
                                rcv_diet.adapter = adapter
                                adapter.notifyDataSetChanged()
                            } else {
                                // The adapter is null if no earlier load had entries, and the safe
                                // call then does nothing.
                                rcv_diet.adapter?.notifyDataSetChanged()
                                if(requireView().findViewById<TextView>(R.id.tvHeading)!=null)
                                    requireView().findViewById<TextView>(R.id.tvHeading).visibility= View.VISIBLE

                            }

                        }


                    }

                }

                override fun onError(e: Exception) {

                }
            })
        }
    }

    override fun onDietSelected(workoutId: String, position: Int,daysArray:JSONArray) {
        // The days array is passed as a JSON string because an Intent extra cannot hold a
        // JSONArray directly.
        startActivity((Intent(requireActivity(),DietActivity::class.java)).putExtra("_id", workoutId).putExtra("days", daysArray.toString()))
    }

    /**
     * Builds the confirmation from the dialog_profile layout and relabels its heading, message and
     * buttons for deletion.
     */
    override fun onDietDelete(workoutName: String, dietId: String, position: Int) {

        val alertDialog = Dialog(requireContext(),R.style.AlertDialogTheme)
        alertDialog.setContentView(R.layout.dialog_profile)

        val tvYes = alertDialog.findViewById<TextView>(R.id.tvYes)
        var tvExit = alertDialog.findViewById<TextView>(R.id.tvExit)
        var tvHeading = alertDialog.findViewById<TextView>(R.id.tvHeading)
        var tvMessage = alertDialog.findViewById<TextView>(R.id.tvMessage)

        tvHeading.text= requireActivity().resources.getString(R.string.attention)
        // Html.fromHtml renders the schedule name in bold.
        tvMessage.text= Html.fromHtml("Are you sure to delete <b>$workoutName </b>\n")
        tvExit.text="No"
        tvYes.text="Yes"

        tvYes.setOnClickListener {
            var requestUpData = hashMapOf(
                "_id" to dietId,"userId" to requireArguments().get("userId").toString()
            )

            // The removal request carries both the diet id and the user id. ApiCall sends it and
            // reloads the list on success.
            ApiCall(requestUpData, VolleyServerCall.REMOVE_DIET, "Delete Successfully")

            alertDialog.dismiss()
        }
        tvExit.setOnClickListener {
            alertDialog.dismiss()
        }

        alertDialog?.show()
    }

    /**
     * Posts the request with the stored JWT. Status 1 reloads the list and status 2 shows the
     * generic error message. Other status codes and network errors produce no visible result.
     */
    private fun ApiCall(requestObject: HashMap<String, String>, url: String, msg:String) {
        val token = SaveSharedPreference.getJWT(requireActivity())
        if (token != null) {
            VolleyServerCall().postCall(url, requestObject, token,object :
                VolleyServerCall.VolleyServerCallBack{
                override fun onSuccess(jsonObject: JSONObject?) {
                    if (view == null || activity == null) return
                    when (jsonObject!!.getInt("statusCode")) {
                        1 -> {
                            getDietList()
                        }
                        2 -> {
                            ErrorMessage(requireActivity(), requireActivity().resources.getString(R.string.errormessage))
                        }
                    }
                }

                override fun onError(e: Exception) {

                }
            })
        }
    }

    override fun onDietRename(jsonObject: JSONObject,  workoutId: String, position: Int) {

    }

}
