package com.rendavik.fitness_trainer.Utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class getBillingDate {

    /**
     * The input is read as UTC and formatted in the device time zone, so times near midnight can
     * move to the next or previous day. Text after the milliseconds, such as a trailing Z, is
     * ignored. A date in another form is returned as it was given, and null as an empty string.
     */
    fun getConvertDateTime(date: String?): String {
        val mInputFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
        mInputFormat.setTimeZone(TimeZone.getTimeZone("UTC"))

        val mOutputFormat = SimpleDateFormat("dd/MM/yyyy")
        var mDate: Date? = null
        try {
            mDate = mInputFormat.parse(date ?: "")
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return if (mDate == null) date ?: "" else mOutputFormat.format(mDate)
    }}
