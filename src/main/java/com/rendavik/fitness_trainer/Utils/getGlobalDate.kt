package com.rendavik.fitness_trainer.Utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class getGlobalDate {

/**
 * The date is taken as UTC midnight and written in the device time zone, so at UTC+05:30 the time
 * part reads 05:30:00.000.
 */
fun  date(date :String): String {
    val mInputFormat = SimpleDateFormat("dd-MM-yyyy")
    mInputFormat.timeZone=TimeZone.getTimeZone("UTC")

    val mOutputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
    var mDate: Date? = null
    try {
        mDate = mInputFormat.parse(date)
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return mOutputFormat.format(mDate)
}
}
