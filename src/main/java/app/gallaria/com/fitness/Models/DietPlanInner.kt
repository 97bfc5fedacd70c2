/*
 * Serializable holder for one scheduled diet item, with every field a string defaulting to empty.
 */
package app.gallaria.com.fitness.Models

import java.io.Serializable

class DietPlanInner: Serializable {
    var dietname = ""
    var dietId= ""
    var dietInnerItemId= ""
    var time= ""
    var day= ""
    var discription= ""
    var scheduleName= ""
}
