/*
 * Builds the trainer's profile screen: it fills text views and the avatar from values cached in
 * shared preferences, and it turns taps on cards and icons into activity launches, browser links
 * or dialogs. It also has an open-door action that posts the device's current coordinates to the
 * server. Location comes from a GoogleApiClient that is built in onCreateView, connected in
 * onStart and onResume, and disconnected in onPause. Each connection runs onConnected, then
 * checkPermissions, then getMyLocation, which starts updates that fill latitude and longitude for
 * the door tap. The host HomeScreen_Trainer pushes notification counts into the badge through a
 * refresh listener.
 */
package com.rendavik.fitness_trainer.Bottom_fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.Account.TransactionActivity
import com.rendavik.fitness_trainer.Attendance.GymSelection
import com.rendavik.fitness_trainer.ContactUs.FeedbackActivity
import com.rendavik.fitness_trainer.FancyToast.ErrorMessage
import com.rendavik.fitness_trainer.FancyToast.SuccessMessage
import com.rendavik.fitness_trainer.HomeScreen_Trainer
import com.rendavik.fitness_trainer.Interface.OnEventListener
import com.rendavik.fitness_trainer.Network.PostAsyncTask
import com.rendavik.fitness_trainer.Network.VolleyServerCall
import com.rendavik.fitness_trainer.Notification.NotificationActivity
import com.rendavik.fitness_trainer.TrainerAccount.CreateAccountAct
import com.rendavik.fitness_trainer.TrainerAccount.QualificationAct
import com.rendavik.fitness_trainer.Utils.Constantkey
import com.rendavik.fitness_trainer.Utils.RateApp
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference
import com.rendavik.fitness_trainer.Utils.ShareApp
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GooglePlayServicesUtil
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes

import de.hdodenhof.circleimageview.CircleImageView

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as its own Play services connection callback, failure listener and location listener, so
 * every location event lands in the overrides below.
 */
class FrgamentMyProfile : Fragment(), GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {
    val TAG = "FragmentMyProfile : "
    lateinit var UploadImage: CircleImageView
    /**
     * Replaced by a fresh parse in onStart when stored user data is not the "NA" sentinel, and
     * otherwise keeps the empty object.
     */
    var userdata = JSONObject()
    lateinit var drawer: DrawerLayout
    lateinit var toolbar: Toolbar
    lateinit var toggle: ActionBarDrawerToggle
    internal lateinit var loginData: SharedPreferences
    internal lateinit var editor: SharedPreferences.Editor
    /**
     * Stays null until buildGoogleApiClient runs in onCreateView. The lifecycle methods use
     * null-safe calls, so they do nothing if it was never built.
     */
    private var mGoogleApiClient: GoogleApiClient? = null
    /**
     * Set from the fused provider's last known fix in getMyLocation. The door action takes its
     * coordinates from latitude and longitude instead.
     */
    private var mylocation: Location? = null
    /**
     * Request code for the Play services error dialog. The other two constants below are the
     * request codes for the permission prompt and the settings resolution.
     */
    private val PLAY_SERVICES_RESOLUTION_REQUEST = 1000
    /**
     * Passed with requireActivity(), so the permission result is delivered to the activity rather
     * than to this fragment.
     */
    private val REQUEST_ID_MULTIPLE_PERMISSIONS = 2
    private val REQUEST_CHECK_SETTINGS_GPS = 1
    /**
     * Rebuilt on every door tap, so it only ever holds the coordinates of the latest tap.
     */
    var location: JSONArray? = null
    /**
     * Shown or hidden by the refresh listener registered in onCreateView.
     */
    lateinit var badge_notification: TextView

