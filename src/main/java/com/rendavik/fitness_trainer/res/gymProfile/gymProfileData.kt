/*
 * Holds one gym profile as read from JSON by Gson: each property takes the value of the JSON key
 * named in its SerializedName annotation, and nested lists and objects are mapped through the
 * Timings, Location and Trainers types.
 */
package com.rendavik.fitness_trainer.res.gymProfile

import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equals, hashCode, toString and copy cover all 25 constructor properties.
 * Two profiles with the same _id but any other field different are therefore unequal. The pincode
 * and ratingCount values are read as Int and rating as Double.
 */
data class gymProfileData(
    @SerializedName("_id") val _id : String,
    @SerializedName("branchId") val branchId : String,
    @SerializedName("amenities") val amenities : List<String>,
    @SerializedName("branchName") val branchName : String,
    @SerializedName("centreName") val centreName : String,
    @SerializedName("contactNumber") val contactNumber : String,
    @SerializedName("email") val email : String,
    @SerializedName("gymFor") val gymFor : String,
    @SerializedName("gymType") val gymType : String,
    @SerializedName("logo") val logo : String,
    @SerializedName("timings") val timings : List<Timings>,
    @SerializedName("address1") val address1 : String,
    @SerializedName("city") val city : String,
    @SerializedName("country") val country : String,
    @SerializedName("location") val location : Location,
    @SerializedName("pincode") val pincode : Int,
    @SerializedName("state") val state : String,
    @SerializedName("activities") val activities : List<String>,
    @SerializedName("categoryName") val categoryName : List<String>,
    @SerializedName("services") val services : List<String>,
    @SerializedName("gallery") val gallery : List<String>,
    @SerializedName("locality") val locality : String,
    @SerializedName("rating") val rating : Double,
    @SerializedName("ratingCount") val ratingCount : Int,
    @SerializedName("trainers") val trainers : List<Trainers>
)
