/*
 * Top-level gym list response that wraps status fields around the GymListData entries.
 */
package com.rendavik.fitness_trainer.pojo.res.gymList

import java.io.Serializable

data class GymListBase(
    val Message: String,
    val Status: String,
    val data: List<GymListData>,
    val statusCode: Int
) : Serializable
