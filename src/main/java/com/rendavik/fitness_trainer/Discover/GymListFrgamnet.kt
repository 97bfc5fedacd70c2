/*
 * Shows a list of gym centres near a chosen place, fetched by a POST to the NEARBY_GYM endpoint,
 * with a side drawer whose distance slider lets the user run the query again. newInstance packs
 * the location array, page number, category id, request JSON and place name into the arguments;
 * onCreateView and onViewCreated read them back, set up the drawer, fill the header and send the
 * first request through getGymDetails. A statusCode of 1 is parsed with Gson and shown through
 * GymListAdapterLatest, while 2 shows the server's message. The fragment is also the adapters'
 * callback, opening GymProfileBase with the current location attached or the phone dialer.
 */
package com.rendavik.fitness_trainer.Discover

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.gallaria.com.fitness.Models.GymList
import app.gallaria.com.fitness.Utils.CheckInternet

import com.rendavik.fitness_trainer.Discover.adapter.GymListAdapterLatest
import com.rendavik.fitness_trainer.FancyToast.ErrorMessage
import com.rendavik.fitness_trainer.FancyToast.WarningMessage
import com.rendavik.fitness_trainer.GymProfile.GymProfileBase
import com.rendavik.fitness_trainer.Interface.OnEventListener
import com.rendavik.fitness_trainer.Network.PostAsyncTask
import com.rendavik.fitness_trainer.Network.VolleyServerCall
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference
import com.rendavik.fitness_trainer.pojo.res.gymlistSignUp.GymData
import com.rendavik.fitness_trainer.pojo.res.gymlistSignUp.response_Base
import com.google.gson.Gson
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Two adapter callback sets are served: SelectedGym by the list built in getGymList, and CallToGym
 * and ExploreGyms by the GymListAdapterLatest that getGymDetails installs.
 */
