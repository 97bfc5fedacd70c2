package com.rendavik.fitness_trainer.Interface

import androidx.fragment.app.Fragment

import org.json.JSONObject

/**
 * Callback that receives a fragment together with a tag and a JSON payload.
 */
interface ReplaceFragmentObject {
    fun getFragment(
        fragment: Fragment,
        tag: String,
        jsonObject: JSONObject
    )
}
