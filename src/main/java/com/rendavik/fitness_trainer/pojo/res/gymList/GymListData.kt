/*
 * Pairs an entry identifier with its Branch; both fields are non-null.
 */
package com.rendavik.fitness_trainer.pojo.res.gymList

import java.io.Serializable

data class GymListData(
    val _id: String,
    val branch: Branch
) : Serializable
