/*
 * Serializable plan with pricing, duration, status, a selection flag and its packages; prices and
 * days are kept as strings.
 */
package app.gallaria.com.fitness.Models

import com.rendavik.fitness_trainer.Model.Packages
import java.io.Serializable
import java.util.ArrayList
import org.json.JSONObject

class PlanPoJo : Serializable {
    var planId =""
    var planname = ""
    var plandetails = ""
    var planDiscount =""
    var packageName=""
    var prices = ""
    var discountedPrice=""
    var days = ""
    var package_id = ""
    var status = ""
    var planType = ""
    var planFor = ""

    var isCheck: Boolean = false
    /**
     * JSONObject is not Serializable, so Java serialization skips this field.
     */
    @Transient
    var planObject:JSONObject = JSONObject()
    var packageList:ArrayList<Packages> = ArrayList()


}
