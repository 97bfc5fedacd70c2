/*
 * Wraps the single PlanPackage that GymData exposes through firstPlan.
 */
package com.rendavik.fitness_trainer.pojo.res.gymlistSignUp

import com.rendavik.fitness_trainer.res.gymlistSignUp.PlanPackage
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FirstPlan(
    @SerializedName("package")
    val packages: PlanPackage
) : Serializable
