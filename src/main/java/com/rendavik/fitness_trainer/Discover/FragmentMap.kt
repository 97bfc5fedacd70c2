/*
 * Shows a map centred on a coordinate pair and marks nearby gyms that a server returns for the
 * stored search body. newInstance sets the fields and copies them into the fragment arguments, and
 * onCreate reads them back. onCreateView inflates the layout, and onViewCreated checks Play
 * services, starts the MapView and asks for the map asynchronously. onMapReady adds the
 * own-location marker, picks a zoom from maxdistance and starts the gym request. A successful
 * reply goes to placeMarkers, and tapping a gym's info window opens GymProfileBase with that gym's
 * JSON.
 */
package com.rendavik.fitness_trainer.Discover

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

import com.rendavik.fitness_trainer.FancyToast.ErrorMessage
import com.rendavik.fitness_trainer.FancyToast.SuccessMessage
import com.rendavik.fitness_trainer.GymProfile.GymProfileBase
import com.rendavik.fitness_trainer.Interface.OnEventListener
import com.rendavik.fitness_trainer.Network.PostAsyncTask
import com.rendavik.fitness_trainer.Network.VolleyServerCall
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GooglePlayServicesUtil
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import java.util.HashMap

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class FragmentMap : Fragment(), OnMapReadyCallback {
    internal lateinit var loginData: SharedPreferences
    internal lateinit var editor: SharedPreferences.Editor
    internal lateinit var mapView: MapView
    internal lateinit var googleMap: GoogleMap
    internal lateinit var locArray: JSONArray
    /**
     * Request body for the nearby-gym call, sent as its toString() form.
     */
    internal lateinit var dataObject: JSONObject
    /**
     * Search radius; onMapReady maps it to a camera zoom level.
     */
    internal var maxdistance: Int = 0
    /**
     * Used in the success toast and passed on to the gym profile screen.
     */
    internal lateinit var tabStr: String
    internal lateinit var locationName: String


    companion object {
        // Creates a map fragment for the given location and search parameters.
        fun newInstance(locArray1: JSONArray, dataObject1: JSONObject, maxDistance: Int, tabStr: String, locationName1: String): FragmentMap {
            val fragmentMap = FragmentMap()
            fragmentMap.tabStr = tabStr
            fragmentMap.dataObject = JSONObject()
            fragmentMap.locArray = locArray1
            fragmentMap.maxdistance = maxDistance
            fragmentMap.dataObject = dataObject1
            fragmentMap.locationName = locationName1
            // Kept in the arguments too, so a fragment the system recreates gets them back.
            fragmentMap.arguments = Bundle().apply {
                putString("locArray", locArray1.toString()); putString("dataObject", dataObject1.toString())
                putInt("maxDistance", maxDistance); putString("tabStr", tabStr); putString("locationName", locationName1)
            }
            return fragmentMap
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Rebuilds every field from the strings newInstance stored, so a fresh fragment and
            // one the system recreated hold the same values. If arguments are absent, the lateinit
            // fields stay unset and the first later read throws
            // UninitializedPropertyAccessException.
            locArray = JSONArray(it.getString("locArray")); dataObject = JSONObject(it.getString("dataObject"))
            maxdistance = it.getInt("maxDistance"); tabStr = it.getString("tabStr")!!; locationName = it.getString("locationName")!!
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When Play services is not usable, an error dialog with request code 10 is shown and the
        // method returns before the MapView is set up. In that case onMapReady never runs and no
        // gyms are fetched.
        val status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity!!.baseContext)
        if (status != ConnectionResult.SUCCESS) {
            val requestCode = 10
            val dialog = GooglePlayServicesUtil.getErrorDialog(status, activity, requestCode)
            dialog.show()
            return
        } else {
            mapView = view.findViewById(R.id.map)
            // MapView needs the fragment lifecycle forwarded to it by hand, starting with onCreate
            // and the saved state.
            mapView.onCreate(savedInstanceState)
            mapView.onResume()// needed to get the map to display immediately
            // The map arrives later through onMapReady on this fragment, which is where all
            // drawing and the server call begin.
            mapView.getMapAsync(this)


            // Location permission is only checked here; the result is not acted on
            if (ActivityCompat.checkSelfPermission(context!!, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context!!, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            }

        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.fragment_map, container, false)
        loginData = activity!!.getSharedPreferences(activity!!.getString(R.string.SHARE_PREF), Context.MODE_PRIVATE)
        editor = loginData.edit()
        return view
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
    }


    override fun onMapReady(map: GoogleMap) {
        googleMap = map

        // Without any location permission the map is left as it is
        if (ActivityCompat.checkSelfPermission(context!!, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context!!, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }

        // latLng stays null if either coordinate is missing from locArray, because the
        // JSONException is only logged.
        var latLng: LatLng? = null
        try {
            val lat = locArray.getString(1).toDouble()
            val lng = locArray.getString(0).toDouble()
            latLng = LatLng(lat, lng)
        } catch (e: JSONException){
            e.printStackTrace()
        }
        Log.d("MAX -- ", "$maxdistance ")

        // Larger radius gives a wider view, for example 2500 falls in the 1000 to 3000 branch and
        // gets zoom 14. Values above 10000, such as 20000, reach the final branch and get zoom 15.
        // Every branch first adds the own-location marker.
        if (maxdistance <= 500) {
            ownLoc()
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18f))
        } else if (maxdistance > 500 && maxdistance <= 1000) {
            ownLoc()
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
        } else if (maxdistance > 1000 && maxdistance <= 3000) {
            ownLoc()
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14f))
        } else if (maxdistance > 3000 && maxdistance <= 6000) {
            ownLoc()
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13f))
        } else if (maxdistance > 6000 && maxdistance <= 10000) {
            ownLoc()
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12f))
        }else {
            ownLoc()
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
        }

        // Gyms are requested only after the camera is placed, so the markers land on an already
        // centred map.
        getGYmLocations()
    }


    /**
     * Posts dataObject to the nearby-gym URL through PostAsyncTask, together with the stored JWT.
     * The reply comes back as a string to the listener below, which parses it and acts on its
     * statusCode.
     */
    private fun getGYmLocations() {
        /*-------------STEP 1: Declare Server Call URL-------------*/
        val url = VolleyServerCall.NEARBY_GYM

        /*------------------STEP 2: Get JWT Token------------------*/
        val jsonWebToken = SaveSharedPreference.getJWT(activity!!)

        /*--------------------STEP 3: Get Context---------------*/
        val context: Context? = activity

        // Initialise the callback.
        val onEventListener = object : OnEventListener<String> {

            override fun onSuccess(responseObject: String) {
                // The reply can arrive after the fragment has lost its view or activity. Returning
                // here keeps the view!! and activity!! reads below from throwing.
                if (view == null || activity == null) return
                // Actions on Server call response: contains response data in String format
                val response = JSONObject(responseObject)

                /*---------- STEP 6: Do Actions on Server call response------------*/
                when (response.getInt("statusCode")) {
                    // Status 1 places one marker per entry in data and shows a count toast. For
                    // example, 3 gyms with tabStr "Yoga" and locationName "Park" give "3 Yoga
                    // centres available from Park ". Status codes other than 1 and 2 do nothing.
                    1 -> {
                        placeMarkers(response.getJSONArray("data"))
                        val gymsList = response.getJSONArray("data")
                        SuccessMessage(activity!!, "${ gymsList.length().toString() } $tabStr centres available from $locationName ")

                    }
                    2 -> {
                        // Status 2 hides the progress bar, if the layout has one, and shows the
                        // server's Message text.
                        val progress = view!!.findViewById<ProgressBar>(R.id.progressBar)
                        progress?.setVisibility(View.GONE);
                        ErrorMessage(activity!!, response.getString("Message"))

                    }
                }
            }

            override fun onFailure(e: Exception) {

            }
        }

        /*---------------------STEP 4: Initialise the Post Async Task---------------------*/
        val updateGYmTask = PostAsyncTask(url, jsonWebToken, context, onEventListener)

        /*---------------STEP 5: Execute the Server call with Url and post params---------------*/
        updateGYmTask.execute(dataObject.toString())

    }

    /**
     * Adds a "You are here" marker at locArray using the my_location drawable scaled to 50 by 100
     * pixels, opens its info window and animates to zoom 17. A JSONException from the coordinates
     * is logged, and no marker is added.
     */
    fun ownLoc() {
        try {

            val imageBitmap = resources.getDrawable(R.drawable.my_location) as BitmapDrawable
            // Create Bitmap
            val resized = Bitmap.createScaledBitmap(imageBitmap.bitmap, 50, 100,
                    false)

            val lat = locArray.getString(1).toDouble()
            val lng = locArray.getString(0).toDouble()
            var  latLng = LatLng(lat, lng)

            val marker = MarkerOptions().position(latLng).title("You are here")
                .icon(BitmapDescriptorFactory.fromBitmap(resized))

            // showInfoWindow acts on the Marker that addMarker returns, so the title appears
            // without a tap.
            googleMap.addMarker(marker).showInfoWindow()
            googleMap.addMarker(marker)

            googleMap.animateCamera(CameraUpdateFactory.zoomTo(17f))
        } catch (e: JSONException){
            e.printStackTrace()
        }
    }

    // Create and place markers for the map
    fun placeMarkers(gyms: JSONArray) {
        try {
            var marker: MarkerOptions
            val data = HashMap<String, String>()

            // An empty array adds no markers and sets no click listener.
            if (gyms.length() > 0) {

                // Loop through currentGyms and create an marker/annotation for each one.
                // If we then CLICK the annotations we will go to the Gym page.
                for (i in 0 until gyms.length()) {
                    // Try to place location markers on the gyms
                    try {
                        // Scaled to 50 by 100 pixels with filtering off, the same size as the
                        // own-location icon.
                        val imageBitmap = resources.getDrawable(R.drawable.marker_option) as BitmapDrawable
                        // Create Bitmap
                        val resized = Bitmap.createScaledBitmap(imageBitmap.bitmap, 50, 100,
                                false)

                        // Each gym needs location.coordinates in longitude, latitude order, plus
                        // centreName and branchName. A missing key throws JSONException inside
                        // this per-gym try, so only that gym is skipped and the loop goes on.
                        val coordinates = gyms.getJSONObject(i).getJSONObject("location").getJSONArray("coordinates")
                        val lat = coordinates.getString(1).toDouble()
                        val lng = coordinates.getString(0).toDouble()
                        // Title such as "Alpha - North" also serves as the key into data. Two gyms
                        // with the same title keep only the later JSON, so both markers open that
                        // one.
                        var title = gyms.getJSONObject(i).getString("centreName") + " - " + gyms.getJSONObject(i).getString("branchName")

                        marker = MarkerOptions().position(LatLng(lat, lng)).title(title).icon(
                                BitmapDescriptorFactory.fromBitmap(resized))

                        googleMap.addMarker(marker).showInfoWindow()
                        // Whole gym object kept as a string, so the profile screen receives
                        // exactly what the server sent for this marker.
                        var dataToSend = gyms.getJSONObject(i).toString()
                        // adding data to hashmap
                        data[title] =  dataToSend

                        // Each pass replaces the previous listener, but they all read the same
                        // data map, so whichever is left handles every marker. A title missing
                        // from the map, such as "You are here", opens nothing.
                        googleMap.setOnInfoWindowClickListener(object: GoogleMap.OnInfoWindowClickListener {
                            override fun onInfoWindowClick(marker: Marker) {
                                if (!data.containsKey(marker.title)) return
                                var intent = Intent(activity, GymProfileBase::class.java)
                                // Profile gets the gym JSON, the tab label and a small object
                                // holding locArray under currentLocation.
                                intent.putExtra("gymData", data.get(marker.title))
                                intent.putExtra("tabStr", tabStr)
                                intent.putExtra("jsonObject", JSONObject().put("currentLocation", locArray).toString())
                                this@FragmentMap.startActivity(intent)
                            }

                        })

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
