/*
 * Sends the app's HTTP requests to its backend through Volley and turns the replies into
 * `JSONObject` or `JSONArray` values for the nested listener interfaces. Endpoint URLs are built
 * once in the companion object from a base URL and a role prefix. Most form-encoded POSTs go
 * through `addReqToQueue`, which sets a single-attempt retry policy and queues them on the
 * application object under the class tag. Failures pass through `volleyErrors`, which maps the
 * Volley error class to a string resource. Each instance reads the application object once when it
 * is created, and every `context!!` use throws if that value was null.
 */
package com.rendavik.fitness_trainer.Network

import android.content.ContentValues.TAG
import android.util.Log
import android.widget.Toast

import app.gallaria.com.fitness.Utils.CheckInternet

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.rendavik.fitness_trainer.FancyToast.ConfusingMessage
import com.rendavik.fitness_trainer.FancyToast.ErrorMessage
import com.rendavik.fitness_trainer.RendavikApplication
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.Utils.GlobalUrl

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Each public method builds one request, and the reply comes back only through the callback passed
 * to that call.
 */
class VolleyServerCall {

    /**
     * `onError` gets an `Exception` whose message is whatever `volleyErrors` returns, so the
     * message is null for error types that method does not map.
     */
    interface VolleyServerCallBack {
        fun onSuccess(result: JSONObject?)
        fun onError(error: Exception)
    }
    /**
     * Used by `jsonArrayReq` and `postWithJsonArray`. The error callback carries no detail.
     */
    interface ResponseListener {
        fun onSuccess(result: JSONArray)
        fun onError()
    }
    /**
     * Read once per instance. If the application object is not set yet, this stays null and any
     * later `context!!` throws a `NullPointerException`.
     */
    private val context = RendavikApplication.application

    /**
     * No method in this class takes this interface or `ImageUploadRequestListener`.
     */
    interface JSONArrayResponseListener {
        fun onResponse(response: String?)
        fun onError()
    }
    interface ImageUploadRequestListener<T> {
        fun onSuccess(response: T)
        fun onError()
    }

