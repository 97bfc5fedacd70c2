package com.rendavik.fitness_trainer.Utils

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Opens this app's store page, where the user can rate it.
 */
class RateApp(activity: Activity) {
    init {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Constantkey.PLAY_STORE_URL + activity.packageName)))
    }
}
