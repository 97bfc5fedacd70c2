/*
 * A launch screen that decides where a trainer goes next. onCreate starts an asynchronous FCM
 * token fetch that saves the token, finds the trainer id from the activity's preference file or
 * SaveSharedPreference, clears notifications and calls updateToken. The token-update reply's
 * status code leads to account creation, to login with saved preferences cleared, or, on success,
 * to saving the jwt and profile data and then calling getSocialLinks. That call stores the social
 * links and either opens the home screen or passes the version block to setVersion, which may show
 * an update dialog. getSocialLinks must follow a successful update because it sends the jwt that
 * the update saves.
 */
package com.rendavik.fitness_trainer.Activity

import android.app.AlertDialog
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.rendavik.fitness_trainer.FancyToast.ErrorMessage
import com.rendavik.fitness_trainer.FancyToast.WarningMessage
import com.rendavik.fitness_trainer.HomeScreen_Trainer
import com.rendavik.fitness_trainer.Network.VolleyServerCall
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.TrainerAccount.CreateAccountAct
import com.rendavik.fitness_trainer.Utils.Constantkey
import com.rendavik.fitness_trainer.Utils.GlobalUrl
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

import java.util.HashMap

import kotlin.system.exitProcess

import org.json.JSONException
import org.json.JSONObject

class SplashActivity : AppCompatActivity() {
    /**
     * The preference file named by R.string.SHARE_PREF. It is opened in onCreate before any read,
     * and its editor is shared by the network callbacks, which write through commit().
     */
    lateinit var loginData: SharedPreferences
    lateinit var editor: SharedPreferences.Editor

