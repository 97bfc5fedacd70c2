/*
 * Pairs an integer price with a package name in a Serializable value object.
 */
package com.rendavik.fitness_trainer.res.gymlistSignUp

import java.io.Serializable

data class PlanPackage(
    val price: Int,
    val packageName: String
) : Serializable
