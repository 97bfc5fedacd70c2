/*
 * Holds one diet entry as string fields plus its DietPlanInner schedule list. Either build it
 * empty and set fields, or pass every value at once.
 */
package app.gallaria.com.fitness.Models

import java.util.ArrayList

class DietAdd {
    var dietType = ""
    var dietname = ""
    var dietid= ""
    var dietItemId= ""
    var description= ""
    var dietPlanList:ArrayList<DietPlanInner> = ArrayList()

    constructor() {}
    constructor(
        dietType: String,
        dietname: String,
        dietid: String,
        dietItemId: String,
        description: String,
        dietPlanList: ArrayList<DietPlanInner>
    ) {
        this.dietType = dietType
        this.dietname = dietname
        this.dietid = dietid
        this.dietItemId = dietItemId
        this.description = description
        // Stores the caller's list by reference, so later changes to that list show here.
        this.dietPlanList = dietPlanList
    }
}
