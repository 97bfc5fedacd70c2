/*
 * Callback that receives a JSONObject response through getResponse.
 */
package com.rendavik.fitness_trainer.Interface

import org.json.JSONObject

public interface postResponse {
    fun getResponse(json: JSONObject)
}
