/*
 * Holds one workout entry as mutable fields with non-null defaults. These include its raw JSON
 * object, its option and day arrays, and a list of Sets. It can be built empty and filled in field
 * by field, or set up in one call by the full constructor.
 */
package com.rendavik.fitness_trainer.Model

import org.json.JSONArray
import org.json.JSONObject

class Workout{

    /**
     * workoutDay starts as "NA" rather than an empty string, so a workout built with the empty
     * constructor reports that value until a day is set.
     */
    var workoutDay:String = "NA"
    var workoutId:String = ""
    var scheduleName:String = ""
    var workoutHeading:String = ""
    var woroutCount:String = ""
    var workoutObject: JSONObject = JSONObject()
    var descriptions:String = ""
    var exerciseId:String = ""
    var optiopnArray:JSONArray = JSONArray()
    var daysArray:JSONArray = JSONArray()
    /**
     * Each instance starts with its own empty list. The full constructor stores the caller's list
     * reference instead.
     */
    var setList:ArrayList<Sets> = ArrayList<Sets>()

    var isSelected:Boolean = false
    var showCheckbox:Boolean = false


    constructor(){}

    /**
     * The array parameter goes into daysArray, not optiopnArray, so callers must pass the options
     * array before the days array.
     */
    constructor(workoutDay:String,workoutId:String,scheduleName:String,workoutHeading:String,woroutCount:String,workoutObject:JSONObject,descriptions:String,exerciseId:String,optiopnArray:JSONArray,isSelected:Boolean,showCheckbox:Boolean,array: JSONArray,setList: ArrayList<Sets>){
        this.workoutDay = workoutDay
        this.workoutId = workoutId
        this.scheduleName = scheduleName
        this.workoutHeading = workoutHeading
        this.woroutCount = woroutCount
        this.workoutObject = workoutObject
        this.descriptions = descriptions
        this.exerciseId = exerciseId
        this.optiopnArray = optiopnArray
        this.isSelected = isSelected
        this.showCheckbox = showCheckbox
        this.daysArray = array
        this.setList = setList
    }
}
