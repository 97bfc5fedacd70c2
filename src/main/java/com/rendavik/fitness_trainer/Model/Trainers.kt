/*
 * Holds one trainer's data as mutable fields with empty, false or zero defaults. It can be built
 * empty and filled in, or filled all at once by the full constructor.
 */
package com.rendavik.fitness_trainer.Model

import org.json.JSONObject

class Trainers{

    var trainerId:String = "";
    var name:String = ""
    var review:String = ""
    var profilePic:String = ""
    var trainerFor:String = ""
    var trainerObject: JSONObject = JSONObject()
    var trainerCount:String = ""

    var isCertified:Boolean = false
    var rating:Int = 0

    var checkStatus:Boolean = false



    constructor(){}

    /**
     * The parameter order differs from the field order: isCertified and rating come right after
     * name, and trainerCount comes last.
     */
    constructor(trainerId:String,name:String,isCertified:Boolean,rating:Int,review:String,profilePic:String,trainerFor:String,trainerObject:JSONObject,checkStatus:Boolean,trainerCount:String){
        this.trainerId = trainerId
        this.name = name
        this.isCertified = isCertified
        this.rating = rating
        this.review = review
        this.profilePic = profilePic
        this.trainerFor = trainerFor
        this.trainerObject = trainerObject
        this.checkStatus = checkStatus
        this.trainerCount = trainerCount
    }
}
