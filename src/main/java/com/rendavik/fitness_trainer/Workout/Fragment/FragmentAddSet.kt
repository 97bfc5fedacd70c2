/*
 * Lets the user enter weight and repetitions for up to five sets of one exercise and hands the
 * result to the host activity. The exercise arrives as a JSON string argument; its name and
 * description are shown above a RecyclerView of set rows backed by setList. The adapter reports
 * each row's values through onWeightAdd, which stores them in setObject under the set number. The
 * schedule button reads keys 1 to 5 in that order into a sets array, sends it with the exercise
 * fields through Addset, and then runs the back handler, which asks the host to open its
 * navigation drawer.
 */
package com.rendavik.fitness_trainer.Workout.Fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rendavik.fitness_trainer.FancyToast.InfoMessage
import com.rendavik.fitness_trainer.Interface.ReplaceFragmentObject
import com.rendavik.fitness_trainer.Interface.onNavDraweOpen
import com.rendavik.fitness_trainer.Model.SetPoJo
import com.rendavik.fitness_trainer.R

import org.json.JSONArray
import org.json.JSONObject

/**
 * Fragment that acts as the adapter's listener for both weight and repetition callbacks; the
 * suppression covers deprecated calls such as Resources.getColor(int) and onAttachFragment.
 */
@Suppress("DEPRECATION")
class FragmentAddSet : Fragment(), SetAddAdapter.addWeightSet, SetAddAdapter.addWRepitationSet {
    //SendMessage interface
    interface SendMessage { fun sendData(message: String?) }

    lateinit var replaceFragmentObject : ReplaceFragmentObject
    lateinit var addset : Addset
    /**
     * Implemented by the host activity, which receives the finished schedule together with the
     * workout id.
     */
    interface Addset {  fun addset(jsobject: JSONObject, workoutId: String)   }

    lateinit var openNavDrawer : onNavDraweOpen

