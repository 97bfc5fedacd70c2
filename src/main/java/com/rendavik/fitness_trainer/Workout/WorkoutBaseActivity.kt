package com.rendavik.fitness_trainer.Workout

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.rendavik.fitness_trainer.Interface.ActivityFinished
import com.rendavik.fitness_trainer.Interface.ReplaceFragmentObject
import com.rendavik.fitness_trainer.Interface.onNavDraweOpen
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.Workout.Fragment.FragmentAddExercise
import com.rendavik.fitness_trainer.Workout.Fragment.FragmentAddSet
import com.rendavik.fitness_trainer.Workout.Fragment.FragmentSelectExercise

import org.json.JSONObject

class WorkoutBaseActivity : AppCompatActivity(),ReplaceFragmentObject,onNavDraweOpen,ActivityFinished,FragmentAddSet.SendMessage {

    val TAG = "WorkoutBaseActivity : "

    var userId ="NA"



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_workout_base)

        if (intent.hasExtra("userId"))
        {
           // String interpolation turns a null extra into the text "null".
           userId ="${intent.getStringExtra("userId")}"
        }


        val b = Bundle()
        b.putString("userId",userId) /** pass user id to the first fragment */
        val fragment = FragmentSelectExercise()
        fragment.arguments = b

        /**When this WorkoutBaseActivity is created the first fragment is loaded*/
        loadFragment(fragment, "back")
    }




    /** To load fragments*/
    private fun loadFragment(fragment: Fragment?, key: String): Boolean {
        //switching fragment
        if (fragment != null) {
            // Every fragment goes on the back stack, so backStackEntryCount equals the number of
            // fragments loaded; the first fragment is entry 1. The key is also its tag.
            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.container, fragment, key)
                    .addToBackStack(key)
                    .commit()
            return true
        }
        return false
    }

    /** Closes the activity on the last fragment, otherwise pops the back stack */
    override fun onClickOpenNav(tag: String) {


        val manager = supportFragmentManager
        // With one entry only the first fragment is left, so the activity finishes instead of
        // popping to an empty container.
        if (manager.backStackEntryCount == 1) {
            /**To close this activity*/
            finish()
        } else if (manager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            // With no entries the default back handling applies.
            super.onBackPressed()

        }

    }



    /** Override of interface ReplaceFragmentObject: passes the JSONObject as a string
     * in the fragment's bundle and loads the fragment
     */
    override fun getFragment(fragment: Fragment, tag: String, jsonObject: JSONObject) {


        val bundle = Bundle()
        // The JSONObject travels as a string, so the fragment has to parse "objectPass"; any
        // arguments it already had are replaced.
        bundle.putString("objectPass",jsonObject.toString())
        fragment.arguments = bundle
        //switching fragment
       loadFragment(fragment,tag)

    }


    /**
     * To finish activity with alternate animation
     */
    override fun onBackPressed() {

        val manager = supportFragmentManager
        if (manager.backStackEntryCount == 1) {
            /**To close this activity*/
            finish()
            overridePendingTransition(R.anim.exit1, R.anim.exit2)
        } else if (manager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
            overridePendingTransition(R.anim.exit1, R.anim.exit2)

        }

    }

    /**
     * To apply the alternate exit animation
     */
    override fun onDestroy() {
        super.onDestroy()
        overridePendingTransition(R.anim.exit1, R.anim.exit2)
    }

    override fun activityClosed() {
        finish()
        overridePendingTransition(R.anim.exit1, R.anim.exit2)
    }

    /** Implement sendData of FragmentAddSet.SendMessage: passes the message
     * to the fragment tagged "fragmentAddExercise"
     */
    override fun sendData(message: String?) {

        val manager = supportFragmentManager
        // The cast throws if no fragment tagged "fragmentAddExercise" is attached or it is another
        // type.
        val fragment = manager.findFragmentByTag("fragmentAddExercise") as FragmentAddExercise
        fragment.displayReceivedData(message)
    }




}