    val TAG = SplashActivity::class.java.name
    /**
     * "NA" means no trainer is known, and updateToken checks for this value before sending
     * anything.
     */
    var trainerId = "NA"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        FirebaseApp.initializeApp(this)
        loginData = getSharedPreferences(resources.getString(R.string.SHARE_PREF), MODE_PRIVATE);
        editor = loginData.edit()
        try {
            val firebaseMessaging = FirebaseMessaging.getInstance()
            // The listener runs later on completion, so onCreate goes on to updateToken without
            // waiting for the token to be stored.
            firebaseMessaging.token.addOnCompleteListener(object : OnCompleteListener<String?> {
                override fun onComplete(task: Task<String?>) {
                    if (!task.isSuccessful) {
                        Log.w(
                            TAG,
                            "Fetching FCM registration token failed",
                            task.exception
                        )
                        return
                    }
                    // Only a successful task reaches this point, and its result is saved as text
                    // for the next token update to send.
                    SaveSharedPreference.setToken(
                        applicationContext,
                        task.result.toString()
                    )
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The activity's own preference file takes priority, and its id is copied into
        // SaveSharedPreference so both stores agree; otherwise SaveSharedPreference alone supplies
        // the id, and if neither holds one, trainerId stays "NA".
        if (loginData.getString(
                "trainerId",
                null
            ) != null
        ) {
            trainerId = loginData.getString(
                "trainerId",
                null
            )!!
            SaveSharedPreference.setTrainerId(applicationContext, trainerId)
        } else if (SaveSharedPreference.getTrainerId(applicationContext) != null) {
            trainerId = SaveSharedPreference.getTrainerId(applicationContext).toString()
        }
        // cancelAll removes every notification this app has posted, so none are left from an
        // earlier session.
        val notificationManager = applicationContext.getSystemService(NOTIFICATION_SERVICE)as NotificationManager
        notificationManager.cancelAll()
        updateToken()
    }

    /**
     * Sends token, trainerId and role to the token-update endpoint when a trainer id is known, and
     * routes on the reply; with no id it opens the welcome screen at once.
     */
    fun updateToken() {
        Log.d(TAG, "updateToken $trainerId")
        if (!trainerId.equals("NA")) {
            val hashMap = HashMap<String, String>()
            val token = SaveSharedPreference.getToken(applicationContext)
            // When no token has been stored yet, the "token" key is left out and the request still
            // carries trainerId and role.
            if (token != null) {
                hashMap["token"] = token
            }
            hashMap["trainerId"] = trainerId
            hashMap["role"] = GlobalUrl().role
            VolleyServerCall().UpdateTokenJWT(
                VolleyServerCall.UPDATE_TOKEN,
                hashMap,
                object : VolleyServerCall.VolleyServerCallBack {
                    override fun onSuccess(jsonObject: JSONObject?) {
                        // Status 1 is success, 2 sends the user to login and clears saved
                        // preferences, and 3 opens account creation with a warning; any other code
                        // starts no screen.
                        val statusCode = jsonObject!!.getInt("statusCode")
                        if (statusCode != 1) {
                            if (statusCode != 2) {
                                if (statusCode == 3) {
                                    startActivity(
                                        Intent(
                                            this@SplashActivity,
                                            CreateAccountAct::class.java
                                        )
                                    )
                                    WarningMessage(
                                        applicationContext,
                                        jsonObject.getString("Message")
                                    )
                                }
                            } else {
                                startActivity(Intent(this@SplashActivity, LoginActivity::class.java))
                                ErrorMessage(
                                    applicationContext,
                                    jsonObject.getString("Message")
                                )
                                // The preferences are cleared after the login screen is started,
                                // so a later launch finds no stored trainer id in
                                // SaveSharedPreference.
                                SaveSharedPreference.removeSharePref(applicationContext)
                            }
                        } else {
                            // The jwt is written to both stores; commit() writes synchronously, so
                            // the value is on disk before getSocialLinks reads it back.
                            if (jsonObject.has("jwt")) {
                                SaveSharedPreference.setJWT(
                                    applicationContext,
                                    jsonObject.getString("jwt")
                                )
                                editor.putString("jwt", jsonObject.getString("jwt"))
                                editor.commit()
                            }
                            // The reply must contain a "data" object, because getJSONObject throws
                            // JSONException when the key is missing; each field inside it is
                            // optional.
                            if (jsonObject.getJSONObject("data").has("profilePic")) {
                                editor.putString(
                                    "profilePic",
                                    jsonObject.getJSONObject("data").getString("profilePic")
                                )
                                editor.commit()
                                SaveSharedPreference.setProfilePic(
                                    applicationContext,
                                    jsonObject.getJSONObject("data").getString("profilePic")
                                )
                            }
                            if (jsonObject.getJSONObject("data").has("referralCode")) {
                                SaveSharedPreference.setRefferalCode(
                                    applicationContext,
                                    jsonObject.getJSONObject("data").getString("referralCode")
                                )
                            }
                            if (jsonObject.getJSONObject("data").has("fullName")) {
                                SaveSharedPreference.setUSerName(
                                    applicationContext,
                                    jsonObject.getJSONObject("data").getString("fullName")
                                )
                            }
                            // The whole "data" object is stored as well, next to the individual
                            // fields picked out above.
                            SaveSharedPreference.setUserData(
                                applicationContext,
                                jsonObject.getJSONObject("data")
                            )
                            editor.putBoolean("UserStatus", false)
                            editor.commit()
                            // Runs only on status 1, after the jwt from this reply has been saved,
                            // since that call authenticates with it.
                            getSocialLinks()
                        }
                    }

                    override fun onError(e: Exception) {
                        // The exception's message is shown when there is one; otherwise the
                        // generic server-error string is used.
                        ErrorMessage(applicationContext, e.message ?: getString(R.string.serverError))
                    }
                })
            // Returning here keeps the welcome screen below from opening for a known trainer.
            return
        }
        startActivity(Intent(this, WelcomeActivity::class.java))
    }

    /**
     * Posts an empty body authorised by the stored jwt, saves whichever social links are returned,
     * then moves on to the version check or the home screen; with no stored jwt, no request is
     * made.
     */
    private fun getSocialLinks() {
        val jwt = SaveSharedPreference.getJWT(applicationContext)
        if (jwt != null) {
            VolleyServerCall().postCall(
                VolleyServerCall.SOCIAL_LINK,
                HashMap<String, String>(),
                jwt ,
                object : VolleyServerCall.VolleyServerCallBack {
                    override fun onSuccess(jsonObject: JSONObject?) {
                        // A null reply leaves statusCode null, and like any code other than 1 it
                        // leads to no further action.
                        var statusCode: Int? = null
                        if (jsonObject != null) {
                            statusCode = jsonObject.getInt("statusCode")
                        }
                        if (statusCode != null) {
                            if (statusCode == 1) {
                                // Each of the four networks is saved only when its key is present,
                                // so a missing one keeps whatever value was stored before.
                                val socialData = jsonObject!!.getJSONObject("social")
                                if (socialData.has("facebook")) {
                                    SaveSharedPreference.setFacebook(
                                        applicationContext,
                                        socialData.getString("facebook")
                                    )
                                }
                                if (socialData.has("twitter")) {
                                    SaveSharedPreference.setTwitter(
                                        applicationContext,
                                        socialData.getString("twitter")
                                    )
                                }
                                if (socialData.has("linkedin")) {
                                    SaveSharedPreference.setILinkedIn(
                                        applicationContext,
                                        socialData.getString("linkedin")
                                    )
                                }
                                if (socialData.has("instagram")) {
                                    SaveSharedPreference.setInstagram(
                                        applicationContext,
                                        socialData.getString("instagram")
                                    )
                                }
                                // A version block hands the choice of next screen to setVersion;
                                // without it, the home screen opens directly.
                                if (jsonObject.has("version")) {
                                    setVersion(jsonObject.getJSONObject("version"))
                                } else {
                                    startActivity(
                                        Intent(
                                            this@SplashActivity,
                                            HomeScreen_Trainer::class.java
                                        )
                                    )
                                }
                            }
                        }
                    }

                    // Without the links, the home screen opens as it does without a version block.
                    override fun onError(e: Exception) {
                        startActivity(Intent(this@SplashActivity, HomeScreen_Trainer::class.java))
                    }
                })
        }
    }

    /**
     * getString and getBoolean throw JSONException when "trainerAppVersion" or "force" is missing;
     * only NameNotFoundException is caught inside.
     */
    @Throws(JSONException::class)
    private fun setVersion(jsonObject: JSONObject?) {
        try {
            val packageInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)
            Log.d(
                "versionName",
                packageInfo.versionName + "jsonObject " + jsonObject
            )
            // The installed versionName and the server's trainerAppVersion are compared part by
            // part as numbers, so "1.10" ranks above "1.9" and "1.2.3" above "1.2"; a missing or
            // non-numeric part counts as 0.
            val versionName = packageInfo.versionName.split(".").map { it.toIntOrNull() ?: 0 }
            val serverVersion = jsonObject!!.getString("trainerAppVersion").split(".").map { it.toIntOrNull() ?: 0 }
            val isForce = jsonObject.getBoolean("force")
            // Each position is installed minus server value, and the first non-zero difference
            // decides. For example, installed 1.9 against server 1.10 gives [1,9] and [1,10],
            // differences [0,-1], so compare is -1 and the dialog shows; 1.2.0 against 1.2 pads to
            // [1,2,0] twice, giving 0 and the home screen.
            val compare = (0 until maxOf(versionName.size, serverVersion.size))
                .map { versionName.getOrElse(it) { 0 } - serverVersion.getOrElse(it) { 0 } }.firstOrNull { it != 0 } ?: 0
            // An installed version equal to or newer than the server's goes straight to the home
            // screen.
            if (compare >= 0) {
                startActivity(Intent(this, HomeScreen_Trainer::class.java))
            } else {
                val create: AlertDialog = AlertDialog.Builder((this as Context) 
                    , R.style.AlertDialogTheme
                ).setMessage("New Version Available \nPlease update your app to proceed")
                    .setCancelable(true).setPositiveButton(
                        "Update"
                    ) { dialogInterface, i ->
                        val intent = Intent(
                            "android.intent.action.VIEW",
                            Uri.parse(Constantkey.PLAY_STORE_URL + getApplication().packageName)
                        ).setFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                        )
                        // With no app able to handle the store link, only an error toast is shown,
                        // and the process still exits below.
                        try {
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            ErrorMessage(
                                applicationContext,
                                " Unable to find market application"
                            )
                        }
                        finish()
                        // exitProcess(1) ends the whole app process after the activity finishes,
                        // so the user comes back to a fresh launch after updating.
                        exitProcess(1)
                    }.setNegativeButton(
                        "Exit"
                    ) { dialog, id ->
                        if (isForce) {
                            // For a forced update, Exit closes the app instead of letting the user
                            // carry on with the old version.
                            finish()
                            exitProcess(1)
                        } else {
                            // For an optional update, Exit dismisses the dialog and continues to
                            // the home screen.
                            dialog.dismiss()
                            startActivity(
                                Intent(
                                    this@SplashActivity,
                                    HomeScreen_Trainer::class.java
                                )
                            )
                        }
                    }.create()
                create.show()
                if (!isForce) {
                    // Optional update: move on to the home screen after 5 seconds
                    object : CountDownTimer(5000, 1000) {

                        /**
                         * Ticks are ignored; only the end of the 5000 ms countdown acts.
                         */
                        override fun onTick(millisUntilFinished: Long) {}
                        override fun onFinish() {
                            create.dismiss()
                            val intent = Intent(
                                this@SplashActivity,
                                HomeScreen_Trainer::class.java
                            )
                            startActivity(intent)
                            // The enter1 and enter2 animations replace the default transition into
                            // the home screen, and finish() takes the splash screen off the back
                            // stack.
                            overridePendingTransition(R.anim.enter1, R.anim.enter2)
                            finish()
                        }
                    }.start()
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }
}
