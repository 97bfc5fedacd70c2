/*
 * Reports whether ConnectivityManager has an active network and that network is connected; with no
 * active network the result is false.
 */
package app.gallaria.com.fitness.Utils

import android.content.Context
import android.net.ConnectivityManager

class CheckInternet {

    fun isInternet(ctx: Context): Boolean {

        val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = cm.getActiveNetworkInfo()
        return if (netInfo != null && netInfo.isConnected()) {
            true;
        } else {
            false;
        }
    }
}
