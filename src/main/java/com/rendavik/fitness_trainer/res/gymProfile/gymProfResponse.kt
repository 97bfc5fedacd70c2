package com.rendavik.fitness_trainer.res.gymProfile

import com.google.gson.annotations.SerializedName

/**
 * Answer of user/getBranchDetails; the screen reads only its "data".
 */
data class gymProfResponse(
    @SerializedName("data") val data: gymProfileData
)
