/*
 * Holds process-wide state for the app. onCreate publishes the instance through the companion's
 * application field and initializes the Places client with the API key from resources. A Volley
 * request queue is created on the first addToRequestQueue call and reused afterward. Helpers show
 * a non-cancelable progress dialog and dismiss it again.
 */
package com.rendavik.fitness_trainer

import android.app.Application
import android.app.ProgressDialog
import android.content.Context
import android.text.TextUtils

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.google.android.libraries.places.api.Places

class RendavikApplication() : Application() {
    var preferences: RendavikApplication? = null
        private set
    private var mRequestQueue: RequestQueue? = null

    constructor(mApp: RendavikApplication) : this()

    override fun onCreate() {
        super.onCreate()
        application = this
        // The secondary constructor ignores its argument and delegates to the primary one, so
        // preferences holds a separate, freshly constructed instance.
        preferences = RendavikApplication(application!!)
        Places.initialize(applicationContext, resources.getString(R.string.API_KEY))
    }

    private val requestQueue: RequestQueue
        get() {
            if (mRequestQueue == null) {
                mRequestQueue = Volley.newRequestQueue(applicationContext)
            }
            return mRequestQueue!!
        }

    fun <T> addToRequestQueue(req: Request<T>, tag: String) {
        // An empty tag such as "" is replaced by TAG, so every queued request carries a non-empty
        // tag.
        req.tag = if (TextUtils.isEmpty(tag)) TAG else tag
        requestQueue.add(req)
    }

    fun showProgressDialog(context: Context, message: String): ProgressDialog {
        val progressDialog = ProgressDialog(context)
        progressDialog.setMessage(message)
        progressDialog.setCancelable(false)
        progressDialog.show()
        return progressDialog
    }

    fun hideProgressDialog(progressDialog: ProgressDialog?) {
        try {
            // Accepts null and dismisses only a dialog that is still showing, so calling it twice
            // is harmless.
            if (progressDialog != null && progressDialog.isShowing) progressDialog.dismiss()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    companion object {
        private val TAG = "SchoolApplication"
        var application: RendavikApplication? = null
            private set
    }
}
