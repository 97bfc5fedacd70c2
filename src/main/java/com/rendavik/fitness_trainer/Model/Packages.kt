package com.rendavik.fitness_trainer.Model

import java.io.Serializable

import org.json.JSONObject

class Packages : Serializable {
    var isCheck = false
    var packageName = ""
    var planName = ""

    /**
     * Prices, discount and days are text; parse before any calculation.
     */
    var prices = ""

    var discountedPrice = ""
    var days = ""
    var planDiscount = ""
    var packageId = ""
    var sessions = ""
    var planId = ""
    /** Left out when a Packages is serialized, since JSONObject is not Serializable. */
    @Transient
    var packageObject = JSONObject()
}
