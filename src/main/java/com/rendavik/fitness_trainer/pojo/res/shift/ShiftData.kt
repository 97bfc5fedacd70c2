/*
 * One shift entry with ids, day and date strings, start/end and in/out times and minute counts,
 * all optional.
 */
package com.rendavik.fitness_trainer.pojo.res.shift

import java.io.Serializable

data class ShiftData(
    val _id: String? = null,
    val branchId: String? = null,
    val day: Int? = null,
    val dayMonthYear: String? = null,
    val endTime: String? = null,
    val inOut: String? = null,
    val inTime: String? = null,
    val outTime: String? = null,
    val shiftNumber: String? = null,
    val startTime: String? = null,
    val minutesCompleted: Int? = null,
    val lateStatus: Boolean? = false,
    val earlyStatus: Boolean? = false,
    val lateMinutes: Int? = null,
    val earlyMinutes: Int? = null,
    val trainerId: String? = null,
):Serializable
