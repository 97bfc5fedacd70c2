/*
 * Holds the server base address and the endpoint prefixes built from it, plus fixed Google Maps
 * geocoding and Places URL parts.
 */
package com.rendavik.fitness_trainer.Utils

class GlobalUrl {
    /**
     * Can be replaced through the fitapp.server system property.
     */
    internal var server = System.getProperty("fitapp.server", "https://api.fitapp.example/")
    internal var staging = "https://staging.fitapp.example/"
    val URL = server
    var role : String = "Trainer"

    /**
     * Built once at construction from URL, so later changes to server do not reach these prefixes.
     */
    var globalUrl_API: String = URL +"api/"
    var paytm: String = URL +"paytm/"
    var imgUrl: String = URL


    companion object {
        val PLACES_API_GeoCode: String = "https://maps.googleapis.com/maps/api/geocode/json?latlng="
        val PLACES_API_GeoCodeByPlaceId: String = "https://maps.googleapis.com/maps/api/geocode/json?place_id="
        val PLACES_API_BASE = "https://maps.googleapis.com/maps/api/place"
        val TYPE_AUTOCOMPLETE = "/autocomplete"
        val OUT_JSON = "/json"
    }


}
