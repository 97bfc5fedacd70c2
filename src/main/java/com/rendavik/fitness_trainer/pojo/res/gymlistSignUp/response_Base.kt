/*
 * Gson maps a response's statusCode, capitalised Status and Message, data list and count into one
 * Serializable object.
 */
package com.rendavik.fitness_trainer.pojo.res.gymlistSignUp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class response_Base(
    @SerializedName("statusCode")
    val statusCode: Int,
    @SerializedName("Status")
    val status: String?,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("data")
    val gymdata: List<GymData>?,
    @SerializedName("count")
    val count: Int
):Serializable
