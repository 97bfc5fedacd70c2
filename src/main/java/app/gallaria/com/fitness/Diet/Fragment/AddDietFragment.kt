/*
 * Lets the user build a list of up to seven diet entries for one meal type and posts them to the
 * server. Rows live in dietList and are shown by AddDietListAdapter, which reports edits back
 * through the callback methods here. Each callback writes a "set N" object into dietObject, and
 * removing a row shifts those keys down to match. The Done button reads dietObject, not dietList,
 * and wraps the entries that have a description with the meal key, ids and selected days before
 * sending them with the stored JWT. The host activity must implement ReplaceFragmentObject,
 * addDiet and onNavDraweOpen, and it gets the new diet id through addDiet.
 */
package app.gallaria.com.fitness.Diet.Fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.gallaria.com.fitness.Utils.CheckInternet

import com.rendavik.fitness_trainer.FancyToast.ErrorMessage
import com.rendavik.fitness_trainer.FancyToast.InfoMessage
import com.rendavik.fitness_trainer.FancyToast.WarningMessage
import com.rendavik.fitness_trainer.Interface.OnEventListener
import com.rendavik.fitness_trainer.Interface.ReplaceFragmentObject
import com.rendavik.fitness_trainer.Interface.onNavDraweOpen
import com.rendavik.fitness_trainer.Model.DietItem
import com.rendavik.fitness_trainer.Network.PostAsyncTask
import com.rendavik.fitness_trainer.Network.VolleyServerCall
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference

import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

/**
 * Is passed to the adapter as its listener and implements the five adapter interfaces through
 * which row edits arrive.
 */
class AddDietFragment : Fragment(),AddDietListAdapter.addDescription,AddDietListAdapter.removeDiet,AddDietListAdapter.Hour,AddDietListAdapter.Minut,AddDietListAdapter.UnitAmPm{


