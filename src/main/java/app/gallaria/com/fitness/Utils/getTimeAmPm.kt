package app.gallaria.com.fitness.Utils

import android.util.Log

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class getTimeAmPm {
    fun date(inputDate: String): String {
        // Input is read as UTC, e.g. "2020-01-01T13:05:00.00".
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS")
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        val after = SimpleDateFormat("HH:mm a")
        // Both output formats use the device time zone; K counts hours 0 to 11, so 13:05 UTC on a
        // UTC device reads "1:05 PM" and noon reads "0:00 PM". A time in another form is returned
        // as it was given.
        val sdf2 = SimpleDateFormat("K:mm a")

        var dateObj: Date? = null
        try {
            val date = sdf.parse(inputDate)
            dateObj = after.parse(after.format(date))
            val dateObj1 = sdf2.parse(sdf2.format(date))
            Log.d("parsed", sdf2.format(dateObj))
            Log.d("dateObj", sdf2.format(dateObj1))
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return if (dateObj == null) inputDate else sdf2.format(dateObj)
    }
}
