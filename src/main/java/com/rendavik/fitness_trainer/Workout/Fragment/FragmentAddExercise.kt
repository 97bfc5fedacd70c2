package com.rendavik.fitness_trainer.Workout.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.rendavik.fitness_trainer.databinding.FragmentAddExerciseBinding

import org.json.JSONObject

/**
 * Counts the exercises added so far. WorkoutBaseActivity.sendData passes each one here as the JSON
 * string FragmentAddSet builds ({type, exerciseName, description, sets}).
 */
class FragmentAddExercise : Fragment() {

    private var binding: FragmentAddExerciseBinding? = null
    private var exerciseCount = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val b = FragmentAddExerciseBinding.inflate(inflater, container, false)
        b.rlCount.visibility = if (exerciseCount > 0) View.VISIBLE else View.GONE
        b.badgeCount.text = exerciseCount.toString()
        binding = b
        return b.root
    }

    fun displayReceivedData(message: String?) {
        if (message.isNullOrEmpty()) return
        exerciseCount++
        val b = binding ?: return
        b.rlCount.visibility = View.VISIBLE
        b.badgeCount.text = exerciseCount.toString()
        b.tvExerciseName.text = JSONObject(message).optString("exerciseName")
    }
}
