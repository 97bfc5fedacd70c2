package com.rendavik.fitness_trainer.res.gymProfile

import com.google.gson.annotations.SerializedName

/**
 * Answer of user/getBranchDetails. "Status" and "Message" are capitalised in the JSON.
 */
data class gymProfResponse(
    @SerializedName("statusCode") val statusCode: Int,
    @SerializedName("Status") val status: String?,
    @SerializedName("Message") val message: String?,
    @SerializedName("data") val data: gymProfileData
)
