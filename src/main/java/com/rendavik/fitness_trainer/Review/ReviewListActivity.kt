/*
 * Lists the reviews of one branch and lets the user write a new one. onCreate fills the toolbar
 * from intent extras and wires the back and write buttons, passing branchName and branchId on to
 * WriteReview. Each onResume posts branchId with type "branch" to the review list endpoint, so the
 * list reloads whenever the user comes back from writing a review. A reply with data is turned
 * into Review objects in reviewList and bound to a new ReviewListRecyclerAdapter; otherwise the
 * empty-state text is shown.
 */
package com.rendavik.fitness_trainer.Review

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rendavik.fitness_trainer.FancyToast.ErrorMessage
import com.rendavik.fitness_trainer.Model.Review
import com.rendavik.fitness_trainer.Network.VolleyServerCall
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference
import com.rendavik.fitness_trainer.Utils.getBillingDate

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONObject

class ReviewListActivity : AppCompatActivity() {
    /**
     * Kept across fetches and cleared before each refill, so repeated resumes do not duplicate
     * entries.
     */
    var reviewList: MutableList<Review> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_review_list)

        // The toolbar back button uses the same exit animation as the system back action.
        findViewById<ImageButton>(R.id.imgBack).setOnClickListener {
            finish()
            overridePendingTransition(R.anim.exit1, R.anim.exit2)
        }
        if (intent.hasExtra("centerName")){
            findViewById<TextView>(R.id.tv_toolbar).text = intent.getStringExtra("centerName")
        }
        if (intent.hasExtra("branchName")){
            findViewById<TextView>(R.id.tv_sub_title).text = intent.getStringExtra("branchName")
        }
        findViewById<Button>(R.id.btnWriteReview).setOnClickListener {
            // branchName and branchId come from this activity's own intent, so WriteReview
            // receives null extras if the caller supplied none.
            startActivity(Intent(this,WriteReview :: class.java)
            .putExtra("branchName",intent.getStringExtra("branchName"))
                .putExtra("branchId",intent.getStringExtra("branchId")))
            overridePendingTransition(R.anim.enter1, R.anim.enter2)
        }
    }

    override fun onResume() {
        super.onResume()

        // The branchId extra is required, because the !! throws if it is missing. Fetching here
        // rather than in onCreate refreshes the list on every return to this screen.
        getReviewList(intent.getStringExtra("branchId")!!)
    }
    /**
     * Leaving through system back also plays the exit animation.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        overridePendingTransition(R.anim.exit1, R.anim.exit2)
    }

    private fun getReviewList(branchId: String) {
        val postParam = HashMap<String, String>()
        postParam["branchId"] = branchId
        postParam["type"] = "branch"

        val jwt = SaveSharedPreference.getJWT(applicationContext)
        // No request is made when no JWT is stored, and the screen stays as it is.
        if (jwt!= null)
            VolleyServerCall().postCall(VolleyServerCall.REVIEW_LIST_GYM,postParam,jwt,object :VolleyServerCall.VolleyServerCallBack{
                override fun onSuccess(jsonObject: JSONObject?) {
                    when (jsonObject!!.getInt("statusCode")) {
                        1 -> {
                            // A missing or empty data array shows the tvNot message instead of
                            // building a list.
                            if (jsonObject.has("data")
                                &&jsonObject.getJSONArray("data").length() > 0) {
                                val data = jsonObject.getJSONArray("data")
                                reviewList.clear()
                                findViewById<TextView>(R.id.tvNot).visibility = View.GONE
                                for (i in 0 until data.length()) {
                                    val review = Review()
                                    review.description = data.getJSONObject(i).getString("description")
                                    // The rating arrives as a string: "4.5" becomes 4.5f, and a
                                    // non-numeric value throws NumberFormatException.
                                    review.rating = data.getJSONObject(i).getString("rating").toFloat()
                                    review.date = getBillingDate().getConvertDateTime(data.getJSONObject(i).getString("createDate"))
                                    // users and its fields are optional; userName and profilePic
                                    // keep the Review defaults when they are absent.
                                    if (data.getJSONObject(i).has("users")&&data.getJSONObject(i).getJSONObject("users").has("fullName")){
                                        review.userName = data.getJSONObject(i).getJSONObject("users").getString("fullName")
                                    }
                                    if (data.getJSONObject(i).has("users")&&data.getJSONObject(i).getJSONObject("users").has("profilePic")){
                                        review.profilePic = data.getJSONObject(i).getJSONObject("users").getString("profilePic")
                                    }
                                    reviewList.add(review)
                                }
                                // Each successful load sets a new adapter and layout manager
                                // instead of updating the existing adapter.
                                val adapter = ReviewListRecyclerAdapter(applicationContext, reviewList, this@ReviewListActivity)
                                findViewById<RecyclerView>(R.id.rcv_review).layoutManager = LinearLayoutManager(applicationContext)
                                findViewById<RecyclerView>(R.id.rcv_review).adapter = adapter
                            } else {

                                findViewById<TextView>(R.id.tvNot).visibility = View.VISIBLE
                            }
                        }
                        // Code 2 shows the server message as a toast; other codes and request
                        // errors leave the screen unchanged.
                        2 -> {
                            ErrorMessage(applicationContext, jsonObject.getString("Message"))
                        }
                    }
                }
                override fun onError(e: Exception) {
                }
            })
    }


}
