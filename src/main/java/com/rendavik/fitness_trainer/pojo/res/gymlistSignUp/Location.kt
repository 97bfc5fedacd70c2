/*
 * Gson-mapped location pairing a type string with a list of Double coordinates.
 */
package com.rendavik.fitness_trainer.pojo.res.gymlistSignUp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Location(
    @SerializedName("type") val type: String,
    @SerializedName("coordinates") val coordinates: List<Double>
):Serializable
