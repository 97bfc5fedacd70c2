/*
 * Shows a full-screen dialog with the stats of one workout record fetched from the server for the
 * user id in the fragment's arguments. The POST request starts in onCreate, before the view
 * exists, and its callback fills the TextViews of the inflated layout when the reply arrives. A
 * statusCode of 1 fills whichever stat fields the reply carries. If there is no data object, it
 * shows a fallback date text and an info toast instead. A statusCode of 2 shows the server message
 * as an error, and any other code changes nothing; the OK button only dismisses the dialog.
 */
package com.rendavik.fitness_trainer.Workout

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.gallaria.com.fitness.Utils.CheckInternet
import com.rendavik.fitness_trainer.FancyToast.ErrorMessage
import com.rendavik.fitness_trainer.FancyToast.InfoMessage
import com.rendavik.fitness_trainer.FancyToast.WarningMessage
import com.rendavik.fitness_trainer.Interface.OnEventListener
import com.rendavik.fitness_trainer.Network.PostAsyncTask
import com.rendavik.fitness_trainer.Network.VolleyServerCall
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference
import com.rendavik.fitness_trainer.Utils.getDateTime
import org.json.JSONObject

class ProgressDialogFragment : DialogFragment() {

    private val TAG = ProgressDialogFragment::class.java.simpleName

    companion object {
        /**
         * Returns a fragment with no arguments, so the caller must attach a Bundle holding
         * "userId" before it is shown; onCreate reads it with !! and would throw otherwise.
         */
        internal fun newInstance(): ProgressDialogFragment {
            return ProgressDialogFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialoge_progrss_fragment, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, so it has to run here in onCreate
        // rather than after onCreateView.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Wallpaper_NoTitleBar)

        // The fetch is started before onCreateView runs; if the reply comes back while view is
        // still null, onSuccess drops it and the fields keep their layout text.
        getStats(arguments!!.getString( "userId").toString())
        arguments!!.getString( "userId")?.let { Log.d("userId 45 : ", it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val btnOk = view.findViewById(R.id.btnOk) as Button
        btnOk.setOnClickListener {
            dismiss()
        }
    }

    private fun getStats(userid: String) {
        val parms  = JSONObject()
        // skip 0 with limit 1 asks for a single record from the start of the list.
        parms.put("skip",0)
        parms.put("limit",1)
        parms.put("userId",arguments!!.getString( "userId"))
        // With no connection no request is sent and only the warning toast appears; the stat
        // fields keep their layout defaults.
        if (CheckInternet().isInternet(activity!!)) {
            val url = VolleyServerCall.WORKOUT_STAT
            PostAsyncTask(url, SaveSharedPreference.getJWT(activity!!), activity!!, object : OnEventListener<String> {
                override fun onSuccess(res: String?) {
                    // Guards against the dialog being dismissed, or its view not yet created, when
                    // the reply comes back; requireView below would throw in either case.
                    if (view == null || activity == null) return
                    Log.d(TAG, "onSuccess" + res)
                    val jsonObject = JSONObject(res)
                    when (jsonObject.getInt("statusCode")) {
                        1 -> {
                            if (jsonObject.has("data")) {
                                val jsonObjectData = jsonObject.getJSONObject("data")

                                // Each key is copied only if present, so a partial data object
                                // fills some fields and leaves the rest at their layout text;
                                // getString also turns numeric values into their string form.
                                if (jsonObjectData.has("totalWeightLifted")) {
                                    val tv_total_weight= requireView().findViewById(R.id.tv_total_weight)as TextView
                                    tv_total_weight.text= jsonObjectData.getString("totalWeightLifted")
                                }

                                if (jsonObjectData.has("totalWorkoutTime")) {
                                    val tv_session= requireView().findViewById(R.id.tv_session)as TextView
                                    tv_session.text= jsonObjectData.getString("totalWorkoutTime")
                                }

                                if (jsonObjectData.has("totalDistanceCovered")) {
                                    val tv_distance= requireView().findViewById(R.id.tv_distance)as TextView
                                    tv_distance.text= jsonObjectData.getString("totalDistanceCovered")
                                }

                                if (jsonObjectData.has("totalPauseTime")) {
                                    val tv_rest_time= requireView().findViewById(R.id.tv_rest_time)as TextView
                                    tv_rest_time.text= jsonObjectData.getString("totalPauseTime")
                                }

                                if (jsonObjectData.has("totalRepetations")) {
                                    val tv_repetitation= requireView().findViewById(R.id.tv_repetitation)as TextView
                                    tv_repetitation.text= jsonObjectData.getString("totalRepetations")
                                }

                                if (jsonObjectData.has("totalSets")) {
                                    val tv_shoulder= requireView().findViewById(R.id.tv_shoulder)as TextView
                                    tv_shoulder.text= jsonObjectData.getString("totalSets")
                                }

                                if (jsonObjectData.has("typeString")) {
                                    val tvExerciseName= requireView().findViewById(R.id.tvExerciseName)as TextView
                                    tvExerciseName.text= jsonObjectData.getString("typeString")
                                }

                                if (jsonObjectData.has("createDate")) {
                                    val tvDate= requireView().findViewById(R.id.tvDate)as TextView
                                    // createDate is passed through
                                    // getDateTime().getConvertDateTime before display, unlike the
                                    // other fields, which are shown as sent.
                                    tvDate.text= getDateTime().getConvertDateTime(jsonObjectData.getString("createDate"))
                                }

                            } else {
                                if (requireView().findViewById<TextView>(R.id.tvDate) != null) {
                                   requireView().findViewById<TextView>(R.id.tvDate).text = "Last workout not availble"
                                }
                                InfoMessage(activity!!, "No previous workout stats available")
                            }
                        }
                        2 -> ErrorMessage(activity!!, jsonObject.getString("Message"))
                    }
                }

                override fun onFailure(e: Exception?) {
                }
            }).execute(parms.toString())
        } else {
            WarningMessage(activity!!, activity!!.resources.getString(R.string.noConnectionError))
        }
    }

}
