package com.rendavik.fitness_trainer.User

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rendavik.fitness_trainer.FancyToast.ErrorMessage
import com.rendavik.fitness_trainer.FancyToast.SuccessMessage
import com.rendavik.fitness_trainer.FancyToast.WarningMessage
import com.rendavik.fitness_trainer.Network.VolleyServerCall
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.Utils.CurrentDateTime
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference
import com.rendavik.fitness_trainer.databinding.FragmentSessionBinding
import com.rendavik.fitness_trainer.pojo.res.allowtedUser.DataUser
import com.rendavik.fitness_trainer.pojo.res.allowtedUser.SessionData

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.json.JSONObject

/**
 * Bottom sheet that records a session the trainer held with a member (plans/trackSession) and
 * shows the member's session counts.
 */
class SessionFragment(private val dataUser: DataUser?) : BottomSheetDialogFragment() {

    lateinit var binding: FragmentSessionBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSessionBinding.inflate(inflater, container, false)
        binding.tvTitle.text = "Session : " + (dataUser?.userData?.fullName ?: "")
        binding.tvTrainerName.text = SaveSharedPreference.getUserName(requireContext())
        val sessions = dataUser?.sessionData
        showCounts(sessions?.totalSessions, sessions?.completedSessions, sessions?.requestedSessios)

        binding.etDate.setText(CurrentDateTime().getCurrentDate(false))
        binding.etTime.setText(SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date()))
        binding.imgCal.setOnClickListener { pickDate() }
        binding.imgTime.setOnClickListener { pickTime() }
        fill(binding.spHour, listOf("0", "1", "2", "3", "4"), 1)
        fill(binding.spMin, listOf("0", "15", "30", "45"), 0)

        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnApproval.setOnClickListener { trackSession() }
        return binding.root
    }

    private fun fill(spinner: Spinner, items: List<String>, selected: Int) {
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, items)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
        spinner.setSelection(selected)
    }

    private fun showCounts(total: String?, completed: String?, requested: String?) {
        binding.tvTotalSession.text = "Total Sessions : " + (total ?: "0")
        binding.tvCompletedSessions.text = "Completed : " + (completed ?: "0")
        binding.tvRequestSession.text = "Requested : " + (requested ?: "0")
    }

    private fun pickDate() {
        val c = Calendar.getInstance()
        DatePickerDialog(requireContext(), DatePickerDialog.OnDateSetListener { _, year, month, day ->
            binding.etDate.setText(String.format(Locale.US, "%02d-%02d-%04d", day, month + 1, year))
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun pickTime() {
        val c = Calendar.getInstance()
        TimePickerDialog(requireContext(), TimePickerDialog.OnTimeSetListener { _, hour, minute ->
            binding.etTime.setText(String.format(Locale.US, "%02d:%02d", hour, minute))
        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show()
    }

    /** Sends {userId, sessionId, branchId, date, time, duration (minutes), note} with the trainer's token. */
    private fun trackSession() {
        val duration = binding.spHour.selectedItem.toString().toInt() * 60 + binding.spMin.selectedItem.toString().toInt()
        val user = dataUser
        val userId = user?._id
        if (user == null || userId == null) {
            ErrorMessage(requireContext(), "Member not found")
            return
        }
        if (duration == 0) {
            WarningMessage(requireContext(), "Select session duration")
            return
        }
        val params = HashMap<String, String>()
        params["userId"] = userId
        user.sessionId?.let { params["sessionId"] = it }
        user.userData?.branch?.branchId?.let { params["branchId"] = it }
        params["date"] = CurrentDateTime().getGlobaldate(binding.etDate.text.toString())
        params["time"] = binding.etTime.text.toString()
        params["duration"] = duration.toString()
        params["note"] = binding.etNote.text.toString()
        VolleyServerCall().postCall(VolleyServerCall.TRACK_SESSION, params,
            SaveSharedPreference.getJWT(requireContext()) ?: "",
            object : VolleyServerCall.VolleyServerCallBack {
                override fun onSuccess(result: JSONObject?) {
                    if (result == null || !isAdded) return
                    if (result.optInt("statusCode") == 1) {
                        val data = result.getJSONObject("data")
                        val counts = SessionData(data.optString("totalSessions"), data.optString("requestedSessios"),
                            data.optString("completedSessions"))
                        user.sessionData = counts
                        showCounts(counts.totalSessions, counts.completedSessions, counts.requestedSessios)
                        binding.etNote.setText("")
                        SuccessMessage(requireContext(), result.optString("Message", "Session added"))
                    } else {
                        ErrorMessage(requireContext(), result.optString("Message"))
                    }
                }

                override fun onError(error: Exception) {
                    if (isAdded) ErrorMessage(requireContext(), error.message ?: getString(R.string.serverError))
                }
            })
    }
}
