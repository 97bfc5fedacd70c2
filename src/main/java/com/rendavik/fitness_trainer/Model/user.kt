package com.rendavik.fitness_trainer.Model

import org.json.JSONObject

/**
 * One allotted user with the branch they belong to; userData keeps the server's whole entry.
 */
class user {
    var branchId = ""
    var branchName = ""
    var centreName = ""
    var centreId = ""
    var profilePic = ""
    var age = ""
    var userName = ""
    var gender = ""
    var timings = ""
    var userData = JSONObject()
    private var trainerId = ""

    fun settrainerId(trainerId: String) {
        this.trainerId = trainerId
    }
}
