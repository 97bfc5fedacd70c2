package com.rendavik.fitness_trainer.Network

import android.content.Context
import android.os.AsyncTask
import com.rendavik.fitness_trainer.Interface.OnEventListener
import java.net.HttpURLConnection
import java.net.URL

/**
 * POSTs the JSON text given to execute() to url with the bearer token, as VolleyServerCall's
 * postJSON does. The response body reaches listener.onSuccess on the main thread; a connection
 * failure or an HTTP error status reaches listener.onFailure.
 */
class PostAsyncTask(
    private val url: String,
    private val token: String?,
    context: Context?,
    private val listener: OnEventListener<String>
) : AsyncTask<String, Void, String>() {

    private var error: Exception? = null

    override fun doInBackground(vararg params: String): String? {
        return try {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept", "application/json")
                connection.setRequestProperty("Authorization", "Bearer $token")
                connection.outputStream.use { it.write(params[0].toByteArray(Charsets.UTF_8)) }
                connection.inputStream.bufferedReader().use { it.readText() }
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            error = e
            null
        }
    }

    override fun onPostExecute(result: String?) {
        if (result != null) listener.onSuccess(result) else listener.onFailure(error)
    }
}
