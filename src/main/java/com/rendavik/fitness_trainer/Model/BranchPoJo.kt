package com.rendavik.fitness_trainer.Model

/**
 * One branch and the users allotted to the trainer there.
 */
class BranchPoJo {
    var branchId = ""
    var branchName = ""
    var centreName = ""
    var centreId = ""
    var gymImage = ""
    var gymTiming = ""
    var userArrayList = ArrayList<user>()
}
