/*
 * Carries a user's profile and membership fields as strings alongside a raw JSONObject, set either
 * one by one or through the twelve-argument constructor.
 */
package com.rendavik.fitness_trainer.Model

import org.json.JSONObject

class AllowtedUser {
    var userName = ""
    var userid = ""
    var brancName = ""
    var centername = ""
    /**
     * Not a constructor parameter, so it keeps its empty default unless assigned afterwards.
     */
    var gender = ""
    var branchId = ""
    var centerId = ""
    var goal = ""
    var startdate = ""
    var renewaldate = ""
    var logo = ""
    var message = ""

    /**
     * Each instance starts with its own empty JSONObject; the full constructor replaces it with
     * the caller's object by reference, so changes made through either reference are seen by both.
     */
    var userObject = JSONObject()

    constructor() {}

    constructor(
        userName: String, userid: String, brancName: String, centername: String, branchId: String,
        centerId: String, goal: String, startdate: String, renewaldate: String, logo: String,
        message: String, userObject: JSONObject
    ) {
        this.userName = userName
        this.userid = userid
        this.brancName = brancName
        this.centername = centername
        this.branchId = branchId
        this.centerId = centerId
        this.goal = goal
        this.startdate = startdate
        this.renewaldate = renewaldate
        this.logo = logo
        this.message = message
        this.userObject = userObject
    }
}