    val TAG= "FragmentAddSet : "
    private var originalMode : Int ?= null
    /**
     * Rows shown by the adapter; its size is the set count, kept between 1 and 5 by the add and
     * remove buttons.
     */
    var setList : MutableList<SetPoJo> = mutableListOf()
    var setItem = SetPoJo()
    /**
     * Entered sets keyed by set number as a string, for example "2"; entries are replaced on each
     * report and dropped when their row is removed.
     */
    var setObject = JSONObject()
    /**
     * Reassigned on every schedule click, so repeated clicks never append to an earlier array.
     */
    var setsArray = JSONArray()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG,"onCreate")

        // Pans the window instead of resizing it when the keyboard opens, keeping the focused set
        // field visible.
        activity?.getWindow()?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

    }


    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG,"onDestroy")
        if (originalMode != null){
            val window = activity?.getWindow()
            window?.setSoftInputMode(originalMode!!)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        var view : View =  inflater.inflate(R.layout.fragment_add_set, container, false)
        Log.d(TAG,"onCreateView")

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG,"onViewCreated")

        val llBottom = this.view!!.findViewById<LinearLayout>(R.id.llBottom)
        llBottom.setBackgroundColor(requireActivity().resources!!.getColor(R.color.red))

        // The fragment needs arguments holding a JSON string under objectPass; without arguments
        // the !! throws.
        val arg = getArguments()!!.getString("objectPass")
        val obj = JSONObject(arg)
        //set Exercise name
        if (obj.has("exerciseName")){
            val tvExerName : TextView = this.view!!.findViewById(R.id.tvExerName)
            tvExerName.setText(obj.getString("exerciseName"))
        }
        val exerName : TextView = this.view!!.findViewById(R.id.tvExerName)
        exerName.setTextColor(requireActivity().resources!!.getColor(R.color.white))
        val exerDesc : TextView = this.view!!.findViewById(R.id.tvExerDescription)
        exerDesc.setTextColor(requireActivity().resources!!.getColor(R.color.white))

        //Set Description of exercise
        if (obj.has("description")){
            val tvExerDesc : TextView = this.view!!.findViewById(R.id.tvExerDescription)
            tvExerDesc.setText(obj.getString("description"))
        }
        // The screen starts with three rows numbered 1 to 3, also when its view is recreated.
        setList.clear()
        for (i in 0..2){
            setItem = SetPoJo()
            setItem.index = (i+1).toString()
            setList.add(setItem)
        }

        val rvAddsets : RecyclerView = this@FragmentAddSet.getView()!!.findViewById(R.id.rcvAddSet)
        rvAddsets.layoutManager = LinearLayoutManager(activity!!)
        // Passing this lets the adapter call onWeightAdd and onRepitationAdd as rows are edited.
        val workoutAdapter = SetAddAdapter(activity!!, setList, this)
        val rv: RecyclerView = this@FragmentAddSet.getView()!!.findViewById(R.id.rcvAddSet)
        rv.adapter = workoutAdapter

        val btnAddSet: Button = this@FragmentAddSet.getView()!!.findViewById(R.id.btnAddSet)
        val btnRemovSet : Button = this@FragmentAddSet.getView()!!.findViewById(R.id.btnRemoveSet)
        btnAddSet.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view : View){
                // Caps the list at five rows, matching the five set keys read when the schedule is
                // built.
                if (setList.size == 5 ){
                    InfoMessage(requireActivity(), "Maximum 5 set only")
                }else{
                    setList.add(SetPoJo())
                    workoutAdapter.notifyItemInserted(setList.size - 1)
                }
            }
        })
        btnRemovSet.setOnClickListener(object  : View.OnClickListener {
            override fun onClick(view : View){
                if (setList.size > 1) {
                    // Removes the last row; with four rows the size drops to 3, position 3 is
                    // notified and key "4" is removed from setObject so its values cannot reach
                    // the schedule.
                    setList.removeAt(setList.size - 1)
                    Log.d(TAG,"setList.size : "+setList.size+"")
                    workoutAdapter.notifyItemRemoved(setList.size)
                    setObject.remove((setList.size + 1).toString())
                }else{
                    InfoMessage(requireActivity(), "Minimum one set required")
                }
            }
        })

        //Build the schedule from the entered sets
        val btnAddSchedule : Button = this@FragmentAddSet.getView()!!.findViewById(R.id.btnAddSchedule)
        btnAddSchedule.setOnClickListener(object  : View.OnClickListener {
            override fun onClick(view : View){
                var workoutObject = JSONObject()
                setsArray= JSONArray()
                workoutObject.put(obj.getString("workoutId"), setObject)
                if (setObject.length() > 0){
                    // Fixed key checks put sets in number order whatever order they were entered:
                    // with keys "2" then "1" stored, the array becomes set 1, set 2.
                    if (setObject.has("1")){
                        setsArray.put(setObject.getJSONObject("1"))
                    }
                    if (setObject.has("2")){
                        setsArray.put(setObject.getJSONObject("2"))
                    }
                    if (setObject.has("3")){
                        setsArray.put(setObject.getJSONObject("3"))
                    }
                    if (setObject.has("4")){
                        setsArray.put(setObject.getJSONObject("4"))
                    }
                    if (setObject.has("5")){
                        setsArray.put(setObject.getJSONObject("5"))
                    }
                    var setObj= JSONObject()
                    var setSchedule= JSONObject()
                    setObj.put("sets", setsArray)
                    // getString throws a JSONException if type, exerciseName, description or
                    // workoutId is missing from the argument.
                    setSchedule.put("type", obj.getString("type"))
                    setSchedule.put("exerciseName", obj.getString("exerciseName"))
                    setSchedule.put("description", obj.getString("description"))
                    setSchedule.put("sets", setsArray)

                    addset.addset(setSchedule, obj.getString("workoutId"))
                    val imm =
                        requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Closes the keyboard before leaving so it does not stay open over the next
                    // screen.
                    imm.hideSoftInputFromWindow(requireView().windowToken, 0)
                    val img : ImageView = requireView().findViewById(R.id.imgBack)
                    // Reuses the back icon's click handler to leave the screen once the schedule
                    // is handed over.
                    img.performClick()
                }else{
                    InfoMessage(requireActivity(), "Atleast one set required for add Schedule")
                }
            }
        })
        val imgBack : ImageView = requireView().findViewById(R.id.imgBack)
        imgBack.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                openNavDrawer.onClickOpenNav("chalo back")
            }
        })

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.d(TAG,"onAttach")
        // The host must implement all three interfaces; the first one missing makes attach fail
        // with a RuntimeException.
        if (context is ReplaceFragmentObject) {
            replaceFragmentObject = context
        } else {
            throw RuntimeException("$context must implement FragmentEvent")
        }

        if (context is Addset) {
            addset = context
        } else {
            throw RuntimeException("$context must implement FragmentEvent")
        }

        if (context is onNavDraweOpen) {
            openNavDrawer = context
        } else {
            throw RuntimeException("$context must implement FragmentEvent")
        }
    }

    /**
     * Builds one set entry from the row's text: ("2", "40", "10") stores "2" → {setNo: 2,
     * difficulty: 40, repetitions: 10}. An empty string leaves that field out, and non-numeric
     * text makes Integer.parseInt throw a NumberFormatException.
     */
    override fun onWeightAdd(position: String, weight: String, repitation: String) {

        val weightObject = JSONObject()

        if (position.length>0){
            if (position!=""){
                weightObject.put("setNo", Integer.parseInt(position))
            }
        }
        if (weight.length>0){
            if (weight!=""){
                weightObject.put("difficulty", Integer.parseInt(weight))
            }
        }
        if (repitation.length>0){
            if (repitation!=""){
                weightObject.put("repetitions", Integer.parseInt(repitation))
            }
        }
        // Writing under the same position replaces that row's earlier entry, so only the last
        // reported values are kept.
        setObject.put(position.toString(), weightObject)
    }

    /**
     * Stores the repetition text as a string under a "set"-prefixed key; the schedule button reads
     * only the plain number keys.
     */
    override fun onRepitationAdd(position: String, repitation: String) {
        val repiObject = JSONObject()
        repiObject.put("repetition", repitation)
        setObject.put("set"+ position, repiObject)
    }

    /**
     * This and the following lifecycle overrides only log the call after passing it to the
     * superclass.
     */
    override fun onStart() {
        super.onStart()
        Log.d(TAG,"onStart")
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG,"onResume")
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG,"onPause")
    }

    override fun onStop() {
        super.onStop()
        Log.d(TAG,"onStop")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d(TAG,"onDestroyView")
    }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        Log.d(TAG,"onAttachFragment")
    }
}
