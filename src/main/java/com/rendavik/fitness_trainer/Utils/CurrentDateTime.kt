package com.rendavik.fitness_trainer.Utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class CurrentDateTime {
    /**
     * With isGloble false, this returns today as dd-MM-yyyy. With true, it returns that day
     * reparsed as UTC midnight in yyyy-MM-dd'T'HH:mm:ss.SSS form.
     */
    fun getCurrentDate(isGloble: Boolean): String {
        val simpleDateFormat =
                SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val date =
                simpleDateFormat.format(
                        Date()
                )
        if (isGloble) {
            // Reads the local date back as midnight UTC
            val dateFormat =
                    SimpleDateFormat("dd-MM-yyyy")
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            // Printed in UTC too, so the time part is 00:00:00.000 and the day stays the same.
            val dateFormat1 =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
            dateFormat1.timeZone = TimeZone.getTimeZone("UTC")
            var parsedDate: Date? = null
            try {
                parsedDate = dateFormat.parse(date)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return dateFormat1.format(parsedDate)
        }
        return date
    }

    fun getTime() : String {
        // HH gives 24-hour hours before the AM/PM marker, e.g. 14:05 PM.
        val simpleDateFormat = SimpleDateFormat("HH:mm a", Locale.getDefault())
        return simpleDateFormat.format(
                Date()
        )
    }
    /**
     * Applies the same conversion to a given dd-MM-yyyy string; a date in another form is returned
     * as it was given.
     */
    fun getGlobaldate(date: String): String {
            val dateFormat =
                    SimpleDateFormat("dd-MM-yyyy")
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            val dateFormat1 =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
            dateFormat1.timeZone = TimeZone.getTimeZone("UTC")
            var parsedDate: Date? = null
            try {
                parsedDate = dateFormat.parse(date)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return if (parsedDate == null) date else dateFormat1.format(parsedDate)
    }


}
