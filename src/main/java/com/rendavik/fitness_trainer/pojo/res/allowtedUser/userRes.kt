/*
 * Serializable response wrapper: status code, status, message and a non-null DataUser list.
 */
package com.rendavik.fitness_trainer.pojo.res.allowtedUser

import java.io.Serializable

data class userRes(
    val statusCode: Int,
    val status: String,
    val message: String,
    val data:ArrayList<DataUser>
) : Serializable {
}
