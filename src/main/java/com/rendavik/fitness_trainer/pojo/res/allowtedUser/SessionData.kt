/*
 * Serializable session counts, each held as a nullable String, not a number.
 */
package com.rendavik.fitness_trainer.pojo.res.allowtedUser

import java.io.Serializable

data class SessionData(
 val totalSessions: String?,
 val requestedSessios: String?,
 val completedSessions: String?
):Serializable{
}
