/*
 * Runs one exercise page of a workout session: it shows the exercise name, description and sets,
 * runs a stopwatch that can pause, speaks each action aloud and reports each start, pause, resume,
 * stop, skip and end to the server. The host activity must implement four callback interfaces,
 * checked in onAttach, and it receives start and stop notices, page moves and list refreshes.
 * onCreateView finds the timer labels; onViewCreated then parses the arguments written by
 * newInstance, builds the set list and adapter, wires the buttons, and lastly creates the Handler
 * that drives the stopwatch Runnable. Companion fields hold the started flag, workout id and user
 * id for every page, and server replies can replace the workout id.
 */
package com.rendavik.fitness_trainer.Workout.Fragment

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Chronometer
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rendavik.fitness_trainer.FancyToast.ErrorMessage
import com.rendavik.fitness_trainer.FancyToast.InfoMessage
import com.rendavik.fitness_trainer.FancyToast.SuccessMessage
import com.rendavik.fitness_trainer.Fragment.StartWorkoutAdapter
import com.rendavik.fitness_trainer.Interface.IsWorkoutStarted
import com.rendavik.fitness_trainer.Interface.NextFrag
import com.rendavik.fitness_trainer.Interface.PreviousFrag
import com.rendavik.fitness_trainer.Interface.RefreshList
import com.rendavik.fitness_trainer.Model.Sets
import com.rendavik.fitness_trainer.Network.VolleyServerCall
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference
import com.rendavik.fitness_trainer.Workout.StartWorkoutActivity

import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements the adapter's deleteWorkout callback, so set rows ask for deletion through
 * onDeleteWorkout, and the speech engine's init listener, so setup happens in onInit.
 */
class StartWorkoutFragment : Fragment(), StartWorkoutAdapter.deleteWorkout, TextToSpeech.OnInitListener {
    /**
     * True while the stopwatch Runnable is posted and running; the start button uses it to choose
     * between running and pausing, and both pause and Stop set it back to false.
     */
    internal var flag = false
    val TAG = "ViewWorkoutFrgament : "
    /**
     * Stopwatch state in milliseconds: startTime is the uptime of the latest start or resume,
     * millisecondTime the length of the current running span, timeBuff the sum of earlier spans
     * added at each pause, and updateTime their total shown on screen.
     */
    internal var millisecondTime: Long=0
    internal var startTime: Long=0
    internal var timeBuff: Long = 0
    internal var updateTime: Long =0
    /**
     * Derived from updateTime on each Runnable pass: seconds within the minute, whole minutes, and
     * the leftover milliseconds.
     */
    internal var seconds: Int = 0
    internal var minutes: Int = 0
    internal var milliSeconds: Int = 0

    /**
     * Host callbacks, all assigned in onAttach before any view exists; a host lacking one of them
     * never gets past onAttach.
     */
    lateinit var refreshList: RefreshList
    lateinit var onworkoutStarted: IsWorkoutStarted
    lateinit var onNext: NextFrag
    lateinit var onPrevious: PreviousFrag
    /**
     * Created near the end of onViewCreated; the success path of deleteWorkout calls
     * notifyDataSetChanged on it.
     */
    lateinit var scheduleAdapter: StartWorkoutAdapter
    var type = "NA"
    /**
     * Sets parsed from the exercise's sets array; the adapter receives this same list object.
     */
    var setList: MutableList<Sets> = ArrayList()
    var setArray = JSONArray()
    /**
     * Start-button mode: "start" until the first start, then "resume" so later taps pause and
     * resume; Stop returns it to "start".
     */
    var action = "start"
    /**
     * When false, speakOut stays silent, and the volume button has shut the speech engine down.
     */
    var isVolume = true
    /**
     * Set by the Finished button before it sends "end", so the reply handler knows to ask the host
     * for a list refresh.
     */
    var isFinished = false

