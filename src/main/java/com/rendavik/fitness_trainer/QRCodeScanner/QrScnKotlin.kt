/*
 * Runs an attendance QR scan: it pairs the scanned code with the device's current coordinates and
 * with data from the launching intent, then passes a JSON payload to ScanReportActivity and
 * closes. onCreate builds the Google API client, reads the intent extras and attaches itself as
 * listener to the barcode fragment. onStart and onResume connect the client, and each connection
 * leads through onConnected, checkPermissions and getMyLocation to high-accuracy updates arriving
 * in onLocationChanged. onLocationChanged stores latitude and longitude, which onScanned reads; a
 * scan made before the first fix is dropped and a new location request is started instead.
 */
package com.rendavik.fitness_trainer.QRCodeScanner

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.rendavik.fitness_trainer.HomeScreen_Trainer
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference
import com.rendavik.fitness_trainer.constant.constantVariable
import com.rendavik.fitness_trainer.pojo.res.shift.ShiftData
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GooglePlayServicesUtil
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.vision.barcode.Barcode
import info.androidhive.barcode.BarcodeReader
import kotlinx.android.synthetic.main.activity_qr_scn_kotlin.*
import java.util.ArrayList
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class QrScnKotlin : AppCompatActivity(), GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener, LocationListener, BarcodeReader.BarcodeReaderListener {
    /**
     * Taken from the barcode_fragment in onCreate; if that fragment is absent it stays null and
     * the ?. calls on it do nothing, so no listener is attached and no beep plays.
     */
    private var barcodeReader: BarcodeReader? = null

    private val TAG = "QrScanner"

    /**
     * Built in onCreate, connected in onStart, onResume and onConnectionSuspended, and
     * disconnected in onPause.
     */
    private var mGoogleApiClient: GoogleApiClient? = null

    /**
     * Constant Variables declaration
     */
    private val PLAY_SERVICES_RESOLUTION_REQUEST = 1000
    /**
     * Request code passed to requestPermissions when fine location has not been granted.
     */
    private val REQUEST_ID_MULTIPLE_PERMISSIONS = 2
    /**
     * Request code for the location settings dialog started from getMyLocation.
     */
    private val REQUEST_CHECK_SETTINGS_GPS = 1
    /**
     * Copied from the InOut extra and sent unchanged as "inOut" in the payload; it stays null when
     * the extra is missing.
     */
    var timeOnAttendance: String? = null
    /**
     * When true, onScanned adds the shift id, shift-for constant and shift number to the payload.
     */
    var isShift: Boolean = false
    var attendanceTag: String = "Schedule"
    /**
     * Set to an empty ShiftData in onCreate before the extras are read, so it is initialized even
     * without a SHIFT extra; it is always forwarded as the "shift" extra.
     */
    lateinit var shift: ShiftData

    /**
     * Location variable declaration
     */
    private var mylocation: Location? = null
    /**
     * Written only by onLocationChanged, together with longitude, so the two are either both null
     * or both set.
     */
    private var latitude: Double? = null
    private var longitude: Double? = null
    /**
     * Rebuilt on each scan; it holds the coordinate pair, or nothing when no fix has arrived yet.
     */
    private var location: JSONArray? = null

    /**
     * UI Variable declaration
     */
    var dialog: Dialog? = null

    lateinit var locationManager: LocationManager
    /**
     * Read from the scanned JSON; it keeps its earlier value, initially empty, when the barcode
     * has no display value.
     */
    var branchId = ""
    var loginData: SharedPreferences? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_scn_kotlin)
        // The client is only built here; connecting is left to onStart, which runs after onCreate.
        buildGoogleApiClient()
        shift = ShiftData()
        if (intent.hasExtra(constantVariable().InOut)) timeOnAttendance =
            intent.getStringExtra(constantVariable().InOut)
        if (intent.hasExtra("isShift")) isShift = intent.getBooleanExtra("isShift", false)
        if (intent.hasExtra(constantVariable().SHIFT)) shift =
            intent.getSerializableExtra(constantVariable().SHIFT) as ShiftData
        try {
            // The Boolean result is not used, so the location manager and barcode listener are set
            // up whether or not Play services are available.
            checkPlayServices()
            locationManager =
                (applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            barcodeReader =
                supportFragmentManager.findFragmentById(R.id.barcode_fragment) as BarcodeReader?
            barcodeReader?.setListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called for each decoded code; it either submits one attendance payload and finishes, or
     * refuses the scan when no location is known yet.
     */
    override fun onScanned(barcode: Barcode) {
        Log.e("QRSCANNED", "onScanned: 50 " + barcode.displayValue)
        // A new array per scan keeps a failed attempt from leaving coordinates behind for the next
        // one.
        location = JSONArray()
        try {
            // Longitude goes in before latitude. The receiving screen gets the pair in this order.
            // Before the first fix they are still null, so the !! throws and nothing is sent.
            location?.put(longitude!!)
            location?.put(latitude!!)
        } catch (e: Exception) {
            Toast.makeText(this, "Fetching your current location.\nMake sure GPS and Internet is enabled.", Toast.LENGTH_LONG).show()
            // Starts a fresh location request so that a later scan can succeed; this scan is not
            // retried by itself.
            getMyLocation()
            e.printStackTrace()
        }

        // Example: before any fix, both puts throw on the first !!, the array stays at length 0
        // and nothing is built or sent.
        if (location!!.length() > 0) {
            var postObject = JSONObject()
            try {
                barcodeReader?.playBeep()
                if (barcode.displayValue != null) {
                    // The code text must be a JSON object with a string "branchId", such as
                    // {"branchId":"b1"} giving "b1"; otherwise the JSONException is caught below
                    // and the activity stays open.
                    branchId = JSONObject(barcode.displayValue).getString("branchId")
                }

                if (isShift) {
                    postObject.put("shiftId", shift._id)
                    postObject.put("shiftFor", constantVariable().SHIFT_FOR)
                    postObject.put("shiftNumber", shift.shiftNumber)
                }
                // The trainer id comes from shared preferences and is left out of the payload when
                // none is stored.
                val trainerId: String? =
                    SaveSharedPreference.getTrainerId(applicationContext)
                if (trainerId != null) {
                    postObject.put("trainerId", trainerId)
                }
                postObject.put("location", location)
                postObject.put("branchId", branchId)
                postObject.put("inOut", timeOnAttendance)
                // The raw scanned text goes out as "data" as well as the branch id taken from it.
                postObject.put("data", barcode.displayValue)

                // The payload travels as a string extra, so the receiving screen must parse it
                // back into JSON.
                val intent =
                    Intent(this@QrScnKotlin, ScanReportActivity::class.java).putExtra(
                        "branchId",
                        branchId
                    )
                        .putExtra("postObject", postObject.toString())
                        .putExtra("isShift", (isShift))

                // The shift is attached even when isShift is false; finish removes the scanner
                // from the back stack.
                startActivity(intent.putExtra("shift", shift))
                finish()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Multiple-code results are ignored; only onScanned leads anywhere.
     */
    override fun onScannedMultiple(barcodes: List<Barcode>) {

    }

    /**
     * Bitmap scan results are ignored.
     */
    override fun onBitmapScanned(sparseArray: SparseArray<Barcode>) {

    }

    /**
     * Scan errors are ignored, and the scanner simply stays on screen.
     */
    override fun onScanError(errorMessage: String) {

    }

    override fun onCameraPermissionDenied() {
        // Without the camera nothing can be scanned, so it returns to HomeScreen_Trainer;
        // CLEAR_TOP removes activities above an existing instance of it.
        Toast.makeText(this, "Camera permission denied!", Toast.LENGTH_LONG).show()
        startActivity(
            Intent(this, HomeScreen_Trainer::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
        finish()
    }

    public override fun onDestroy() {
        if (dialog != null) {
            dialog!!.dismiss()
        }
        super.onDestroy()
    }

    /**
     * This Method is used for creating instance of GoogleApiClient
     */
    @Synchronized
    protected fun buildGoogleApiClient() {
        // Registers this activity for both connection callbacks and the fused location API; build
        // does not connect.
        mGoogleApiClient = GoogleApiClient.Builder(this)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(LocationServices.API).build()
    }

    /**
     * Failures are ignored, so no fix arrives and every scan keeps being refused.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {

    }

    /**
     * This method is called when your location is changed and update it on the location textview
     */
    override fun onLocationChanged(location: Location?) {
        if (location != null) {
            try {
                latitude = location.latitude
                longitude = location.longitude
                try {
                    val gcd = Geocoder(this, Locale.getDefault())
                    val addresses = gcd.getFromLocation(location.latitude, location.longitude, 1)
                    val addressLine = addresses[0].getAddressLine(0)
                    Log.d(TAG, "address $addressLine")
                    tvAccuracy.setBackgroundColor(Color.GREEN)
                    tvAccuracy.text = "Accuracy : ${location.accuracy} Meter\n$addressLine"
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // A null location turns the label red and shows the same hint that onScanned shows as
            // a toast.
            tvAccuracy.setBackgroundColor(Color.RED)
            tvAccuracy.setText("Fetching your current location.\nMake sure GPS and Internet is enabled.")
        }


    }

    public override fun onStart() {
        Log.d("onStart", "onStart")
        super.onStart()
        // Connecting here and in onResume reconnects a client that onPause disconnected when the
        // activity returns to the foreground.
        if (mGoogleApiClient != null) {
            mGoogleApiClient!!.connect()
        }
    }

    public override fun onResume() {
        Log.d("onResume", "onResume")
        super.onResume()
        if (mGoogleApiClient != null) {
            mGoogleApiClient!!.connect()
        }
    }

    public override fun onPause() {
        Log.d("onPause", "onPause")
        super.onPause()
        if (mGoogleApiClient != null) {
            // After a reconnect, onConnected runs again and repeats the permission check and the
            // update request.
            mGoogleApiClient!!.disconnect()
        }
    }

    override fun onConnected(bundle: Bundle?) {
        // Each connection starts the chain of permission check, then settings check and location
        // updates.
        checkPermissions()
    }

    /**
     * Method to check the google play service availability
     */
    private fun checkPlayServices(): Boolean {
        // Returns true only for SUCCESS; a recoverable error shows the Play services dialog with
        // request code 1000, and any other error shows a toast.
        val resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this)
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(
                    resultCode, this,
                    PLAY_SERVICES_RESOLUTION_REQUEST
                ).show()
            } else {
                Toast.makeText(this, "This device is not supported.", Toast.LENGTH_LONG).show()
            }
            return false
        }
        return true
    }

    /**
     * Method to check the fine location permission at run time.
     */
    private fun checkPermissions() {
        // If fine location is missing it asks for it; if it is granted it goes straight to
        // getMyLocation.
        try {
            val permissionLocation =
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            val listPermissionsNeeded = ArrayList<String>()
            if (permissionLocation != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION)
                if (!listPermissionsNeeded.isEmpty()) {
                    ActivityCompat.requestPermissions(
                        this,
                        listPermissionsNeeded.toTypedArray(),
                        REQUEST_ID_MULTIPLE_PERMISSIONS
                    )
                } else {
                    getMyLocation()
                }
            } else {
                getMyLocation()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * If locations is turned on it will get the user location or it will request to turn on the gps
     */
    private fun getMyLocation() {
        // Does nothing unless the client is connected and fine location is granted; then it reads
        // the last known location, asks for high-accuracy updates sent to onLocationChanged, and
        // checks the device settings.
        if (mGoogleApiClient != null) {
            try {
                if (mGoogleApiClient!!.isConnected) {
                    val permissionLocation = ContextCompat
                        .checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    if (permissionLocation == PackageManager.PERMISSION_GRANTED) {
                        mylocation = LocationServices.FusedLocationApi.getLastLocation(
                            mGoogleApiClient
                        )
                        val locationRequest = LocationRequest()

                        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                        val builder = LocationSettingsRequest.Builder()
                            .addLocationRequest(locationRequest)
                        // setAlwaysShow asks for the settings dialog to be shown whenever location
                        // has to be turned on.
                        builder.setAlwaysShow(true)
                        LocationServices.FusedLocationApi.requestLocationUpdates(
                            mGoogleApiClient, locationRequest, this
                        )
                        val result = LocationServices.SettingsApi.checkLocationSettings(
                            mGoogleApiClient, builder.build()
                        )
                        // The settings result arrives later; SUCCESS rereads the last location,
                        // RESOLUTION_REQUIRED opens the system dialog with request code 1, and any
                        // other status code is ignored.
                        result.setResultCallback { result ->
                            val status = result.status
                            when (status.statusCode) {
                                LocationSettingsStatusCodes.SUCCESS -> try {
                                    if (ContextCompat.checkSelfPermission(
                                            this@QrScnKotlin,
                                            Manifest.permission.ACCESS_FINE_LOCATION
                                        )
                                            == PackageManager.PERMISSION_GRANTED
                                    ) {
                                        mylocation =
                                            LocationServices.FusedLocationApi.getLastLocation(
                                                mGoogleApiClient
                                            )
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                                    status.startResolutionForResult(
                                        this@QrScnKotlin,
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
     * Overridden method called if server is disconnected (Google play service server)
     */
    override fun onConnectionSuspended(i: Int) {
        // Reconnects at once, which leads to onConnected and a new location request.
        if (mGoogleApiClient != null) {
            mGoogleApiClient!!.connect()
        }
    }

}
