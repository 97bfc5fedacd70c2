/*
 * Serializable value holding a branch's name, centre name and id, all non-null.
 */
package com.rendavik.fitness_trainer.pojo.res.allowtedUser

import java.io.Serializable

data class Branch(
 val branchName: String,
 val centreName: String,
 val branchId: String) :
    Serializable {
}
