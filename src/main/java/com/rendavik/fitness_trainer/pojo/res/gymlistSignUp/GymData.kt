/*
 * Gym detail record that Gson deserializes. Each SerializedName equals its property name, so JSON
 * keys map one to one. Most fields are nullable; gallery, establishDate, pincode, recommended and
 * lead are non-null.
 */
package com.rendavik.fitness_trainer.pojo.res.gymlistSignUp

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Null defaults apply only when Kotlin code builds this class; without a no-arg constructor, Gson
 * leaves absent keys at JVM defaults.
 */
data class GymData(
    @SerializedName("_id")
    val _id: String? = null,
    @SerializedName("gallery")
    val gallery: List<String>,
    @SerializedName("rating")
    val rating: String? = null,
    @SerializedName("branchId")
    val branchId: String? = null,
    @SerializedName("centreName")
    val centreName: String? = null,
    @SerializedName("contactNumber")
    val contactNumber: String? = null,
    @SerializedName("logo")
    val logo: String? = null,
    @SerializedName("branchName")
    val branchName: String? = null,
    @SerializedName("establishDate")
    val establishDate: Int,
    @SerializedName("gymType")
    val gymType: String? = null,
    @SerializedName("gymFor")
    val gymFor: String? = null,
    @SerializedName("address1")
    val address1: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("country")
    val country: String? = null,
    @SerializedName("location")
    val location: Location? = null,
    @SerializedName("pincode")
    val pincode: Int,
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("locality")
    val locality: String? = null,
    @SerializedName("firstPlan")
    val firstPlan: FirstPlan? = null,
    @SerializedName("distance")
    val distance: String? = null,
    @SerializedName("recommended")
    val recommended: Int,
    @SerializedName("lead")
    val lead: Int
) : Serializable
