package com.rendavik.fitness_trainer.Utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class getDateTime {

    /**
     * Like getBillingDate, but keeps the time: the UTC input is shown in the device time zone as
     * e.g. "31/01/2020 03:50 PM".
     */
    fun getConvertDateTime(date: String?): String {
        val mInputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
        mInputFormat.setTimeZone(TimeZone.getTimeZone("UTC"))

        val mOutputFormat = SimpleDateFormat("dd/MM/yyyy hh:mm a")
        var mDate: Date? = null
        try {
            mDate = mInputFormat.parse(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return mOutputFormat.format(mDate)
    }
}
