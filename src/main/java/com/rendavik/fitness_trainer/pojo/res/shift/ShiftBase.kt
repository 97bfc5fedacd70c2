/*
 * Serializable shift response wrapper: status fields plus a ShiftData list.
 */
package com.rendavik.fitness_trainer.pojo.res.shift

import java.io.Serializable

data class ShiftBase(
    val Message: String,
    val Status: String,
    val data: List<ShiftData>,
    val statusCode: Int
):Serializable
