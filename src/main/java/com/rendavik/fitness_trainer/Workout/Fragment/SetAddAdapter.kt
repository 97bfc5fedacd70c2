/*
 * Binds one row per set with editable weight and repetition fields and reports every edit to the
 * owning FragmentAddSet. The fragment passed in is kept three times: as the source of resources
 * and as both callback interfaces. onBindViewHolder replaces each row's TextWatchers, so edits
 * carry that row's one-based set number. Both fields report through onWeightAdd with the current
 * pair of values. An emptied field is sent as "0" after an InfoMessage.
 */
package com.rendavik.fitness_trainer.Workout.Fragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import com.rendavik.fitness_trainer.Adapter.RecycleBaseAdapter
import com.rendavik.fitness_trainer.FancyToast.InfoMessage
import com.rendavik.fitness_trainer.Model.SetPoJo
import com.rendavik.fitness_trainer.R

import org.json.JSONException
import org.json.JSONObject

class SetAddAdapter(var context: Context, list: List<SetPoJo>, homeFragment: FragmentAddSet) :
    RecycleBaseAdapter<SetPoJo>(context, list) {
    var count = 0
    val TAG = "MyWorkOutAdapter"
    internal lateinit var del: SelectedWorkout
    internal var fragment: FragmentAddSet
    internal var addRepitaion: addWRepitationSet
    internal var addWeight: addWeightSet

    /**
     * These assignments compile only because FragmentAddSet implements both addWRepitationSet and
     * addWeightSet.
     */
    init {
        this.fragment = homeFragment
        addRepitaion = homeFragment
        addWeight = homeFragment
    }

    override fun getViewHolder(view: View): CustomViewHolder {
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: CustomViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        // Labels are one-based: position 0 shows "Set - 1", and the same number is the first
        // argument to onWeightAdd.
        holder.tvSet.text = "Set - ${position + 1}"
        // Both drawables are fetched on every bind and shared by the two watchers of this row.
        val selected: Drawable = fragment.resources.getDrawable(R.drawable.bg_workout_selected)
        val notSelected: Drawable = fragment.resources.getDrawable(R.drawable.bg_workout)
        // While weight is being edited it gets the selected background and repetition is reset.
        // All three watcher stages do this. The watchers of an earlier bind are removed first, so
        // a reused row reports only under its current set number.
        holder.etWeight.removeTextChangedListener(holder.weightWatcher)
        holder.etRepitation.removeTextChangedListener(holder.repitationWatcher)
        // position is captured when this watcher is created, so the watcher keeps reporting the
        // set number of the bind that made it.
        holder.weightWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                holder.etWeight.background = selected
                holder.etRepitation.background = notSelected
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                holder.etWeight.background = selected
                holder.etRepitation.background = notSelected
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                holder.etWeight.background = selected
                holder.etRepitation.background = notSelected
                Log.d("onTextChanged : ", s.toString() + start + before + count + position)
                // An emptied field gives an empty s. The user sees the message, and the fragment
                // receives weight "0" for this set along with the repetition text on screen, which
                // may itself be empty.
                if (s.isNotEmpty())
                    addWeight.onWeightAdd(
                        (position + 1).toString(),
                        s.toString(),
                        holder.etRepitation.text.toString()
                    )
                else {
                    InfoMessage(context, "Weight can not be empty")
                    addWeight.onWeightAdd(
                        (position + 1).toString(),
                        "0",
                        holder.etRepitation.text.toString()
                    )
                }

            }

        }
        holder.etWeight.addTextChangedListener(holder.weightWatcher)
        // Mirror of the weight watcher: the repetition field gets the selected background and the
        // weight field the plain one.
        holder.repitationWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                holder.etWeight.background = notSelected
                holder.etRepitation.background = selected
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                holder.etWeight.background = notSelected
                holder.etRepitation.background = selected
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                holder.etWeight.background = notSelected
                holder.etRepitation.background = selected
                Log.d("onTextChanged : ", s.toString() + start + before + count + position)
                // Repetition edits also go through onWeightAdd, as the third argument, with the
                // current weight text. For example, set 2 with weight 50 and repetitions typed as
                // 8 gives onWeightAdd("2", "50", "8").
                if (s.isNotEmpty())
                    addWeight.onWeightAdd(
                        (position + 1).toString(),
                        holder.etWeight.text.toString(),
                        s.toString()
                    )
                else {
                    InfoMessage(context, "Repititaion can not be empty")
                    addWeight.onWeightAdd(
                        (position + 1).toString(),
                        holder.etWeight.text.toString(),
                        "0"
                    )
                }
            }

        }
        holder.etRepitation.addTextChangedListener(holder.repitationWatcher)

    }

    /**
     * Looks up the row's views once. The watcher fields hold the watchers of the latest bind so
     * that the next bind can detach them.
     */
    class ViewHolder(itemView: View) : RecycleBaseAdapter.CustomViewHolder(itemView) {
        val etWeight: EditText = itemView.findViewById(R.id.etWeight)
        val etRepitation: EditText = itemView.findViewById(R.id.etRepitation)
        val tvSet: TextView = itemView.findViewById(R.id.tvSet)
        val rlWeight: RelativeLayout = itemView.findViewById(R.id.rlWeight)
        val rlRepitation: RelativeLayout = itemView.findViewById(R.id.rlRepitation)
        var weightWatcher: TextWatcher? = null
        var repitationWatcher: TextWatcher? = null
    }

    interface SelectedWorkout {
        fun onWorkoutSelected(jsonObject: JSONObject, workoutId: String, count: Int)
    }


    override fun getLayout(): Int {
        return R.layout.rcv_add_set
    }

    /**
     * onRepitationAdd declares JSONException, so Java callers must handle it. This adapter reports
     * its edits through addWeightSet instead.
     */
    interface addWRepitationSet {
        @Throws(JSONException::class)
        fun onRepitationAdd(position: String, repitation: String)
    }

    /**
     * All three values arrive as strings: the one-based set number, the weight text and the
     * repetition text, with "0" in place of an emptied field.
     */
    interface addWeightSet {
        fun onWeightAdd(position: String, weight: String, repetitaion: String)
    }
}
