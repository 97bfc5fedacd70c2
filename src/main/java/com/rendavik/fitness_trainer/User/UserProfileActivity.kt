/*
 * Shows one member's profile screen, built from a serialized DataUser passed in the launching
 * Intent. onCreate reads that extra, fills the toolbar, wires the back, progress, message and
 * session buttons, and builds a two-tab pager of workout and diet fragments. onResume then
 * rewrites the name, dates, goal, gender and photo each time the screen returns to the foreground.
 * sendMessage opens a dialog that counts characters against a 500 limit and posts the text, with
 * the stored JWT, to a notification endpoint. dataUser is shared by all of these and must be
 * assigned in onCreate before any other member reads it.
 */
package com.rendavik.fitness_trainer.User

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.rendavik.fitness_trainer.FancyToast.ErrorMessage
import com.rendavik.fitness_trainer.FancyToast.InfoMessage
import com.rendavik.fitness_trainer.FancyToast.SuccessMessage
import com.rendavik.fitness_trainer.Network.VolleyServerCall
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.User.Fragment.FragmentUserDiet
import com.rendavik.fitness_trainer.User.Fragment.UserScheduleFrgament
import com.rendavik.fitness_trainer.User.progress.ProgressActivity
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference
import com.rendavik.fitness_trainer.Utils.getBillingDate
import com.rendavik.fitness_trainer.pojo.res.allowtedUser.DataUser
import com.google.android.material.tabs.TabLayout

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONObject

class UserProfileActivity : AppCompatActivity() {
    lateinit var dataUser: DataUser
    /**
     * Assigned in onCreate and read by Glide in onResume, which the lifecycle always runs after
     * onCreate.
     */
    lateinit var imgUser: ImageView
    /**
     * Only assigned when the user has session data; nothing else in this class reads it.
     */
    lateinit var animation: Animation

