package com.rendavik.fitness_trainer.Utils

import android.app.Activity
import android.content.Intent

/**
 * Offers a chooser to send the link to this app's store page as plain text.
 */
class ShareApp(activity: Activity) {
    init {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, Constantkey.PLAY_STORE_URL + activity.packageName)
        activity.startActivity(Intent.createChooser(intent, "Share app"))
    }
}