    lateinit var replaceFragmentObject : ReplaceFragmentObject
    /**
     * The host activity, which is given the server id once a post succeeds.
     */
    lateinit var addset : addDiet
    lateinit var openNavDrawer: onNavDraweOpen
    lateinit var dietAdapter : AddDietListAdapter
    val TAG = "AddDietFragment : "
    /**
     * Backing list of the adapter; its size sets the row count and is checked against the cap of
     * seven.
     */
    var dietList : MutableList<DietItem> = mutableListOf()
    var setItem = DietItem()
    /**
     * Row data keyed "set 1" to "set 7", each value holding time, position, description and
     * dietType; a row whose callbacks never fired has no key and is not sent.
     */
    var dietObject = JSONObject()
    /**
     * The meal key: the lowercased dietName until Done is pressed, then the mapped server key; the
     * callbacks copy whatever it holds at that moment into dietType.
     */
    var keyType = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_add_diet, container, false)
    }

    /**
     * Checks the host against each required interface in turn and throws a RuntimeException at the
     * first one it lacks, so only a host with all three can attach this fragment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ReplaceFragmentObject) {
            replaceFragmentObject = context

        } else {
            throw RuntimeException(
                context.toString() + " must implement FragmentEvent"
            )
        }
        if (context is addDiet) {
            addset = context

        } else {
            throw RuntimeException(
                context.toString() + " must implement FragmentEvent"
            )
        }
        if (context is onNavDraweOpen) {
            openNavDrawer = context

        } else {
            throw RuntimeException(
                context.toString() + " must implement FragmentEvent"
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

            requireView().findViewById<ImageButton>(R.id.imgBack).visibility = View.GONE

        // get() may return null, which the string template turns into the text "null".
        requireView().findViewById<Button>(R.id.tvTitle).text = "${requireArguments().get("dietName")}"

        // The !! throws if "dietName" is absent; a title of "Morning Snack" gives "morning snack".
        keyType = requireArguments().getString("dietName")!!.lowercase(Locale.getDefault())


        // dayObj must hold a JSON array of objects with a "name" string and a "value" boolean; the
        // same array is also sent as "day" on Done.
        val dayArray = JSONArray(requireArguments().getString("dayObj"))
        var days =""
        Log.d(TAG,"dayArray : "+dayArray)
        // Joins the names of the checked days with ", ", e.g. Mon true, Tue false, Wed true gives
        // "Mon, Wed".
        for (i in 0 until dayArray.length()){
            if (dayArray.getJSONObject(i).getBoolean("value")){
                Log.d(TAG, "days == ${dayArray.getJSONObject(i).getString("name")}")
                if (days == ""){
                    days = dayArray.getJSONObject(i).getString("name")
                }else{
                    days = "${days}, ${dayArray.getJSONObject(i).getString("name")}"
                }
            }

        }
        requireView().findViewById<TextView>(R.id.tv_toolbar).text = days

        // Starts with one empty row, so the list is not blank when first shown.
        for (i in 0 until 1) {
            setItem = DietItem()
            dietList.add(setItem)
        }

        requireView().findViewById<RecyclerView>(R.id.rcv_addDietItem).layoutManager =
            LinearLayoutManager(activity)

        dietAdapter = AddDietListAdapter(
            requireActivity(),
            dietList,
        this)
        requireView().findViewById<RecyclerView>(R.id.rcv_addDietItem).adapter = dietAdapter
        dietAdapter.notifyDataSetChanged()

        requireView().findViewById<Button>(R.id.btnAddMore).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Seven matches the "set 1" to "set 7" keys read on Done.
                if (dietList.size == 7){
                    InfoMessage(requireActivity(),"Maximum 7 at each category")
                }else {
                    dietList.add(DietItem())
                    dietAdapter.notifyItemInserted((dietList.size))
                }
            }
        })

        requireView().findViewById<Button>(R.id.btnDone).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val dietItems = JSONObject()

                Log.d(TAG,"done : "+dietObject)

                // getString returns null when the argument is missing, which passes this check;
                // org.json's put with a null value removes the key, so "_id" is then left out,
                // just as with "NA".
                if (requireArguments().getString("dietIdToBeSend") != "NA" ){
                    dietItems.put("_id",requireArguments().getString("dietIdToBeSend"))
                }
                if (requireArguments().getString("userId") != "NA" ){
                    dietItems.put("userId",requireArguments().getString("userId"))
                }

                val dietItemAdded = JSONArray()

                // Recomputed here because an earlier Done press has already replaced keyType with
                // the mapped key.
                keyType = requireArguments().getString("dietName")!!.lowercase(Locale.getDefault())

                Log.d(TAG, "key${keyType}")
                // Only these two titles are mapped; any other title stays lowercased, e.g.
                // "lunch".
                if (keyType == "evening snack"){
                    keyType = "eveningSnacks"
                }else if (keyType == "morning snack"){
                    keyType = "morningSnack"
                }

                // entries are stored under the keys "set 1" to "set 7"
                for (i in 1 .. 7){

                    // Keys are read in order, so the array follows row order; an entry with an
                    // empty description is left out with a toast, and the request is still sent
                    // with the rest.
                    if (dietObject.has("set $i")){
                        if (dietObject.getJSONObject("set $i").getString("description") != "")
                         dietItemAdded.put(dietObject.getJSONObject("set $i"))
                        else{
                            InfoMessage(requireActivity(),"Please enter description")
                        }
                    }
                }

                dietItems.put("dietType",keyType)
                dietItems.put(keyType,dietItemAdded)
                dietItems.put("day",dayArray)

                val connected: CheckInternet = CheckInternet()
                if (connected.isInternet(requireActivity())) {
                    PostAsyncTask(VolleyServerCall.ADD_DIET, SaveSharedPreference.getJWT(requireActivity()), activity,object : OnEventListener<String> {
                        override fun onSuccess(res: String) {
                            Log.d(TAG, "onSuccess" + res)

                            val resJson = JSONObject(res)

                            // Status 1 hands data._id to the host, status 2 shows the server's
                            // Message, and any other code shows nothing.
                            when (resJson.getInt("statusCode")) {
                                1 -> {
                                    val dietId = resJson.getJSONObject("data").getString("_id")

                                    addset.onAddDietDone(dietId)

                                }
                                2 -> {
                                    ErrorMessage(requireActivity(), resJson.getString("Message"))
                                }
                            }

                        }

                        override fun onFailure(e: Exception?) {
                            // isAdded guards requireActivity, which throws once the fragment is
                            // detached.
                            if (isAdded) ErrorMessage(requireActivity(), resources.getString(R.string.serverError))
                        }

                    }).execute(dietItems.toString())

                } else {
                    WarningMessage(
                        requireActivity(),
                        resources.getString(R.string.noConnectionError)
                    )
                }
            }

        })
    }

    /**
     * Implemented by the host and called with the _id from a successful post.
     */
    interface addDiet{
        fun onAddDietDone(dietId : String)
    }

    override fun onDietRemove(position: Int,value : Int) {

        Log.d(TAG,"onDietRemove : "+position)
       dietList.removeAt(position)
        dietAdapter.notifyItemRemoved(position)
        // Rows below move up one, so they are bound again with their new positions.
        dietAdapter.notifyItemRangeChanged(position, dietList.size - position)

        // List index p matches the key "set p+1", so removing index 1 drops "set 2".
        dietObject.remove("set ${position+1}")
        // The entries of the rows below move down one key, as their rows moved up.
        for (i in position+2 .. 7){
            // E.g. with sets 1 to 4 and index 1 removed: set 3 becomes set 2 and set 4 becomes set
            // 3, each with its position field updated, and the old key is removed; remove has no
            // effect on an absent key.
            if (dietObject.has("set $i")) dietObject.put("set ${i-1}", dietObject.getJSONObject("set $i").put("position", i-1))
            dietObject.remove("set $i")
        }

        // Done is hidden once every row is gone, since there is nothing left to send.
        if (dietList.isEmpty()){
            requireView().findViewById<Button>(R.id.btnDone).visibility  = View.GONE
        }else{
            requireView().findViewById<Button>(R.id.btnDone).visibility  = View.VISIBLE
        }
    }

    /**
     * Each callback below replaces the whole "set N" entry with a new object, so "time" holds
     * the time reported last for that row. The adapter builds it from all three spinners.
     */
    override fun onHour(hour: String, position: Int,descriptipn : String) {
        Log.d(TAG,"onHour : "+hour)

        val setObject = JSONObject()
        setObject.put("time",hour)
        setObject.put("position",position)
        setObject.put("description",descriptipn)
        setObject.put("dietType",keyType)

        // Keyed by the position as passed in, so the adapter decides which "set N" a row writes.
        dietObject.put("set $position",setObject)


        if (dietList.isEmpty()){
            requireView().findViewById<Button>(R.id.btnDone).visibility  = View.GONE
        }else{
            requireView().findViewById<Button>(R.id.btnDone).visibility  = View.VISIBLE
        }
    }

    /**
     * Builds the same object as onHour, with the minute callback's string stored in time.
     */
    override fun onMinut(minut: String, position: Int,descriptipn : String) {

        Log.d(TAG,"onMinut : "+minut)

        val setObject = JSONObject()
        setObject.put("time",minut)
        setObject.put("position",position)
        setObject.put("description",descriptipn)
        setObject.put("dietType",keyType)
        dietObject.put("set $position",setObject)


        if (dietList.isEmpty()){
            requireView().findViewById<Button>(R.id.btnDone).visibility  = View.GONE
        }else{
            requireView().findViewById<Button>(R.id.btnDone).visibility  = View.VISIBLE
        }
    }

    /**
     * The AM/PM callback; its string is stored in time in the same way.
     */
    override fun onUnit(unit: String, position: Int,descriptipn : String) {

        Log.d(TAG,"onUnit : "+unit)

        val setObject = JSONObject()
        setObject.put("time",unit)
        setObject.put("position",position)
        setObject.put("description",descriptipn)
        setObject.put("dietType",keyType)
        dietObject.put("set $position",setObject)


        if (dietList.isEmpty()){
            requireView().findViewById<Button>(R.id.btnDone).visibility  = View.GONE
        }else{
            requireView().findViewById<Button>(R.id.btnDone).visibility  = View.VISIBLE
        }
    }

    /**
     * Unlike the spinner callbacks, this one gets the current time from the adapter along with the
     * new description, so the entry keeps both.
     */
    override fun onDescritiopnAdded(position: Int, descriptipn: String, time: String) {

        Log.d(TAG, "onDescritiopnAdded : "+position+descriptipn+time)
        val setObject = JSONObject()
        setObject.put("time",time)
        setObject.put("position",position)
        setObject.put("description",descriptipn)
        setObject.put("dietType",keyType)
        dietObject.put("set $position",setObject)

        if (dietList.isEmpty()){
            requireView().findViewById<Button>(R.id.btnDone).visibility  = View.GONE
        }else{
            requireView().findViewById<Button>(R.id.btnDone).visibility  = View.VISIBLE
        }

    }
}