    lateinit var chronometer: Chronometer

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_start_workout, container, false)
        tvhour = view.findViewById<TextView>(R.id.tvHour)
        tvminute = view.findViewById<TextView>(R.id.tvMinut)
        tvseconds = view.findViewById<TextView>(R.id.tvSecond)
        chronometer = view.findViewById(R.id.chronometer);

        Log.d(TAG, "onCreateView")
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.d(TAG, "onAttach")
        // Each check throws on the first interface the host lacks, so the fragment cannot run
        // unless the host implements all four.
        if (context is RefreshList) {
            refreshList = context
        } else {
            throw RuntimeException(context.toString() + " must implement FragmentEvent")
        }
        if (context is NextFrag) {
            onNext = context
        } else {
            throw RuntimeException(context.toString() + " must implement FragmentEvent")
        }
        if (context is PreviousFrag) {
            onPrevious = context
        } else {
            throw RuntimeException(context.toString() + " must implement FragmentEvent")
        }

        if (context is IsWorkoutStarted) {
            onworkoutStarted = context
        } else {
            throw RuntimeException(context.toString() + " must implement FragmentEvent")
        }
    }

    /**
     * Recomputes elapsed time from uptime and reposts itself every 120 ms until removeCallbacks
     * runs on pause, Stop or onDestroy. Example: timeBuff 30000 and 95430 ms since startTime give
     * updateTime 125430, so 125 seconds become minutes 2 and seconds 5, milliSeconds is 430, and
     * the labels show "02" and "05".
     */
    var runnable: Runnable = object : Runnable {

        override fun run() {

            // uptimeMillis does not advance while the device is in deep sleep, so that time is not
            // counted.
            millisecondTime = SystemClock.uptimeMillis() - startTime

            updateTime = timeBuff + millisecondTime

            seconds = (updateTime / 1000).toInt()

            minutes = seconds / 60

            seconds = seconds % 60

            milliSeconds = (updateTime % 1000).toInt()

            // Pads single digits with a leading zero; minutes past 99 are shown in full.
            if (minutes.toString().length < 2) {
                tvminute?.text = "0" + minutes.toString()
            } else {
                tvminute?.text = minutes.toString()
            }
            if (seconds.toString().length < 2) {
                tvseconds?.text = "0" + seconds.toString()
            } else {
                tvseconds?.text = seconds.toString()
            }
            // The chronometer text gets the same mm:ss on each pass, and Stop reads it back for
            // the completion message.
            chronometer.text = String.format("%02d", minutes) +":"+
                    String.format("%02d", seconds)
            tvmilli_seconds?.text = milliSeconds.toString()
            // Posting from inside run keeps the loop going; handler is assigned at the end of
            // onViewCreated.
            handler?.postDelayed(this, 120)
        }

    }

    /**
     * Created in onViewCreated, which runs on the main thread, so the Runnable it posts touches
     * views on that thread.
     */
    var handler :Handler?= null

    var tvhour : TextView? = null
    var tvminute : TextView? = null
    var tvseconds : TextView? = null
    var tvmilli_seconds : TextView? = null
    /**
     * Replaced with a new engine when volume is turned back on, since turning it off shuts the old
     * one down.
     */
    private var tts: TextToSpeech? = null

    /**
     * Called by the engine once it is ready; it sets English and puts speech rate and pitch at
     * 0.6, below the normal 1.0.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            tts!!.setLanguage(Locale.ENGLISH)
            tts!!.setSpeechRate(0.6f)
            val setResult = tts!!.setPitch(0.6f)
            if (setResult == TextToSpeech.LANG_MISSING_DATA
                || setResult == TextToSpeech.LANG_NOT_SUPPORTED
            ) {
                Log.e("TTS", "The Language specified is not supported!");
            }
        } else {
            Log.e("TTS", "Initilization Failed!");
        }

    }


    /**
     * Queues the message behind any speech already playing (QUEUE_ADD). This four-argument speak
     * overload exists from API 21, so older devices stay silent. tts!! throws if tts is null, but
     * onViewCreated creates it before any button can call here.
     */
    private fun speakOut(message: String) {
        if(isVolume) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tts!!.speak(message, TextToSpeech.QUEUE_ADD, null, "")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // The engine starts up asynchronously; its language, rate and pitch are set in onInit once
        // it reports back.
        tts = TextToSpeech(activity, this)
        // Throws if the argument is missing or is not valid JSON; newInstance stores it as the
        // JSON's string form.
        val workoutObject = JSONObject(arguments!!.getString(com.rendavik.fitness_trainer.Workout.Fragment.StartWorkoutFragment.Companion.WORKOUTOBJECT))
        Log.d(TAG, "onViewCreated")
        // Appending to a String? gives a non-null String; an absent id becomes the text "null",
        // which is then sent to the server.
        val customScheduleIdValue = arguments!!.getString(customScheduleId)+""
       // This writes the shared companion flag from the host's, so a page's view being created
       // does not reset a workout running on another page.
       isWorkoutStarted= (activity as StartWorkoutActivity).isWorkoutStarted
        // This page's own position; pageCount holds it plus one.
        val pagePositionValue = arguments!!.getString(pageCount)!!.toInt() - 1
        // For a page built with pageNo 3, Next reports 4 (the stored pageCount) with the current
        // shared workoutId, Previous reports the same 4, and Stop and Skip report 3.
        requireView().findViewById<ImageView>(R.id.imgNext).setOnClickListener {
             onNext.onNextFragment(arguments!!.getString(pageCount)!!.toInt(), workoutId)
        }
        requireView().findViewById<ImageView>(R.id.imgPrevious).setOnClickListener {
            onPrevious.onPreviousFragment(arguments!!.getString(pageCount)!!.toInt())
        }
        // The start button toggles: the first tap starts the stopwatch and the workout, and later
        // taps pause and resume. Every tap also shows the controls row and the Stop button and
        // hides the completion text, Start Again and the skip row.
        requireView().findViewById<ImageButton>(R.id.btnStart).setOnClickListener {
            requireView().findViewById<LinearLayout>(R.id.ll3).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvComplete).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvStartAgain).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.llskip).visibility = View.GONE
            requireView().findViewById<ImageButton>(R.id.btnStop).visibility=View.VISIBLE
            // In "start" mode, a workout already running blocks a new one; isWorkoutStarted is
            // shared by every page, so a start on any page counts.
            if(action.equals("start")) {
                if (!isWorkoutStarted) {
                    // The host is told first, with this page's position, and the shared flag is
                    // then set so other pages refuse to start.
                    onworkoutStarted.onWorkoutStarted(true, pagePositionValue)
                    isWorkoutStarted = true
                    Log.d("TAG", "if action" + action)
                    if (!flag) {
                        // startTime is reset on each run while timeBuff keeps the earlier spans,
                        // so the total survives pauses.
                        startTime = SystemClock.uptimeMillis()
                        handler?.postDelayed(runnable, 0)
                        chronometer.start()
                        flag = true
                        if (action.equals("resume")) {
                            SuccessMessage(activity!!, "Exercise Resume")
                            speakOut("workout resume")
                            sendToServer(1, workoutObject.getString("_id"), "resume", customScheduleIdValue)
                        } else {
                            SuccessMessage(activity!!, "Exercise Started")
                            speakOut("workout started")
                            sendToServer(1, workoutObject.getString("_id"), "start", customScheduleIdValue)
                        }
                        requireView().findViewById<ImageButton>(R.id.btnStart)
                            .setImageDrawable(resources.getDrawable(R.drawable.ic_pause))
                        // From here on, taps go through the resume and pause branch below.
                        action = "resume"


                    } else {
                        action = "resume"
                        speakOut("workout pause")
                        sendToServer(
                            1,
                            workoutObject.getString("_id"),
                            "pause",
                            customScheduleIdValue
                        )
                        SuccessMessage(activity!!, "Exercise Pause")
                        // Adds the span just run to the buffer. Example: 30000 ms run before
                        // pausing makes timeBuff 30000; after resuming, 5000 ms more shows a total
                        // of 35000.
                        timeBuff += millisecondTime
                        handler?.removeCallbacks(runnable)
                        chronometer.stop()
                        requireView().findViewById<ImageButton>(R.id.btnStop).visibility = View.VISIBLE
                        flag = false
                        requireView().findViewById<ImageButton>(R.id.btnStart)
                            .setImageDrawable(resources.getDrawable(R.drawable.ic_play))
                    }
                } else {
                    InfoMessage(activity!!, "Please stop/finished started workout first.")
                }
            }else{
                Log.d("TAG","else action : "+action+isWorkoutStarted)
                // In "resume" mode, taps act only while the shared flag is set; once any Stop
                // clears it, taps on this page do nothing.
                if (isWorkoutStarted) {
                    if (action.equals("resume")) {
                        Log.d("TAG","else action"+action+isWorkoutStarted)
                        // flag false means the stopwatch is paused, so this tap resumes it; flag
                        // true means it is running, so the tap pauses it.
                        if (!flag) {
                            startTime = SystemClock.uptimeMillis()
                            handler?.postDelayed(runnable, 0)
                            chronometer.start()
                            flag = true
                            if (action.equals("resume")) {
                                sendToServer(1, workoutObject.getString("_id"), "resume", customScheduleIdValue)
                                SuccessMessage(activity!!, "Exercise Resume")
                                speakOut("workout resume")
                            } else {
                                sendToServer(1, workoutObject.getString("_id"), "start", customScheduleIdValue)
                                SuccessMessage(activity!!, "Exercise Started")
                                speakOut("workout started")
                                speakOut(workoutObject.getString("description"))
                            }

                            requireView().findViewById<ImageButton>(R.id.btnStart)
                                .setImageDrawable(resources.getDrawable(R.drawable.ic_pause))
                            action = "resume"
                        } else {
                            SuccessMessage(activity!!, "Exercise Pause")
                            speakOut("workout pause")
                            action = "resume"
                            sendToServer(1, workoutObject.getString("_id"), "pause", customScheduleIdValue)
                            timeBuff += millisecondTime
                            handler?.removeCallbacks(runnable)
                            chronometer.stop()
                            requireView().findViewById<ImageButton>(R.id.btnStop).visibility = View.VISIBLE
                            requireView().findViewById<ImageButton>(R.id.btnStart)
                                .setImageDrawable(resources.getDrawable(R.drawable.ic_play))
                            flag = false
                        }
                    } else {
                        Log.d("TAG","sabse last wala else action : "+action)
                        InfoMessage(activity!!, "Please stop/finished started workout first.")
                    }
                }
            }
        }

        // Muting shuts the engine down, so unmuting must build a new one, which onInit then sets
        // up again. speakOut("") runs after isVolume changes, so it is silent when muting.
        requireView().findViewById<ImageButton>(R.id.imgbtnVolume).setOnClickListener {
            if(isVolume) {
                isVolume=false
                speakOut("")
                requireView().findViewById<ImageButton>(R.id.imgbtnVolume)
                    .setImageDrawable(resources.getDrawable(R.drawable.ic_volume_off))
                tts?.let {
                    it.stop()
                    it.shutdown()
                }
            }else{
                tts = TextToSpeech(activity, this)
                isVolume=true
                speakOut("")
                requireView().findViewById<ImageButton>(R.id.imgbtnVolume)
                    .setImageDrawable(resources.getDrawable(R.drawable.ic_volume_up))
            }
        }
        // Stop stops the stopwatch, zeroes the counters and labels, sends "stop", marks no workout
        // started and moves to the next page.
        requireView().findViewById<ImageButton>(R.id.btnStop).setOnClickListener {
            // The host hears of the stop before any local state is cleared.
            onworkoutStarted.onWorkoutStarted(false, pagePositionValue)
            action="start"
            speakOut("workout stoped")
            handler?.removeCallbacks(runnable)
            chronometer.stop()
            flag = false

            requireView().findViewById<ImageButton>(R.id.btnStart)
                .setImageDrawable(resources.getDrawable(R.drawable.ic_play))
            // Zeroing timeBuff as well means the next start counts from 00:00.
            millisecondTime = 0L;
            startTime = 0L;
            timeBuff = 0L;
            updateTime = 0L;
            seconds = 0;
            minutes = 0;
            milliSeconds = 0;
            tvhour?.setText("00")
            requireView().findViewById<TextView>(R.id.tvMinut).setText("00")
            tvseconds?.setText("00")
            tvmilli_seconds?.setText("00")
            sendToServer(1, workoutObject.getString("_id"), "stop", customScheduleIdValue)
            requireView().findViewById<ImageButton>(R.id.btnStop).visibility=View.GONE
            isWorkoutStarted=false
            requireView().findViewById<LinearLayout>(R.id.ll3).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvComplete).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvStartAgain).visibility = View.GONE
            // Built before the chronometer text is reset on the next line, so it still holds the
            // final mm:ss.
            requireView().findViewById<TextView>(R.id.tvComplete).setText("You take " + chronometer.text.toString() + " time to complete " + workoutObject.getString("exerciseName") + " exercise")
            chronometer.text = "00:00:00"
            // Sends this page's own position, one less than the value Next sends.
            onNext.onNextFragment(pagePositionValue, workoutId)
            requireView().findViewById<LinearLayout>(R.id.llskip).visibility = View.GONE
        }
        // Skip reports "skip" and moves on without touching the stopwatch, action, flag or the
        // shared started flag.
        requireView().findViewById<TextView>(R.id.tvSkip).setOnClickListener {
            speakOut("workout skip")
            sendToServer(1, workoutObject.getString("_id"), "skip", customScheduleIdValue)
            onNext.onNextFragment(pagePositionValue, workoutId)
            requireView().findViewById<LinearLayout>(R.id.ll3).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvComplete).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvStartAgain).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvComplete).setText("you skip this workout")
        }
        // Start Again only restores the controls row; the stopwatch, action and flag keep their
        // values.
        requireView().findViewById<TextView>(R.id.tvStartAgain).setOnClickListener {
            requireView().findViewById<LinearLayout>(R.id.llskip).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll3).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvComplete).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvStartAgain).visibility = View.GONE
        }
        // Uses value 2 in sendToServer; the counts in the reply then decide whether refreshList
        // runs.
        requireView().findViewById<Button>(R.id.btnFinished).setOnClickListener {
            isFinished=true
            sendToServer(2, workoutObject.getString("_id"), "end", customScheduleIdValue)
        }
        if (workoutObject.has("exerciseName"))
            requireView().findViewById<TextView>(R.id.tvHeading).text = workoutObject.getString("exerciseName")
        if (workoutObject.has("description"))
            requireView().findViewById<TextView>(R.id.tvDescription).text = workoutObject.getString("description")

            // Runs whether or not description exists, since only the line above depends on that
            // check; getJSONArray throws JSONException when there is no sets array.
            setArray = workoutObject.getJSONArray("sets")
            if (setArray.length() > 0) {
                // Cleared before refilling, so a recreated view does not add the same sets a
                // second time.
                setList.clear()
                requireView().findViewById<TextView>(R.id.tvNot).visibility = View.GONE
                for (i in 0 until setArray.length()) {
                    val sets = Sets()
                    // Each set copies the heading and description from the views just filled, and
                    // takes the exercise's _id as both exerciseId and workoutId.
                    sets.scheduleName = requireView().findViewById<TextView>(R.id.tvHeading).text.toString()
                    sets.descriptions = requireView().findViewById<TextView>(R.id.tvDescription).text.toString()
                    sets.exerciseId = workoutObject.getString("_id")
                    sets.workoutId = workoutObject.getString("_id")
                    sets.workoutId = workoutObject.getString("_id")
                    sets.setid = setArray.getJSONObject(i).getString("_id")
                    // getString throws when a set lacks any of these keys; difficulty is stored as
                    // weight.
                    sets.weight = setArray.getJSONObject(i).getString("difficulty")
                    sets.repetition = setArray.getJSONObject(i).getString("repetitions")
                    sets.setNo = setArray.getJSONObject(i).getString("setNo")
                    setList.add(sets);
                }
            } else {
                // With no sets, the placeholder text shows and setList keeps whatever it already
                // held.
                requireView().findViewById<TextView>(R.id.tvNot).visibility = View.VISIBLE
            }
            val lm1 = LinearLayoutManager(activity)
            requireView().findViewById<RecyclerView>(R.id.rcv_schedule1).setLayoutManager(lm1)

        // this is passed as the deleteWorkout callback, so row deletions arrive in
        // onDeleteWorkout.
        scheduleAdapter = StartWorkoutAdapter(activity!!, setList, this)
        requireView().findViewById<RecyclerView>(R.id.rcv_schedule1).adapter = scheduleAdapter

        // Created last; the click handlers and the Runnable use handler?., and taps only arrive
        // after this method returns.
        handler  = Handler()
    }

    /**
     * These lifecycle overrides only log; the stopwatch and speech engine keep running until
     * onDestroy.
     */
    override fun onStart() {
        super.onStart()
        Log.d(TAG, "onStart")
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause")
    }


    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume")
    }

    override fun onStop() {
        super.onStop()
        Log.d(TAG, "onStop");
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d(TAG, "onDestroyView")
    }

    override fun onDetach() {
        super.onDetach()
        Log.d(TAG, "onDetach");
    }

    /**
     * The speech engine is released and the stopwatch stopped here, since both outlive the view.
     */
    override fun onDestroy() {
        handler?.removeCallbacks(runnable)
        tts?.let {
            it.stop()
            it.shutdown()
        }

        super.onDestroy()
        Log.d(TAG, "onDestroy");
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        Log.d(TAG, "onViewStateRestored")
    }

    /**
     * These fields are shared by every instance of the fragment. Each newInstance call overwrites
     * them with the host's values; the host keeps the workoutId of each reply, and each page
     * notifies and navigates with its own position.
     */
    companion object {
        /**
         * Bundle keys; customScheduleId is the key "id", and the parameter of the same name in
         * sendToServer shadows it.
         */
        private val WORKOUTOBJECT = "workoutArray"
        private val pageCount="pageCount"
        /**
         * Key under which the started flag is stored in the arguments.
         */
        var workoutStatus="workout"
        private var customScheduleId="id"
        /**
         * Packs the exercise JSON as a string, pageNo+1 as text and the schedule id into the
         * arguments, and writes the started flag, page position, workout id and user id into the
         * shared companion fields. Example: pageNo 0 stores pageCount "1", so the page's own
         * position is 0.
         */
        fun newInstance(workoutObject: JSONObject, pageNo: Int, isWorkoutsatrt:Boolean,ScheduleId:String,pagePosi:Int,workId:String,userid:String): com.rendavik.fitness_trainer.Workout.Fragment.StartWorkoutFragment {
            val myFragment = com.rendavik.fitness_trainer.Workout.Fragment.StartWorkoutFragment()
            Log.d("companion","pageNo"+pageNo+"isWorkoutsatrt :"+isWorkoutsatrt)
            val args = Bundle();
            args.putString(WORKOUTOBJECT, workoutObject.toString());
            args.putString(pageCount, (pageNo +1).toString());
            args.putBoolean(workoutStatus,isWorkoutsatrt)
            args.putString(customScheduleId,ScheduleId)
            isWorkoutStarted=isWorkoutsatrt
            pagePosition=pagePosi
            workoutId=workId
            userId=userid
            Log.d("userId 634 : ",userId)
            myFragment.arguments = args
            return myFragment;
        }
        var isWorkoutStarted=false
        var pagePosition=0
        var workoutId="NA"
        var userId="NA"
    }

    /**
     * Posts one action for one exercise with the JWT from shared preferences; with no stored token
     * nothing is sent and no callback runs. Values 1 and 2 both choose START_WORKOUT, and any
     * other value leaves the URL empty. The body carries the shared workoutId and userId, so a
     * reply that changes workoutId affects every later call from any page.
     */
    private fun sendToServer(value: Int, exerciseId: String, action: String, customScheduleId: String) {
        val map = HashMap<String, String>()
            map.put("customScheduleId", customScheduleId)
        map["workoutId"] = workoutId
        map["exerciseId"] = exerciseId
        map["action"] = action
        map["userId"] = userId
        Log.d(TAG,"map : "+map)
        var Url = ""
        when (value) {
            1 -> Url = VolleyServerCall.START_WORKOUT
            2-> Url= VolleyServerCall.START_WORKOUT
        }

        val toke = SaveSharedPreference.getJWT(requireContext())
        if (toke != null) {
            VolleyServerCall().postCall(Url, map, toke, object : VolleyServerCall.VolleyServerCallBack {
                override fun onSuccess(jsonObject: JSONObject?) {
                    // The reply can arrive after the fragment has lost its view or host; it is
                    // then dropped before any view or activity access.
                    if (view == null || activity == null) return
                    var workoutData= JSONObject()
                    // statusCode 1 is success, 2 is an error whose Message is shown, and other
                    // codes are ignored; a missing statusCode makes getInt throw.
                    val i = jsonObject!!.getInt("statusCode")
                    when (i) {
                        1 -> {
                            // workoutData stays an empty object when data has no _id, so the count check
                            // below is skipped.
                            if (jsonObject.getJSONObject("data").has("_id"))
                                workoutData = jsonObject.getJSONObject("data")
                            // The server's _id, when there is one, replaces the shared workoutId and
                            // the host's. Later actions, pages and the next-page call then use it.
                            workoutId = jsonObject.getJSONObject("data").optString("_id", workoutId)
                            (activity as StartWorkoutActivity).workoutId = workoutId
                            // Both counts must be present. Example: total 5 and completed 5 show
                            // the Finished button and hide the controls and skip rows; the list
                            // refresh follows only after Finished has set isFinished.
                            if(workoutData.has("totalExerciseCount") && workoutData.has("completedExerciseCount")){
                                if(workoutData.getInt("totalExerciseCount")==workoutData.getInt("completedExerciseCount")){
                                    requireView().findViewById<Button>(R.id.btnFinished).visibility=View.VISIBLE
                                    requireView().findViewById<LinearLayout>(R.id.ll3).visibility = View.GONE
                                    requireView().findViewById<LinearLayout>(R.id.llskip).visibility = View.GONE
                                    if(isFinished){
                                        refreshList.onListRefresh()
                                    }

                                }
                            }


                        }
                        2 -> ErrorMessage(activity!!, jsonObject.getString("Message"))
                    }
                }

                // Network errors are ignored, so no message is shown and no state changes.
                override fun onError(e: Exception) {}
            })
        }
    }

    /**
     * Asks for confirmation, then deletes the whole workout by its _id, passing exerciseId "NA" on
     * to deleteWorkout. The dialog text reads tv_toolbar from this fragment's view.
     */
    private fun clearWorkout(workoutId: String) {
        val dialog = Dialog(requireContext(), R.style.AlertDialogTheme)
        dialog.setContentView(R.layout.dialog_profile)
        val yes = dialog.findViewById(R.id.tvYes) as TextView
        val exit = dialog.findViewById(R.id.tvExit) as TextView
        val heading = dialog.findViewById(R.id.tvHeading) as TextView
        val message = dialog.findViewById(R.id.tvMessage) as TextView
        yes.setText("Yes")
        heading.setText(activity!!.getResources().getString(R.string.attention));
        message.setText("Are you sure to delete " + requireView().findViewById<TextView>(R.id.tv_toolbar).text)
        exit.setText("No");
        yes.setOnClickListener {
            val map = HashMap<String, String>()
            map["_id"] = workoutId
            map["userId"] = userId
            deleteWorkout(map, VolleyServerCall.DELETE_WORKOUT, "NA", "Workout Delete Successfully")

            dialog.dismiss()
        }
        exit.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Called by StartWorkoutAdapter rows. A real exerciseId adds an exerciseId key to the request,
     * while "NA" leaves it out, so only the schedule _id and userId are posted. Example: ("NA",
     * "s1", "Leg day") asks to delete the "Leg day" schedule by _id s1.
     */
    override fun onDeleteWorkout(exerciseId: String, sheduleId: String, workoutName: String) {
        val dialog = Dialog(requireContext(), R.style.AlertDialogTheme)
        dialog.setContentView(R.layout.dialog_profile)
        val yes = dialog.findViewById(R.id.tvYes) as TextView
        val exit = dialog.findViewById(R.id.tvExit) as TextView
        val heading = dialog.findViewById(R.id.tvHeading) as TextView
        val message = dialog.findViewById(R.id.tvMessage) as TextView
        yes.setText("Yes")
        heading.setText(activity!!.getResources().getString(R.string.attention));
        message.setText("Are you sure to delete " + workoutName + " schedule")
        exit.setText("No");
        yes.setOnClickListener {
            val map = HashMap<String, String>()
            map["_id"] = sheduleId
            if(!exerciseId.equals("NA"))
                map["exerciseId"] = exerciseId
            map["userId"] = userId
            deleteWorkout(map, VolleyServerCall.DELETE_WORKOUT, exerciseId, "Delete Successfully")

            dialog.dismiss()
        }
        exit.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Posts the map with the stored JWT; a missing token sends nothing. On statusCode 1 the host
     * refreshes its list, the adapter redraws and the given message shows; status 2 shows the
     * server's Message. setList itself is not changed here.
     */
    private fun deleteWorkout(map: HashMap<String, String>, Url: String, exerciseId: String, message: String) {
        val toke = SaveSharedPreference.getJWT(requireContext())
        if (toke != null) {
            VolleyServerCall().postCall(Url, map, toke, object : VolleyServerCall.VolleyServerCallBack {
                override fun onSuccess(jsonObject: JSONObject?) {
                    if (view == null || activity == null) return
                    val i = jsonObject!!.getInt("statusCode")
                    when (i) {
                        1 -> {
                            refreshList.onListRefresh()
                            scheduleAdapter.notifyDataSetChanged()
                            SuccessMessage(activity!!, message)
                        }
                        2 -> ErrorMessage(activity!!, jsonObject.getString("Message"))
                    }
                }

                override fun onError(e: Exception) {}
            })

        }
    }

}
