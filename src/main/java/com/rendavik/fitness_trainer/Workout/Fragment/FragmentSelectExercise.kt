/*
 * Shows sixteen body parts in two lists and opens the exercise list for the one that is tapped.
 * onAttach binds the host activity through three interfaces. onViewCreated rebuilds both lists and
 * gives each one to its own ExerciseAdapter. Taps come back through onClickBodyTYpe, which passes
 * the name and the userId argument on to SelectExerciseActivity. The back button leaves closing to
 * the host through ActivityFinished.
 */
package com.rendavik.fitness_trainer.Workout.Fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rendavik.fitness_trainer.Exrcise.ExerciseAdapter
import com.rendavik.fitness_trainer.Interface.ActivityFinished
import com.rendavik.fitness_trainer.Interface.ReplaceFragmentObject
import com.rendavik.fitness_trainer.Interface.onNavDraweOpen
import com.rendavik.fitness_trainer.Model.BodyMeasure
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.Workout.SelectExerciseActivity

import org.json.JSONObject

class FragmentSelectExercise : Fragment(), ExerciseAdapter.BodyPart {

    val TAG = "FragSelectExercise : "
    /**
     * These are set only in onAttach, so reading them before attach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var openNavDrawer: onNavDraweOpen
    lateinit var closedActivity: ActivityFinished
    lateinit var replaceFragmentObject: ReplaceFragmentObject

    lateinit var BodyList1: MutableList<BodyMeasure>
    lateinit var BodyList2: MutableList<BodyMeasure>

    init {
        BodyList1 = ArrayList()
        BodyList2 = ArrayList()
    }

    /**
     * The host must implement all three interfaces. The checks run in order, so a host without
     * ReplaceFragmentObject fails before the other two fields are set.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ReplaceFragmentObject) {
            replaceFragmentObject = context
        } else {
            throw RuntimeException("$context must implement FragmentEvent")
        }
        if (context is onNavDraweOpen) {
            openNavDrawer = context
        } else {
            throw RuntimeException("$context must implement FragmentEvent")
        }
        if (context is ActivityFinished) {
            closedActivity = context
        } else {
            throw RuntimeException("$context must implement FragmentEvent")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_select_exercise, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tv_toolbar).text = "Select Exercise"
        // Clearing first keeps the list at eight entries when the same instance gets a new view;
        // without it a second pass would leave sixteen.
        BodyList1.clear()
        // The index picks the name by position, so i = 2 gives "calf" as the third row. The range
        // 0..7 must match the when branches, or a BodyMeasure is added without a name being set
        // here.
        for (i in 0..7) {
            val pojo = BodyMeasure()
            when (i) {
                0 -> pojo.bodypartName = "shoulders"
                1 -> pojo.bodypartName = "chest"
                2 -> pojo.bodypartName = "calf"
                3 -> pojo.bodypartName = "glutes"
                4 -> pojo.bodypartName = "lower back"
                5 -> pojo.bodypartName = "abductors"
                6 -> pojo.bodypartName = "quads"
                7 -> pojo.bodypartName = "obliques"
            }
            BodyList1.add(pojo)
        }
        BodyList2.clear()
        for (i in 0..7) {
            val pojo = BodyMeasure()

            when (i) {
                0 -> pojo.bodypartName = "forearms"
                1 -> pojo.bodypartName = "triceps"
                2 -> pojo.bodypartName = "biceps"
                3 -> pojo.bodypartName = "hamstrings"
                4 -> pojo.bodypartName = "cardio"
                5 -> pojo.bodypartName = "lats"
                6 -> pojo.bodypartName = "adductors"
                7 -> pojo.bodypartName = "abs"
            }
            BodyList2.add(pojo)
        }
        // Both adapters report taps to this fragment through BodyPart, so a tap in either list
        // ends in onClickBodyTYpe.
        val bodyPartAdapter =
            ExerciseAdapter(requireActivity(), BodyList1, this)
        requireView().findViewById<RecyclerView>(R.id.rcv_body_part_one).layoutManager =
            LinearLayoutManager(requireActivity())
        requireView().findViewById<RecyclerView>(R.id.rcv_body_part_one).adapter = bodyPartAdapter

        val bodyPartAdapter2 =
            ExerciseAdapter(requireActivity(), BodyList2, this)
        requireView().findViewById<RecyclerView>(R.id.rcv_body_part_two).layoutManager =
            LinearLayoutManager(requireActivity())
        requireView().findViewById<RecyclerView>(R.id.rcv_body_part_two).adapter = bodyPartAdapter2

        requireView().findViewById<ImageButton>(R.id.imgBack).setOnClickListener {
            closedActivity.activityClosed()
        }
    }

    /**
     * requireArguments throws if the fragment was created without arguments. A missing userId is
     * written as the text "null" by the string template.
     */
    override fun onClickBodyTYpe(type: String) {
        val jsonObject = JSONObject()
        jsonObject.put("key", type)
        jsonObject.put("userId", "${requireArguments().get("userId")}")
        Log.d(TAG, "json" + jsonObject)
        // The whole JSON object travels as one string extra named "key", for example
        // {"key":"chest","userId":"42"}.
        startActivity(
            Intent(requireActivity(), SelectExerciseActivity::class.java)
                .putExtra("key", jsonObject.toString())
        )
        // This is called right after startActivity so the custom animations apply to that
        // transition.
        requireActivity().overridePendingTransition(R.anim.enter1, R.anim.enter2)
    }
}
