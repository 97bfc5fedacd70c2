/*
 * Serializable record naming one gym branch, its parent centre and a logo.
 */
package com.rendavik.fitness_trainer.pojo.res.gymList

import java.io.Serializable

data class Branch(
    val branchId: String,
    val branchName: String,
    val centreId: String,
    val centreName: String,
    val logo: String
) : Serializable