class GymListFrgamnet : Fragment(),
    GymListRecyclerAdapter.SelectedGym,
    GymListAdapterLatest.CallToGym,
    GymListAdapterLatest.ExploreGyms {

    val TAG: String = "GymListFrg : "
    /**
     * Parsed from the arguments in onCreateView; onViewCreated parses its own copy, localArgs, and
     * that copy is the one the filter edits and sends.
     */
    var apiObj: JSONObject = JSONObject()
    lateinit var drawer: DrawerLayout
    lateinit var toolbar: Toolbar
    /**
     * Radius in km: first the PAGE_NUM argument, then the slider's progress; it reaches the
     * request only when Apply is tapped.
     */
    internal var maxDistance: Int = 0
    /**
     * Replaced in onViewCreated by "<category id> centres" and used only in getGymList's
     * empty-result message.
     */
    var categoryName: String = "centers"
    private lateinit var gymListAdapter: GymListRecyclerAdapter
    /**
     * Filled by getGymList, which clears it first, so each response replaces the previous entries
     * instead of adding to them.
     */
    private var gylList: MutableList<GymList> = ArrayList()
    lateinit var rcv_gymList: RecyclerView
    var listCount = Int
    internal lateinit var loginData: SharedPreferences
    internal lateinit var editor: SharedPreferences.Editor
    lateinit var toggle: ActionBarDrawerToggle
    /**
     * Current location, added as "currentLocation" to the JSON handed to GymProfileBase in
     * onSelectedGym and onExplore.
     */
    internal lateinit var locArray: JSONArray

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        var v = inflater.inflate(R.layout.filter_page, container, false)

        // Both JSON strings are written by newInstance, so the fragment is expected to be built
        // through it.
        apiObj = JSONObject(arguments?.getString(apiObject))
        // Read back from the arguments, so a fragment the system recreates has them too.
        locArray = JSONArray(arguments?.getString("locArray"))
        // requireArguments throws IllegalStateException if no arguments were set.
        maxDistance = requireArguments().getInt(PAGE_NUM)

        // The editor kept here is what onSelectedGym uses to store the "location" flag.
        loginData = requireActivity().getSharedPreferences(
            requireActivity().getString(R.string.SHARE_PREF),
            Context.MODE_PRIVATE
        )
        editor = loginData.edit()

        rcv_gymList = v.findViewById(R.id.rcv_gymList)
        gylList = ArrayList()

        val imgFilter: ImageView = v.findViewById(R.id.imgFilter)

        val imgFilterOpen: ImageView = v.findViewById(R.id.imgFilterOpen)

        // Below API 21 toolbar is never assigned, and reading the lateinit property there would
        // throw UninitializedPropertyAccessException.
        if (Build.VERSION.SDK_INT >= 21) {
            toolbar = v.findViewById(R.id.toolbar)

        }
        drawer = v.findViewById(R.id.drawer_filter);

        // With a null toolbar the toggle drives no toolbar icon; the drawer is opened and closed
        // through imgFilterOpen, and syncState matches the indicator to the drawer's current
        // state.
        toggle = ActionBarDrawerToggle(getActivity(), drawer, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        drawer.addDrawerListener(toggle)
        toggle.syncState()

        imgFilterOpen.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Gravity.START follows the layout direction, so the drawer on the leading edge is
                // toggled in both left-to-right and right-to-left layouts.
                if (drawer!!.isDrawerOpen(Gravity.START)) {
                    drawer!!.closeDrawer(Gravity.START)
                } else {
                    drawer!!.openDrawer(Gravity.START)
                }
            }

        })

        return v
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tvLocationName: TextView = requireView().findViewById(R.id.tvLocationName)
        val locationName: String? = arguments?.getString(GymListFrgamnet.locationName1)
        tvLocationName.setText(locationName)

        // Kotlin string concatenation turns a missing id into "null centres".
        categoryName = this.requireArguments().getString(GymListFrgamnet.catetegoryName)+" centres"

        // A separate object from apiObj; the Apply listener captures it and changes it in place,
        // so every later request keeps all earlier fields plus the newest maxDistance.
        val localArgs = JSONObject(this.requireArguments().getString(GymListFrgamnet.apiObject))

        // The distance line is filled only when the first request already carries a radius;
        // otherwise it stays as the layout left it until Apply.
        if(localArgs.has("maxDistance")){
            val tvDistance: TextView = requireView().findViewById(R.id.tvDistance)
            // getString also returns a numeric value in string form, e.g. 10 gives "Gyms viewed
            // upto 10 km from ".
            tvDistance.setText("Gyms viewed upto "+localArgs.getString("maxDistance") +" km from ")
        }
        val tvResultCount: TextView = requireView().findViewById(R.id.tvResultCount)
        // Placeholder count and hidden error panel until the first response replaces them.
        tvResultCount.setText("Showing results...")
        val rlError: RelativeLayout = requireView().findViewById(R.id.rlError)
        rlError.visibility = View.GONE
        getGymDetails(localArgs)

        val seekbar: IndicatorSeekBar = requireView().findViewById(R.id.distanceSeekbar)
        seekbar.setOnSeekChangeListener(object : OnSeekChangeListener {
            // Fires on every slider movement: the label, maxDistance and the stored preference
            // follow the thumb, e.g. dragging to 15 shows "15 km" and stores 15, but no request is
            // sent yet.
            override fun onSeeking(seekParams: SeekParams) {
                val tvKm: TextView = requireView().findViewById(R.id.tvKm)
                tvKm.setText(seekParams.progress.toString() +" km")
                maxDistance = seekParams.progress
                SaveSharedPreference.setMaxDistance(requireActivity(),maxDistance)
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
            }

        })

        val tvApplyFilter: TextView = requireView().findViewById(R.id.tvApplyFilter)
        tvApplyFilter.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val tvApplyFilter: TextView = requireView().findViewById(R.id.tvApplyFilter)
                tvApplyFilter.visibility = View.VISIBLE
                // put replaces any earlier value, so after sliding to 15 and tapping Apply the
                // body sent is the original fields with "maxDistance":15.
                localArgs.put("maxDistance",maxDistance)
                getGymDetails(localArgs)
                val tvDistance: TextView = requireView().findViewById(R.id.tvDistance)
                tvDistance.setText("Gyms viewed upto "+localArgs.getString("maxDistance") +" km from ")
                // The drawer closes right after the request is started; the list updates later,
                // when the response arrives.
                drawer!!.closeDrawer(Gravity.START)
                // From the first Apply onward the slider's lower bound is 2.
                seekbar.setMin(2f)
            }

        })
    }

    companion object {
        /**
         * Argument keys shared by newInstance and the readers in onCreateView and onViewCreated;
         * each write and its read must use the same key.
         */
        val PAGE_NUM = "PAGE_NUM"
        var catetegoryName: String = "Subjectid"
        var apiObject = "apiObject"
        var locationName1: String = "name"
        val categortName: String = "tag"

        fun newInstance(
            loc: JSONArray,
            page: Int,
            id: String,
            apiObject1: JSONObject,
            locationName: String?
        ): GymListFrgamnet {
            val frgamnet = GymListFrgamnet()
            val bundle = Bundle()

            // The page number stored here is read back as the starting maxDistance.
            bundle.putInt(PAGE_NUM, page)
            bundle.putString(catetegoryName, id)
            // JSON travels as strings because a Bundle cannot hold a JSONObject or JSONArray
            // directly.
            bundle.putString(apiObject, apiObject1.toString())
            bundle.putString(locationName1, locationName)
            // maxDistance starts as the page number. onCreateView sets it and locArray again from
            // the bundle.
            bundle.putString("locArray", loc.toString())
            frgamnet.maxDistance = page
            frgamnet.locArray = loc
            frgamnet.setArguments(bundle)

            return frgamnet
        }
    }

    private fun getGymDetails(obj: JSONObject) {
        val cd = CheckInternet()
        // Without a connection only a warning is shown and no request is made.
        if (cd.isInternet(requireActivity())) {
            // The request is authorised with the stored JWT; the response comes back through the
            // OnEventListener below.
            val task = PostAsyncTask(VolleyServerCall.NEARBY_GYM, SaveSharedPreference.getJWT(requireActivity()), getActivity(),object :
                OnEventListener<String> {
                override fun onSuccess(res: String?) {
                    // The response can arrive after the view is destroyed; returning here keeps
                    // requireView from throwing.
                    if (view == null) return
                    Log.d(TAG, "onSuccess" + res)
                    val response = JSONObject(res)
                    // getInt throws JSONException when the key is missing; codes other than 1 and
                    // 2 change nothing on screen.
                    val statusCode = response.getInt("statusCode")

                    when (statusCode) {
                        1 -> {
                            // Gson maps the whole response onto response_Base, and the !! below
                            // requires gymdata to be present.
                            val details = Gson().fromJson(response.toString(), response_Base::class.java)

                            val tvResultCount: TextView = requireView().findViewById(R.id.tvResultCount)
                            // Three centres in the response, for example, give "Total 3".
                            tvResultCount.setText("Total "+details.gymdata!!.size.toString())

                            if (details.gymdata!!.size > 0) {
                                val rlError: RelativeLayout =
                                    requireView().findViewById(R.id.rlError)
                                rlError.visibility = View.GONE
                                val progressBar: ProgressBar? = requireView().findViewById(R.id.progressBar)
                                progressBar?.visibility = View.GONE
                                // A new layout manager and adapter are set on every response,
                                // replacing whatever list was shown before.
                                rcv_gymList.layoutManager = LinearLayoutManager(context)
                                rcv_gymList.adapter =
                                    details.gymdata?.let { GymListAdapterLatest(context!!,this@GymListFrgamnet,it) }
                            } else {
                                val progressBar: ProgressBar? = requireView().findViewById(R.id.progressBar)
                                if (progressBar != null) {
                                    progressBar.visibility = View.GONE
                                }
                                val rlError: RelativeLayout =
                                    requireView().findViewById(R.id.rlError)
                                rlError.visibility = View.VISIBLE
                                val tvError: TextView =
                                    requireView().findViewById(R.id.tvError)
                                tvError.setText("No centers available on selected place.\nCheck similar centers. ")
                            }
                        }
                        // Code 2 means the server refused the request; its "Message" text is shown
                        // as an error toast.
                        2 -> {
                            val progressBar: ProgressBar? = requireView().findViewById(R.id.progressBar)
                            if (progressBar != null) {
                                progressBar.visibility = View.GONE
                            }
                            ErrorMessage(
                                requireActivity(),
                                response.getString("Message")
                            )
                        }
                    }

                }

                override fun onFailure(e: Exception?) {}
            })
            // The body is serialised here, so later changes to obj do not affect a request already
            // sent.
            task.execute(obj.toString())
        }
        else {
            WarningMessage(requireActivity(), requireActivity().resources.getString(R.string.noConnectionError))
        }
    }

    /**
     * Posts the request body with a plain HttpURLConnection to the same endpoint, sending the JWT
     * from SaveSharedPreference as the authorization header.
     */
    inner class getGyms(jwt: String) : AsyncTask<String, String, String>() {
        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg params: String): String? {
            // The request JSON is passed as the first execute argument.
            val requestBody = params[0]

            var connection: HttpURLConnection? = null
            var reader: BufferedReader? = null
            try {
                val myurl = URL(VolleyServerCall.NEARBY_GYM)
                connection = myurl.openConnection() as HttpURLConnection
                connection.doOutput = true
                connection.requestMethod = "POST"
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept", "application/json")
                connection.setRequestProperty(
                    "authorization",
                    SaveSharedPreference.getJWT(requireActivity())
                )
                val wr = BufferedWriter(
                    OutputStreamWriter(
                        connection.getOutputStream(),
                        "UTF-8"
                    )
                )
                wr.write(requestBody)
                // Closing the writer flushes the body before the response is read.
                wr.close()

                // HttpURLConnection throws IOException here for error status codes, which the
                // catch below handles by returning null.
                val stream = connection.inputStream
                val buffer = StringBuffer()

                if (stream == null) {
                    return null
                }

                reader = BufferedReader(InputStreamReader(stream))
                var line: String? = reader.readLine()
                while (line != null) {
                    // readLine strips line endings, so a newline is added back after each line.
                    buffer.append(line + "\n")
                    println(line)
                    line = reader.readLine()
                }

                return buffer.toString()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                if (connection != null) {
                    connection.disconnect()
                }
                if (reader != null) {
                    try {
                        reader.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            return null
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)

            Log.d("ResponseJson", "Reached - " + result!!)

            try {
                // The outcome is not used; only a malformed response is reported.
                JSONObject(result).getString("statusCode") == "001"
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Volley variant of the lookup: form-style parameters go to the same endpoint, and each
     * element of "data" becomes a GymList that keeps its raw JSON for onSelectedGym.
     */
    private fun getGymList(map: HashMap<String, String>) {
        gylList.clear()
        val jwt = SaveSharedPreference.getJWT(requireContext())
        // With no stored JWT no request is sent and the screen stays as it was.
        if (jwt != null) {
            VolleyServerCall().postCall(VolleyServerCall.NEARBY_GYM, map,jwt, object : VolleyServerCall.VolleyServerCallBack {
                override fun onSuccess(jsonObject: JSONObject?) {
                    // Same guard as in getGymDetails: a response arriving after the view is gone
                    // is dropped.
                    if (view == null) return
                    val statusCode = jsonObject!!.getInt("statusCode")

                    when (statusCode) {
                        1 -> {
                            val jsonArray: JSONArray = jsonObject.getJSONArray("data")
                            if (jsonArray.length() > 0) {
                                val tvResultCount: TextView = requireView().findViewById(R.id.tvResultCount)
                                // Ten entries in "data", for example, give "Showing result 10".
                                tvResultCount.text = "Showing result " + jsonArray.length()
                                for (i in 0 until jsonArray.length()) {
                                    val gymList = GymList()
                                    gymList.centreName =jsonArray.getJSONObject(i).getString("centreName")
                                    gymList.branchId = jsonArray.getJSONObject(i).getString("branchId")
                                    // "logo" is optional; without it centreLogo keeps the default
                                    // GymList gives it.
                                    if (jsonArray.getJSONObject(i).has("logo")) {
                                        gymList.centreLogo = jsonArray.getJSONObject(i).getString("logo")
                                    }
                                    Log.d(TAG, "52 $i${jsonArray.getJSONObject(i)}")
                                    gymList.gymObject = jsonArray.getJSONObject(i)
                                    gylList.add(gymList)
                                }
                                rcv_gymList.layoutManager = LinearLayoutManager(context)
                                // Built with this fragment as SelectedGym, so a tap on a row comes
                                // back to onSelectedGym.
                                gymListAdapter = GymListRecyclerAdapter(
                                    requireActivity(),
                                    gylList, this@GymListFrgamnet
                                )
                                rcv_gymList.adapter = gymListAdapter
                                val progressBar: ProgressBar = requireView().findViewById(R.id.progressBar)
                                progressBar.visibility = View.GONE
                            } else {
                                val tvError: TextView = requireView().findViewById(R.id.tvError)
                                // categoryName was set in onViewCreated, so the message reads e.g.
                                // "No <id> centres found in selected range".
                                tvError.setText("No $categoryName found in selected range\nIncrease distance range by using filter icon on the enter2 side of search box.")
                                val tvResultCount: TextView = requireView().findViewById(R.id.tvResultCount)
                                tvResultCount.setText("Showing result 0")
                                val progressBar: ProgressBar = requireView().findViewById(R.id.progressBar)
                                progressBar.visibility = View.GONE
                                val rlError: RelativeLayout = requireView().findViewById(R.id.rlError)
                                rlError.visibility = View.VISIBLE
                            }
                        }
                        2 -> {
                            val progressBar: ProgressBar = requireView().findViewById(R.id.progressBar)
                            progressBar.visibility = View.GONE
                        }
                    }
                }

                override fun onError(e: Exception) {
                }

            })
        }

    }

    override fun onSelectedGym(jsonObject: JSONObject, branchId: String) {
        Log.d(TAG, "onSelectedGym" + jsonObject)
        // The adapter's JSON object is changed in place before it is serialised into the intent.
        jsonObject.put("currentLocation", locArray)
        startActivity(
            Intent(getActivity(), GymProfileBase::class.java)
                .putExtra("branchId", branchId)
                .putExtra("jsonObject", jsonObject.toString())
        )
        // Called right after startActivity so the given enter animations replace the default
        // transition.
        requireActivity().overridePendingTransition(R.anim.enter1, R.anim.enter2)
        editor.putBoolean("location", false)
        // commit writes synchronously, so the flag is stored before this method returns.
        editor.commit()
    }

    override fun onExplore(gymData: GymData, branchId: String?) {
        // Unlike onSelectedGym, the JSON sent holds only the current location; the gym itself
        // travels as a Gson string in "gymData".
        val obj_json = JSONObject()
        val gson = Gson()
        obj_json.put("currentLocation", locArray)

        startActivity(
            Intent(getActivity(), GymProfileBase::class.java)
                .putExtra("gymData", gson.toJson(gymData))
                .putExtra("branchId", branchId)
                .putExtra("jsonObject", obj_json.toString())
        )

        requireActivity().overridePendingTransition(R.anim.enter1, R.anim.enter2)
    }

    override fun onContact(number: String?) {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in and needs no call
            // permission; a null number becomes "tel:null".
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:" + number)
            startActivity(intent)
        } catch (ex: Exception) {
            Toast.makeText(
                requireActivity(),
                "Unable to call\nPlease try ",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