    /**
     * Posts `map` as form fields with no Authorization header and no connectivity check. If the
     * body is not valid JSON, the exception is only printed and neither callback runs.
     */
    fun UpdateTokenJWT(url: String, map: Map<String, String>, callback: VolleyServerCallBack) {
        Log.e(TAG, "requestObject : "+map)
        Log.e(TAG, "url :  "+url)

        addReqToQueue(object : StringRequest(Request.Method.POST, url, Response.Listener<String> { response ->
                val jsn: JSONObject
                try {
                    jsn = JSONObject(response)
                    callback.onSuccess(jsn)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }, Response.ErrorListener { error ->
                callback.onError(Exception(volleyErrors(error)))
            })
        {
            // Volley form-encodes the values returned here into the POST body. Each request gets
            // its own mutable copy because the override must return a `MutableMap`.
            override fun getParams(): MutableMap<String, String> = map.toMutableMap()
        }, TAG)
    }

    companion object {
        /**
         * These values are computed once, when the companion is first used. For example, `LOGIN`
         * becomes `BASE_URL` + "trainer/" + "login". Reassigning `BASE_URL` or `role` later does
         * not change URLs that were already built.
         */
        var BASE_URL = GlobalUrl().URL
        /**
         * Prefix for the role-scoped endpoints below. Entries that do not include it point at
         * shared paths.
         */
        var role = "trainer/"
        var LOGIN = BASE_URL + role + "login"
        var USER_NOTIFICATION = BASE_URL + "signup/notification"
        var GENERATE_OTP = BASE_URL + "signup/generateotp"
        var VERIFYOTP = BASE_URL + "signup/verifyotp"
        var GET_USER = BASE_URL + role + "getuser"
        var UPDATE_USER = BASE_URL + role + "add"
        var UPDATE_TOKEN = BASE_URL + "signup/updateToken"
        var ACTIVE_USER = BASE_URL+role+"activeUsers"
        var GYM_CATEGORIES = BASE_URL+"categories/"
        var NEARBY_GYM = BASE_URL+"user/getNearbyBranches"
        var MY_PLANS = BASE_URL+role +"myPlans"
        var GYM_PLAN = BASE_URL+role +"getBranchPlanList"
        var GYM_PROFILE = BASE_URL+"user/getBranchDetails"
        var CREATE_ENQUIRY = BASE_URL+role +"createEnquiry"
        var UPDATE_HWB = BASE_URL+role +"hwbupdate"
        var SAVE_SCHEDULE = BASE_URL+"customschedule/add"
        var SAVE_SCHEDULE_UPDATE = BASE_URL+"customschedule/update"
        var WORKOUT_GET = BASE_URL+"Workout/get"
        var GET_SCHEDULE = BASE_URL+"schedule/get"
        var ADD_ATTENDANCE = BASE_URL+"attendance/create"
        var SHIFT_ATTENDANCE = BASE_URL+"attendance/shift"
        var SHIFT_DETAILS = BASE_URL+"attendance/shiftDetails"
        var GET_ATTENDANCE = BASE_URL+"attendance/getdata"
        var GET_ATTENDANCE_DATA = BASE_URL+"attendance/userdayevent"
        var GET_BRANCHES = BASE_URL + role +"activeBranch"
        var GET_USERS_DATA = BASE_URL + role +"userdata"
        /**
         * Writes "trainer/" literally rather than using `role`.
         */
        var GET_TRAINER = BASE_URL + "trainer/gettrainer"
        var GET_NOTIFICATION = BASE_URL + "user/notificationList"
        var NOTIFICATION_STATUS = BASE_URL + role+"notificationchangestatus"
        var REMOVE_NOTIFICATION = BASE_URL + role+"removenotification"
        var SEARCH_CENTRE = BASE_URL + "branch/search"
        var GET_CUSTOM_DATA = BASE_URL + "get/customdata"
        var FEEDBACK = BASE_URL+"common/addFeedback"
        var TRAINER_LIST = BASE_URL + role+"getBranchTrainerList"

        var REVIEW_LIST_GYM = BASE_URL+"common/getRatting"
        var ADD_RATING_GYM = BASE_URL+"common/addRatting"
        var PROGRESS_ADD = BASE_URL+"progress/add"
        var ACCOUNT = BASE_URL+role+"transactions"
        var GET_TRANSACTION = BASE_URL + role+"gettransactionbybranch"
        var INVOICE = BASE_URL + role+"getinvoicepdf"
        var SOCIAL_LINK = BASE_URL + "signup/socialVersion"
        var ENROLL_AS_TRAINER = BASE_URL + "enrollastrainer"
        /**
         * Declared `val`, unlike every other entry here, so it cannot be reassigned at runtime.
         */
        val OPENDOOR = BASE_URL + "branch/openDoor"

        var GET_EXECISE = BASE_URL + "schedule/getExerciseList"
        var ADD_SCHEDULE = BASE_URL + "schedule/addCustomSchedule"
        var GET_MY_WORKOUT = BASE_URL + "schedule/getCustomScheduleList"
        var DELETE_WORKOUT = BASE_URL + "schedule/removeCustomSchedule"
        var ASSIGN_WORKOUT = BASE_URL + "schedule/assignSchedule"
        var START_WORKOUT = BASE_URL + "schedule/startUpdateWorkout"
        var WORKOUT_STAT = BASE_URL + "schedule/workoutStats"
        var GET_PROGRESS = BASE_URL + "progress/get"

        var CITY_LIST = BASE_URL + "city/get"
        var STATE_LIST = BASE_URL + "city/getstates"
        var APPLY_AS_TRAINER = BASE_URL + "apply"

        var GET_DIET_TYPE =BASE_URL+"structure/generalList"
        var ADD_DIET =BASE_URL+"schedule/addDiet"
        var GET_DIET =BASE_URL+"schedule/getDietList"
        var GET_DIET_BYID =BASE_URL+"schedule/getDietById"
        var REMOVE_DIET =BASE_URL+"schedule/removeDiet"
        var TRACK_SESSION =BASE_URL+"plans/trackSession"
        var UPLOAD_IMAGE = BASE_URL + role + "uploadImage"
        var CONTACT_US =BASE_URL+"contactus/add"

    }

    /**
     * With only a URL, `JsonArrayRequest` issues a GET. This method bypasses `addReqToQueue`, so
     * Volley's default retry policy applies.
     */
    fun jsonArrayReq(url: String, callBack: ResponseListener) {
        val req = JsonArrayRequest(url, Response.Listener<JSONArray> { response ->
            callBack.onSuccess(response)
        }, Response.ErrorListener {
            callBack.onError()
        })
        // Creates a new request queue on every call instead of using the application's
        // `addToRequestQueue`.
        Volley.newRequestQueue(RendavikApplication.application!!).add(req)
    }


    /**
     * Sends an authorized form POST, but only after a connectivity check. When offline it shows a
     * message and neither callback runs.
     */
    fun postCall(url: String, map: Map<String, String>,jwtToken: String,callback: VolleyServerCallBack) {
        Log.e(TAG, "requestObject : "+map)
        Log.e(TAG, "url :  "+url)

        val checkInternet = CheckInternet()
        if (checkInternet.isInternet(context!!)) {

            addReqToQueue(object : StringRequest(Request.Method.POST, url, Response.Listener<String> { response ->
                val jsn: JSONObject
                try {
                    jsn = JSONObject(response)
                    callback.onSuccess(jsn)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }, Response.ErrorListener { error ->
                callback.onError(Exception(volleyErrors(error)))
                // Show a message for known HTTP error status codes
                if (error.networkResponse != null) {
                    // `onError` has already run by this point. Status codes other than these five
                    // produce no extra message.
                    when (error.networkResponse.statusCode) {
                        400 -> ErrorMessage(context, "Bad Request " +error.networkResponse.statusCode)
                        401 -> ErrorMessage(context, "Unauthorized Request "+error.networkResponse.statusCode)
                        404 -> ErrorMessage(context, "File Not Found "+error.networkResponse.statusCode)
                        500 -> ErrorMessage(context, "Internal Server Error "+error.networkResponse.statusCode)
                        504 -> ErrorMessage(context, "Gateway Timeout "+error.networkResponse.statusCode)
                        else -> {
                        }
                    }
                }
            })
            {
                // The returned map replaces Volley's default headers, so the bearer token is the
                // only header set here.
                override fun getHeaders(): MutableMap<String, String> {
                    val headers = HashMap<String, String>()
                    headers["Authorization"] = "Bearer $jwtToken"
                    return headers
                }

                override fun getParams(): MutableMap<String, String> = map.toMutableMap()
            }, TAG)
        }else {
            ConfusingMessage(context, "No internet Connection..!")
        }
    }

    /**
     * Form POST whose reply must be a JSON array. It sends no auth header and does no connectivity
     * check. A body that fails to parse is only printed and gets no callback.
     */
    fun postWithJsonArray(url: String, map: Map<String,String>,callback: ResponseListener){
        addReqToQueue(object : StringRequest(Request.Method.POST, url, Response.Listener<String> {response ->
            val jsn: JSONArray
            try {
                jsn = JSONArray(response)
                callback.onSuccess(jsn)
            }catch (e: JSONException) {
                e.printStackTrace()
            }
        }, Response.ErrorListener {
            callback.onError()
        }){
            override fun getParams(): MutableMap<String, String> = map.toMutableMap()
        }, TAG)
    }

    private fun addReqToQueue(postCallRequest: StringRequest, tag: String) {
        // The arguments are a 10000 ms timeout, 0 retries and a backoff multiplier of 1.0. So a
        // slow server produces one `TimeoutError` after about 10 s instead of repeated attempts.
        postCallRequest.retryPolicy = DefaultRetryPolicy(10000, 0, 1.0f)
        context!!.addToRequestQueue(postCallRequest, tag)
    }


    /**
     * Returns null for any error class not listed, such as a plain `VolleyError`. The check order
     * matters because Volley's `NoConnectionError` extends `NetworkError`. If `NetworkError` were
     * tested first, a lost connection would get the generic network message.
     */
    private fun volleyErrors(error: VolleyError): String? {
        var message: String? = null
        if (error is TimeoutError) {
            message = context!!.getString(R.string.timeOutError)
        } else if (error is NoConnectionError) {
            message = context!!.getString(R.string.noConnectionError)
        } else if (error is AuthFailureError) {
            message = context!!.getString(R.string.authFailureError)
        } else if (error is ServerError) {
            message = context!!.getString(R.string.serverError)
        } else if (error is NetworkError) {
            message = context!!.getString(R.string.networkError)
        } else if (error is ParseError) {
            message = context!!.getString(R.string.parseError)
        }
        return message
    }


    /**
     * Sends `jsonObject` as the JSON body with no auth header. It is queued directly rather than
     * through `addReqToQueue`, so Volley's default timeout and retry policy apply instead of the
     * 10 s single attempt.
     */
    fun postWithJSON(url: String, jsonObject: JSONObject, listener: VolleyServerCallBack) {
        Log.e(TAG, "requestObject : "+jsonObject)
        Log.e(TAG, "url :  "+url)

        val sr = JsonObjectRequest(Request.Method.POST, url, jsonObject, Response.Listener<JSONObject> { response ->
            listener.onSuccess(response)
        }, Response.ErrorListener { error ->
            listener.onError(Exception(volleyErrors(error)))
        })
        context!!.addToRequestQueue(sr, TAG)
    }

    /**
     * Same as `postWithJSON`, but adds the bearer-token header and skips the request/URL logging.
     */
    fun postJSON(url: String, jsonObject: JSONObject,jwtToken: String, listener: VolleyServerCallBack) {
        val request = object : JsonObjectRequest(Request.Method.POST, url, jsonObject, Response.Listener<JSONObject> { response ->
                listener.onSuccess(response)
            }, Response.ErrorListener {
                listener.onError(Exception(volleyErrors(it)))
            })
        {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer $jwtToken"
                return headers
            }
        }
        context!!.addToRequestQueue(request, TAG)
    }

    /**
     * Like `postCall`, but with no connectivity check and no per-status messages. Instead it logs
     * the raw reply and shows a toast on failure.
     */
    fun postCallJava(url: String, jwtToken: String, map: Map<String, String>,callback: VolleyServerCallBack) {


            addReqToQueue(object : StringRequest(Request.Method.POST, url, Response.Listener<String> { response ->
                val jsn: JSONObject
                try {
                    Log.e("postCallJava", "Response : $response")
                    jsn = JSONObject(response)
                    callback.onSuccess(jsn)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }, Response.ErrorListener { error ->
                callback.onError(Exception(volleyErrors(error)))
                // `volleyErrors` runs a second time here for the toast text. This is the same
                // string already wrapped in the `Exception` passed to `onError`.
                Toast.makeText(context,volleyErrors(error),Toast.LENGTH_SHORT).show()
            })
            {
                override fun getHeaders(): MutableMap<String, String> {
                    val headers = HashMap<String, String>()
                    headers["Authorization"] = "Bearer $jwtToken"
                    return headers
                }

                override fun getParams(): MutableMap<String, String> = map.toMutableMap()
            }, TAG)

    }

}
