package com.rendavik.fitness_trainer.pojo.res.allowtedUser

import java.io.Serializable

/**
 * Every field is nullable; only _id, sessionId and sessionData can change after construction.
 */
data class DataUser(
 var _id: String?,
 val endDate: String?,
 val startDate: String?,
 var sessionId: String?,
 val userData: UserData?,
 var sessionData: SessionData?,

) : Serializable {
}
