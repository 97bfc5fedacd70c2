package app.gallaria.com.fitness.Utils

import java.text.SimpleDateFormat
import java.util.TimeZone

class GetLongdate {
    /**
     * Epoch milliseconds of a server date such as "2020-01-31T10:20:30.000Z" (read as UTC).
     */
    fun date(date: String): Long {
        val mInputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
        mInputFormat.timeZone = TimeZone.getTimeZone("UTC")
        return mInputFormat.parse(date)!!.time
    }
}
