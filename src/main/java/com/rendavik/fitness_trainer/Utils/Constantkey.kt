/*
 * Holds two fixed URL strings: a privacy page and a store prefix.
 */
package com.rendavik.fitness_trainer.Utils

object Constantkey {
    val privacy : String  = "https://www.fitapp.example/#/register/privacy"
    val PLAY_STORE_URL : String  = "https://play.google.com/store/apps/details?id="
}
