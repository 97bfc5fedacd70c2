/*
 * Describes one gym branch for listing: name, logo, plan, locality, review and rating, ids, a raw
 * JSONObject and its amenities. The no-argument primary constructor leaves the defaults. The
 * secondary constructor delegates to it, then overwrites every field.
 */
package app.gallaria.com.fitness.Models

import com.rendavik.fitness_trainer.Model.Amenities
import java.util.ArrayList
import org.json.JSONObject

class GymList() {

    var centreName=""
    var centreLogo=""
    var plan=""
    var planVlaiduty=""
    var locality= ""
    /**
     * Review defaults to the text "0", while rating below is an integer starting at 0.
     */
    var review ="0"
    var rating =0
    var centerId=""
    var branchId=""
    var since=""
    var gymObject=JSONObject()
    var arrayListAmenites: MutableList<Amenities> = ArrayList()
    constructor(
        centreName: String,
        centreLogo: String,
        plan: String,
        planVlaiduty: String,
        locality: String,
        review: String,
        rating:Int,
        centerId:String,
        BranchId:String,
        since:String,
        gymObject: JSONObject,
        arrayListAmenites: MutableList<Amenities>

    ):this(){
        this.centreName=centreName
        this.centreLogo=centreLogo
        this.plan=plan
        this.planVlaiduty=planVlaiduty
        this.locality=locality
        this.review=review
        this.rating=rating
        this.centerId=centerId
        this.branchId=BranchId
        this.since=since
        this.gymObject=gymObject
        this.arrayListAmenites=arrayListAmenites
    }
}
