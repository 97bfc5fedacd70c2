package com.rendavik.fitness_trainer.Utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class getGlobalDate {

/**
 * The date is taken as UTC midnight and written in UTC, so the time part reads 00:00:00.000. A
 * date in another form is returned as it was given.
 */
fun  date(date :String): String {
    val mInputFormat = SimpleDateFormat("dd-MM-yyyy")
    mInputFormat.timeZone=TimeZone.getTimeZone("UTC")

    val mOutputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
    mOutputFormat.timeZone=TimeZone.getTimeZone("UTC")
    var mDate: Date? = null
    try {
        mDate = mInputFormat.parse(date)
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return if (mDate == null) date else mOutputFormat.format(mDate)
}
}
