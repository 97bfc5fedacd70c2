/*
 * Serializable user profile; only aspiration and profilePic can be reassigned after construction.
 */
package com.rendavik.fitness_trainer.pojo.res.allowtedUser

import java.io.Serializable

data class UserData(
 val userId: String?,
 val fullName: String?,
 val gender: String?,
 val branch: Branch?,
 var aspiration:String?,
 var profilePic:String?
) : Serializable {
}
