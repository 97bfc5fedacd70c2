/*
 * Holds one branch's identity and display values as mutable properties. They are set either one by
 * one after the empty constructor or all at once through the full constructor.
 * BranchRecyclerAdapter reads branchId, centerName, branchname and logo.
 */
package com.rendavik.fitness_trainer.Attendance

import org.json.JSONArray

class Branch {
    var branchId : String = ""
    var branchname : String = ""
    var centerName : String = ""
    /**
     * Nullable and passed unchanged to Glide as the image source.
     */
    var logo : String? =""
    var transactionCount : String = ""      //transaction count
    var reansactionName : String = ""      //transaction name
    var branches = JSONArray()

    constructor() {}

    constructor(
        branchId: String,
        branchname: String,
        centerName: String,
        logo :String?,
        transactionCount : String,
        reansactionName : String,
        branches : JSONArray
    ) {
        this.branchId = branchId
        this.branchname = branchname
        this.centerName = centerName
        this.logo = logo
        this.transactionCount = transactionCount
        this.reansactionName = reansactionName
        this.branches = branches
    }


}