    val TAG = UserProfileActivity::class.java.name
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_profile)


        // The "dataUser" extra must be present: every later read of dataUser, including the one
        // just below, throws UninitializedPropertyAccessException when this assignment is skipped.
        if (intent.hasExtra("dataUser")) {
            dataUser = intent.getSerializableExtra("dataUser") as DataUser
        }


        //set tool bar
        if (dataUser.userData?.branch?.branchName.isNullOrEmpty().not()) {
            findViewById<TextView>(R.id.tv_toolbar).text =
                dataUser.userData?.branch?.centreName
            findViewById<TextView>(R.id.tv_sub_title).text =
                dataUser.userData?.branch?.branchName
            findViewById<TextView>(R.id.tv_sub_title).setTextColor(
                resources.getColor(
                    R.color.orange_dark
                )
            )
        }


        imgUser = findViewById(R.id.imgUserPic)
        findViewById<ImageButton>(R.id.imgBack).setOnClickListener {

            finish()
            // Called right after finish so the exit uses these two animations instead of the
            // default transition.
            overridePendingTransition(R.anim.exit1, R.anim.exit2);

        }

        findViewById<RelativeLayout>(R.id.rlProgress).setOnClickListener {

            // ProgressActivity receives only the user id, under the key "userId".
            startActivity(Intent(this, ProgressActivity::class.java).putExtra("userId",dataUser._id))
        }


        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        setupViewPager(viewPager)

        val tabs = findViewById<TabLayout>(R.id.tabLayout)
        tabs.setupWithViewPager(findViewById(R.id.viewPager))



        findViewById<ImageView>(R.id.imgSendMessage).setOnClickListener {
            sendMessage()
        }

        // The add-session button is shown and its label blinks only when sessionData is present; a
        // GONE view takes no clicks, so the listener below fires only in that case.
        if (dataUser.sessionData != null) {
            animation = AnimationUtils.loadAnimation(this, R.anim.blink_zoomin);
            findViewById<TextView>(R.id.tvNewSession).startAnimation(animation)
            findViewById<RelativeLayout>(R.id.rlAddSession).visibility = View.VISIBLE

        } else {
            findViewById<RelativeLayout>(R.id.rlAddSession).visibility = View.GONE

        }

        findViewById<RelativeLayout>(R.id.rlAddSession).setOnClickListener {
            // The bottom sheet gets the whole DataUser object rather than just its id.
            val bottomSheet = SessionFragment(dataUser)
            bottomSheet.show(supportFragmentManager, "BottomSheetEx")
        }


    }


    fun sendMessage() {

        val dialog = Dialog(this, R.style.AlertDialogTheme)
        dialog.setContentView(R.layout.dialog_send_notification)
        val tvTextCount = dialog.findViewById<TextView>(R.id.tv_textCount)
        val imgClearText = dialog.findViewById<ImageButton>(R.id.imgClearText)
        val tvUserName = dialog.findViewById<TextView>(R.id.tvUserName)
        var etMessage = dialog.findViewById<TextView>(R.id.et_Message)
        val btnSubmit = dialog.findViewById<Button>(R.id.btnSubmit)
        val btnClose = dialog.findViewById<ImageButton>(R.id.imgClose)
        // Without a name, the dialog keeps the title from its layout.
        if (dataUser.userData?.fullName.isNullOrEmpty().not()) {
            tvUserName.text = "Send Message to ${dataUser.userData?.fullName}"
        }


        // Back presses and outside taps do not close the dialog, so only the close button or a
        // sent message dismisses it.
        dialog.setCancelable(false)

        etMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // For example, after typing 12 characters the counter reads "12/500".
                tvTextCount.text = "${s.length}/500"

                // The toast fires only when the length is exactly 500. The submit check below also
                // rejects longer text, whatever limit the layout sets.
                if (s.length.equals(500)) {
                    InfoMessage(applicationContext, "maximum 500 character only")
                }

                if (s.length > 0) {
                    imgClearText.visibility = View.VISIBLE
                } else {
                    imgClearText.visibility = View.GONE
                }

            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        btnSubmit.setOnClickListener {

            // An empty message shows a hint and leaves the dialog open. A valid one is posted, and
            // the dialog closes at once without waiting for the reply.
            if (etMessage.length() != 0 && etMessage.length() <= 500) {

                var params: HashMap<String, String> = HashMap()
                // The userId key is added only when _id is non-null; the message key is always
                // sent.
                dataUser?._id?.let { params.put("userId", it) }
                params.put("message", etMessage.text.toString())
                // The !! throws if no JWT is stored in shared preferences.
                VolleyServerCall().postCall(VolleyServerCall.USER_NOTIFICATION, params, SaveSharedPreference.getJWT(this)!!,
                    object : VolleyServerCall.VolleyServerCallBack {
                        override fun onSuccess(result: JSONObject?) {
                            // A statusCode of 1 shows the server's "Message" as a success toast,
                            // and any other code shows it as an error. A null result throws at the
                            // !!.
                            if (result!!.getInt("statusCode") == 1) SuccessMessage(applicationContext, result.getString("Message"))
                            else ErrorMessage(applicationContext, result.getString("Message"))
                        }

                        // Network failures produce no toast, because the dialog is already gone by
                        // then.
                        override fun onError(error: Exception) {}
                    })

                dialog.dismiss()

            } else {
                InfoMessage(applicationContext, "type some message to send")
            }
        }

        btnClose.setOnClickListener {

            dialog.dismiss()
        }


        dialog.show()
    }


    /**
     * Pages come from two parallel lists, where index i of the fragments matches index i of the
     * titles. addFrag appends to both together to keep them aligned, and tab order is the order of
     * the addFrag calls.
     */
    inner class ViewPagerAdapter(manager: FragmentManager) :
        FragmentPagerAdapter(manager) {
        private val mFragmentList = ArrayList<Fragment>()
        private val mFragmentTitleList = ArrayList<String>()

        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        fun addFrag(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mFragmentTitleList[position]
        }
    }


    /**
     * The same Bundle instance becomes the arguments of both fragments, carrying the id as
     * "userId" and the whole DataUser as "userList". Workout is page 0 and Diet is page 1.
     */
    private fun setupViewPager(viewPager: ViewPager) {
        val adapter = ViewPagerAdapter(supportFragmentManager)
        val bundle2 = Bundle()
        bundle2.putString("userId", dataUser._id)
        bundle2.putSerializable("userList", dataUser)
        val userSchedule = UserScheduleFrgament()
        userSchedule.arguments = bundle2
        adapter.addFrag(userSchedule, "Workout")
        val userDiet = FragmentUserDiet()
        userDiet.arguments = bundle2
        adapter.addFrag(userDiet, "Diet")
        viewPager.adapter = adapter
        val tabs = findViewById<TabLayout>(R.id.tabLayout)
        tabs.setupWithViewPager(viewPager)

    }


    /**
     * This also runs when the user returns from ProgressActivity or another screen, so these
     * fields are refreshed from the same dataUser each time.
     */
    override fun onResume() {
        super.onResume()

        if (dataUser.userData?.fullName.isNullOrEmpty().not()) {
            findViewById<TextView>(R.id.tvUserName).text = dataUser.userData?.fullName
        }

        // Dates are reformatted through getBillingDate().getConvertDateTime. When a date is null
        // or empty, its view keeps its previous text.
        if (dataUser.startDate.isNullOrEmpty().not()) {
            findViewById<TextView>(R.id.tvStartDate).text =
                "Start date : ${getBillingDate().getConvertDateTime(dataUser.startDate)}"
        }

        if (dataUser.endDate.isNullOrEmpty().not()) {
            findViewById<TextView>(R.id.tvEndDate).text =
                "End date : ${getBillingDate().getConvertDateTime(dataUser.endDate)}"
        }


        // Unlike the other fields, the goal is always written, falling back to "Goal : Not
        // Mentioned".
        findViewById<TextView>(R.id.tvGoal).text =
            if (dataUser.userData?.aspiration.isNullOrEmpty().not())
                "Goal : " + dataUser.userData?.aspiration.toString()
            else "Goal : Not Mentioned"

        if (dataUser.userData?.gender.isNullOrEmpty().not()) {
            // The gender value is shown in the view with the id tvBranchName.
            findViewById<TextView>(R.id.tvBranchName).text = dataUser.userData?.gender
        }


        if (dataUser.userData?.profilePic.isNullOrEmpty().not()) {
            // Glide is given the application context, so the load is not tied to this activity's
            // lifecycle.
            Glide.with(applicationContext)
                .load(dataUser.userData?.profilePic)
                .into(imgUser)
        }
    }


}