    /**
     * Order matters here. loginData and UploadImage are assigned here, and onResume and
     * onViewCreated read them afterwards, so moving these assignments later would make those reads
     * throw on an uninitialized lateinit.
     */
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_profile_nav, null)
        val img_start: ImageView = rootView.findViewById(R.id.img_start)
        // Only builds the client and does not connect it. The connection is opened in onStart and
        // onResume.
        buildGoogleApiClient()
        checkPlayServices()
        // The preference file name comes from a string resource, so every screen that reads
        // profilePic must resolve the same resource.
        loginData = requireActivity().getSharedPreferences(requireActivity().getString(R.string.SHARE_PREF), Context.MODE_PRIVATE)
        editor = loginData.edit()
        // The toolbar, drawer and toggle are looked up only inside this tap handler. Those
        // lateinit fields therefore stay unset until img_start is first tapped.
        img_start.setOnClickListener {
            toolbar = rootView.findViewById(R.id.toolbar)
            drawer = rootView.findViewById(R.id.drawer_filter)
            toggle = ActionBarDrawerToggle(
                    activity,
                    drawer,
                    null,
                    R.string.navigation_drawer_open,
                    R.string.navigation_drawer_close
            )
            drawer.addDrawerListener(toggle)
            toggle.syncState()
            if (drawer.isDrawerOpen(Gravity.START)) {
                drawer.closeDrawer(Gravity.END)
            } else {
                drawer.openDrawer(Gravity.START)
            }
        }
        UploadImage = rootView.findViewById(R.id.UploadImage)
        // Both Glide caches are switched off, so a new picture stored under the same URL is
        // fetched again instead of showing a stale copy. A failed load shows no_image.
        if (loginData.getString("profilePic", null) != null) {
            SaveSharedPreference.setProfilePic(requireActivity(), loginData.getString("profilePic", null)!!)
            Glide.with(requireActivity())
                .load(loginData.getString("profilePic", null))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .error(R.drawable.no_image)
                .apply(RequestOptions.skipMemoryCacheOf(true))
                .into(UploadImage)
        }
        Log.d(TAG, "onCreateView")
        // The host activity pushes counts in through the listener below. For example, a count of 5
        // shows "5", and a count of 0 hides the badge and clears its text.
        badge_notification = rootView.findViewById(R.id.badge_notification)
        (activity as HomeScreen_Trainer).setFragmentRefreshListener(object : HomeScreen_Trainer.FragmentRefreshListener {
            override fun onRefresh(count: Int) {
                if (count != 0) {
                    badge_notification.text = count.toString()
                    badge_notification.visibility = View.VISIBLE
                } else {
                    badge_notification.visibility = View.GONE
                    badge_notification.text = ""
                }
            }
        })
        return rootView
    }



    /**
     * Purely informational and reached from the imgInfoDoor button. It sends nothing to the server
     * and does not touch location state.
     */
    private fun doorInfoDialog() {
        var builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Note...!")
        builder.setMessage("This facility is only for open door.\nNot mark your daily attendance.")
        builder.setIcon(android.R.drawable.ic_dialog_alert)
        builder.setPositiveButton("ok") { dialogInterface, which ->

            // Dismiss the dialog after three seconds
            object : CountDownTimer(3000, 1000) {
                // Ticks are ignored. Only onFinish matters, and it runs once the three seconds run
                // out.
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    dialogInterface.dismiss()
                }
            }
                    .start()

        }
        // Being cancelable lets the back key close the dialog without waiting for the timer.
        val alertDialog: AlertDialog = builder.create()
        alertDialog.setCancelable(true)
        alertDialog.show()
    }

    /**
     * "NA" is the sentinel for no stored user data, and in that case the views keep their layout
     * text. A key missing from the stored JSON leaves its view unchanged rather than blanking it.
     */
    override fun onStart() {
        super.onStart()
        if (SaveSharedPreference.getUserData(requireActivity()) != "NA") {
            userdata = JSONObject(SaveSharedPreference.getUserData(requireActivity()))
            if (userdata.has("fullName")) {
                requireView().findViewById<TextView>(R.id.tvUserName).setText(userdata.getString("fullName"))
            }
            if (userdata.has("emailId")) {
                requireView().findViewById<TextView>(R.id.tvEmail).setText(userdata.getString("emailId"))
            }
            if (userdata.has("phoneNo")) {
                requireView().findViewById<TextView>(R.id.tvContact).setText(userdata.getString("phoneNo"))
            }
        }
        // Calling connect on a client that is already connected or connecting does nothing, so
        // this call and the one in onResume do not stack connections.
        mGoogleApiClient?.connect()
    }

    /**
     * Reloads the avatar and name on every return to the screen, so a change made in
     * UpLoadImageActivity or CreateAccountAct appears without recreating the fragment.
     */
    override fun onResume() {
        Log.d(TAG, "onResume")
        super.onResume()
        if (loginData.getString("profilePic", null) != null) {
            SaveSharedPreference.setProfilePic(requireActivity(), loginData.getString("profilePic", null)!!)
            Glide.with(requireActivity())
                .load(loginData.getString("profilePic", null))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .error(R.drawable.no_image)
                .apply(RequestOptions.skipMemoryCacheOf(true))
                .into(UploadImage)
        }
        if (SaveSharedPreference.getUserData(requireActivity()) != "NA") {
            val jsonObject = JSONObject(SaveSharedPreference.getUserData(requireActivity()))
            if (jsonObject.has("fullName")) {
                // Writes to tvuserName, a different view id from the tvUserName filled in onStart.
                requireView().findViewById<TextView>(R.id.tvuserName).setText(jsonObject.getString("fullName"))
            }
            // The contact number comes from its own preference getter rather than from the phoneNo
            // key of the user JSON.
            requireView().findViewById<TextView>(R.id.tvContactNumber).setText(SaveSharedPreference.getContactNumber(requireActivity()))
        }
        // Pairs with the disconnect in onPause. Each resume reconnects, which runs onConnected and
        // restarts location updates.
        mGoogleApiClient?.connect()
    }

    /**
     * Relies on onCreateView having already assigned UploadImage. Each remaining handler is wired
     * once per view creation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "onViewCreated")
        // Attendance and subscription both open GymSelection and differ only in their extras.
        // Subscription adds ActiveUser = true, and the "from" string names the flow.
        requireView().findViewById<CardView>(R.id.cd_attendance).setOnClickListener {
            startActivity(Intent(activity, GymSelection::class.java).putExtra("from", "Attendance"))
            requireActivity().overridePendingTransition(R.anim.enter1, R.anim.enter2)
        }
        UploadImage.setOnClickListener {
            startActivity(Intent(activity, UpLoadImageActivity::class.java))
        }
        requireView().findViewById<CardView>(R.id.cd_subscription).setOnClickListener {
            startActivity(Intent(activity, GymSelection::class.java).putExtra("ActiveUser", true).putExtra("from", "My Subscription"))
            requireActivity().overridePendingTransition(R.anim.enter1, R.anim.enter2)
        }
        requireView().findViewById<CardView>(R.id.cd_transaction).setOnClickListener {
            startActivity(Intent(activity, TransactionActivity::class.java))
        }
        requireView().findViewById<RelativeLayout>(R.id.cd_notification).setOnClickListener {
            startActivity(Intent(activity, NotificationActivity::class.java))
            requireActivity().overridePendingTransition(R.anim.enter1, R.anim.enter2)
        }
        // The edit row and the edit icon open the same screen with edit = true.
        requireView().findViewById<RelativeLayout>(R.id.rlEdit).setOnClickListener {
            startActivity(Intent(activity, CreateAccountAct::class.java).putExtra("edit", true))
            requireActivity().overridePendingTransition(R.anim.enter1, R.anim.enter2)
        }
        requireView().findViewById<ImageView>(R.id.imgEditProfile).setOnClickListener {
            startActivity(Intent(activity, CreateAccountAct::class.java).putExtra("edit", true))
            requireActivity().overridePendingTransition(R.anim.enter1, R.anim.enter2)
        }
        requireView().findViewById<LinearLayout>(R.id.llPrivacyPolicy).setOnClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(Constantkey.privacy))
            startActivity(browserIntent)
        }
        requireView().findViewById<LinearLayout>(R.id.llQualification).setOnClickListener {
            startActivity(Intent(activity, QualificationAct::class.java).putExtra("edit", true))
            requireActivity().overridePendingTransition(R.anim.enter1, R.anim.enter2)
        }
        requireView().findViewById<ImageButton>(R.id.imgInfoDoor).setOnClickListener {
            doorInfoDialog()
        }
        requireView().findViewById<LinearLayout>(R.id.llRateUS).setOnClickListener {
            RateApp(requireActivity())
        }
        requireView().findViewById<LinearLayout>(R.id.llShare).setOnClickListener {
            ShareApp(requireActivity())
        }
        requireView().findViewById<LinearLayout>(R.id.llFeedback).setOnClickListener {
            startActivity(Intent(requireActivity(), FeedbackActivity::class.java))
        }
        requireView().findViewById<ImageView>(R.id.imgtwitter).setOnClickListener {
            // A null link means the tap is ignored. A non-null string is handed to the browser as
            // is.
            var url=SaveSharedPreference.getTwitter(requireActivity())
            if (url != null) {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(browserIntent)
            }
        }
        requireView().findViewById<ImageView>(R.id.imgFacebook).setOnClickListener {
            var url=SaveSharedPreference.getFacebook(requireActivity())
            if (url != null) {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(browserIntent)
            }
        }
        requireView().findViewById<ImageView>(R.id.imgInstagram).setOnClickListener {
            var url=SaveSharedPreference.getInsatgram(requireActivity())
            if (url != null) {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(browserIntent)
            }
        }
        requireView().findViewById<ImageView>(R.id.imgLinkedIn).setOnClickListener {
            var url=SaveSharedPreference.getLinkedIn(requireActivity())
            if (url != null) {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(browserIntent)
            }
        }
        // Forwards the card tap to imgOpenDoor, so both views share one handler and one location
        // check.
        requireView().findViewById<CardView>(R.id.cd_openDoor).setOnClickListener {
            requireView().findViewById<ImageView>(R.id.imgOpenDoor).performClick()
        }
        // Sends [longitude, latitude] to the server and plays the door animation
        requireView().findViewById<ImageView>(R.id.imgOpenDoor).setOnClickListener {
            // A fresh array is built on every tap, in the order [longitude, latitude], so
            // coordinates from an earlier tap are never resent. Both values stay null until
            // onLocationChanged has run once, and no request is sent until then.
            if (latitude == null || longitude == null) {
                ErrorMessage(requireContext(), "Fetching your current location.\nMake sure GPS is enabled.")
                return@setOnClickListener
            }
            // If building the array throws, getMyLocation is called to re-run the location
            // request. The array may then be empty, and the length check below skips sending.
            try {
                location = JSONArray()
                location?.put(longitude)
                location?.put(latitude)
            } catch (e: Exception) {
                getMyLocation()
                e.printStackTrace()
            }
            // When both values are present the array holds two entries, so this check only skips
            // the send after a failed build.
            if (location!!.length() > 0) {
                val sendobj = JSONObject()
                try {
                    sendobj.put("location", location)
                    // The door animation is reloaded on each tick of a 5000 ms timer at 1000 ms
                    // steps. After five seconds onFinish restores the static door image. The
                    // isAdded and view checks stop requireContext from throwing if the user has
                    // left the screen mid-animation.
                    object : CountDownTimer(5000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            if (!isAdded || view == null) return
                            Glide.with(requireContext())
                                .load(R.drawable.open_door_animation)
                                .into(requireView().findViewById(R.id.imgOpenDoor))
                        }

                        override fun onFinish() {
                            if (!isAdded || view == null) return
                            Glide.with(requireContext())
                                .load(R.drawable.door)
                                .into(requireView().findViewById(R.id.imgOpenDoor))
                        }
                    }.start()
                    // The request goes out as soon as the animation starts. The animation runs for
                    // its full five seconds whatever the server replies.
                    openDoorCall(sendobj)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

        }
        requireView().findViewById<CardView>(R.id.cd_settings).setOnClickListener {
            Toast.makeText(requireContext(), "Coming Soon", Toast.LENGTH_SHORT).show()
        }

    }
    /**
     * Posts the JSON body to the OPENDOOR endpoint with the stored JWT. Replies with statusCode 1
     * show the server's Message as success, and codes 2 and 3 show it as an error. Any other code
     * shows nothing.
     */
    internal fun openDoorCall(sendObj: JSONObject) {
        PostAsyncTask(
                VolleyServerCall.OPENDOOR,
                SaveSharedPreference.getJWT(requireContext()),
                requireContext(),
                object : OnEventListener<String> {
                    override fun onSuccess(res: String) {
                        // The reply can arrive after the fragment is detached, and requireContext
                        // would throw then, so late replies are dropped.
                        if (!isAdded) return
                        val jsonObject = JSONObject(res)

                        when (jsonObject.getInt("statusCode")) {
                            1 -> {
                                SuccessMessage(requireContext(), jsonObject.getString("Message"))
                            }
                            2 -> {
                                ErrorMessage(requireContext(), jsonObject.getString("Message"))
                            }
                            3 -> {
                                ErrorMessage(requireContext(), jsonObject.getString("Message"))
                            }
                        }
                    }

                    // Network failures show a generic server error string instead of the exception
                    // text.
                    override fun onFailure(e: Exception) {
                        if (!isAdded) return
                        ErrorMessage(requireContext(), requireActivity().resources.getString(R.string.serverError))
                    }
                }
        ).execute(sendObj.toString())
    }

    /**
     * Registers only the LocationServices API, with this fragment as both the connection callback
     * and the failure listener.
     */
    @Synchronized
    protected fun buildGoogleApiClient() {
        mGoogleApiClient = GoogleApiClient.Builder(requireContext())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).addApi(LocationServices.API).build()
    }

    /**
     * Both values are null until the first fix reaches onLocationChanged. The door tap refuses to
     * send while either one is null.
     */
    var latitude: Double? = null
    var longitude: Double? = null

    /**
     * Runs for each update from requestLocationUpdates and overwrites both coordinates together,
     * so they always come from the same fix. A null location leaves the previous pair in place.
     */
    override fun onLocationChanged(location: Location?) {
        if (location != null) {
            try {
                latitude = location.getLatitude()
                longitude = location.getLongitude()
                Log.d(TAG, "latitude" + latitude)
                Log.d(TAG, "longitude" + longitude)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Disconnecting here is undone by the connect in onResume, so location work only runs while
     * the fragment is in the foreground.
     */
    override fun onPause() {
        Log.d("onPause", "onPause")
        super.onPause()
        if (mGoogleApiClient != null) {
            mGoogleApiClient!!.disconnect()
        }
    }

    /**
     * Every successful connection starts the permission check, which leads to getMyLocation when
     * permission is already held.
     */
    override fun onConnected(arg0: Bundle?) {

        checkPermissions()
    }

    /**
     * Shows the Play services resolution dialog for a user-recoverable error, or a toast
     * otherwise. It returns false in both cases.
     */
    private fun checkPlayServices(): Boolean {
        val resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(requireContext())
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(
                        resultCode, requireActivity(),
                        PLAY_SERVICES_RESOLUTION_REQUEST
                ).show()
            } else {
                Toast.makeText(
                        requireContext(), "This device is not supported.",
                        Toast.LENGTH_LONG
                ).show()
            }
            return false
        }
        return true
    }

    /**
     * Only fine location is requested. If it is missing, the prompt is shown and nothing else
     * happens. Updates start on a later connection, such as after a pause and resume, once
     * permission has been granted.
     */
    private fun checkPermissions() {
        try {
            val permissionLocation = ContextCompat
                .checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                )
            val listPermissionsNeeded = ArrayList<String>()
            if (permissionLocation != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION)
            }
            if (!listPermissionsNeeded.isEmpty()) {
                ActivityCompat.requestPermissions(
                        requireActivity(),
                        listPermissionsNeeded.toTypedArray(),
                        REQUEST_ID_MULTIPLE_PERMISSIONS
                )
            } else {

                getMyLocation()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Does nothing unless the client exists, is connected and fine location is granted. Any
     * exception is logged and swallowed, which leaves latitude and longitude as they were.
     */
    internal fun getMyLocation() {
       if (mGoogleApiClient != null) {
            try {
                if (mGoogleApiClient!!.isConnected) {
                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {

                        mylocation = LocationServices.FusedLocationApi
                            .getLastLocation(mGoogleApiClient)

                        // Only the priority is set to high accuracy, so the interval values are
                        // the library defaults.
                        val mLocationRequest = LocationRequest()
                        mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                        val builder = LocationSettingsRequest.Builder()
                            .addLocationRequest(mLocationRequest)
                        // Marks location as required, which changes how the settings dialog is
                        // presented to the user.
                        builder.setAlwaysShow(true)

                        // Updates keep flowing into onLocationChanged on this fragment while the
                        // client stays connected.
                        LocationServices.FusedLocationApi
                            .requestLocationUpdates(mGoogleApiClient, mLocationRequest, this)

                        // The settings check is asynchronous. Its callback runs later and handles
                        // only the SUCCESS and RESOLUTION_REQUIRED status codes, and any other
                        // status is ignored.
                        val result = LocationServices.SettingsApi
                            .checkLocationSettings(mGoogleApiClient, builder.build())
                        result.setResultCallback { result ->

                            val status = result.status
                            when (status.statusCode) {

                                // Settings already allow location, so the last known fix is read
                                // again.
                                LocationSettingsStatusCodes.SUCCESS ->

                                    try {
                                        if (ContextCompat.checkSelfPermission(
                                                requireContext(),
                                                Manifest.permission.ACCESS_FINE_LOCATION
                                            ) == PackageManager.PERMISSION_GRANTED
                                        ) {

                                            mylocation = LocationServices.FusedLocationApi
                                                .getLastLocation(mGoogleApiClient)

                                        }
                                    } catch (e: Exception) {

                                        e.printStackTrace()
                                    }


                                // The resolution result goes to the activity with
                                // REQUEST_CHECK_SETTINGS_GPS. A failure to send the intent is
                                // silently ignored.
                                LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->

                                    try {
                                        // Ask the user to turn on location in the settings dialog
                                        status.startResolutionForResult(
                                            requireActivity(),
                                            REQUEST_CHECK_SETTINGS_GPS
                                        )
                                    } catch (e: IntentSender.SendIntentException) {

                                    }
                            }
                        }

                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Reconnects straight away. A successful reconnect runs onConnected again and restarts
     * updates.
     */
    override fun onConnectionSuspended(arg0: Int) {
        mGoogleApiClient?.connect()
    }

    /**
     * Nothing is done on failure, so latitude and longitude stay null and the door tap keeps
     * showing the GPS message.
     */
    override fun onConnectionFailed(result: ConnectionResult) {

    }


}
