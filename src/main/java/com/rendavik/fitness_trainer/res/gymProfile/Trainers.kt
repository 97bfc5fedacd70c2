package com.rendavik.fitness_trainer.res.gymProfile

import com.google.gson.annotations.SerializedName

/**
 * One entry of a branch's "trainers" array; trainerData holds the trainer's own fields (fullName,
 * verified, rating, ratingCount, profilePic).
 */
data class Trainers(
    @SerializedName("trainerId") val trainerId: String,
    @SerializedName("trainerFor") val trainerFor: String,
    @SerializedName("trainerData") val trainerData: Map<String, Any>
)
