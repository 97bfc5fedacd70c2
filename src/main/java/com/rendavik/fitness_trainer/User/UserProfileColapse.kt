/*
 * Shows one user's profile from a DataUser passed in the intent: a collapsing header with the
 * name, start and end dates, goal, gender and picture, plus Workout and Diet tabs. onCreate reads
 * dataUser, wires the tabs and installs the toolbar-title listener. onResume fills the header
 * views and then attaches a new pager adapter. dataUser and userName are state shared by all these
 * methods.
 */
package com.rendavik.fitness_trainer.User

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.User.Fragment.FragmentUserDiet
import com.rendavik.fitness_trainer.User.Fragment.UserScheduleFrgament
import com.rendavik.fitness_trainer.Utils.getBillingDate
import com.rendavik.fitness_trainer.pojo.res.allowtedUser.DataUser
import com.google.android.material.appbar.AppBarLayout
import kotlinx.android.synthetic.main.activity_user_profile_colapse.*

class UserProfileColapse : AppCompatActivity() {
    // lateinit, so initCollapsingToolbar, onResume and setupViewPager all depend on onCreate
    // having assigned it.
    lateinit var dataUser: DataUser
    // Stays null when fullName is null or empty, so the collapsed title is then set to null.
    var userName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_profile_colapse)
        if (intent.hasExtra("dataUser")) {
            // The activity must be started with a "dataUser" extra, because onCreate and onResume
            // read dataUser with no initialization check.
            dataUser = intent.getSerializableExtra("dataUser") as DataUser
        }
        tabLayout.setupWithViewPager(viewPager)
        initCollapsingToolbar()
    }

    private fun initCollapsingToolbar() {
        // If userData is null, the safe call yields null, isNullOrEmpty() is true, and userName is
        // left unset.
        if (dataUser.userData?.fullName.isNullOrEmpty().not()) {
            userName = dataUser.userData?.fullName
        }
        collapsing_toolbar.isTitleEnabled = true
        appbar.setExpanded(true)
        // Show the user's name as the toolbar title only while the app bar is fully collapsed
        appbar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {

            // isShow records whether the name is currently shown, so the title is blanked once on
            // leaving the collapsed state rather than on every offset change.
            var isShow = false
            // -1 means the range has not been read yet; it is read once and then cached.
            var scrollRange = -1

            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                appBarLayout.post(Runnable {
                    if (scrollRange == -1) {
                        scrollRange = appBarLayout.totalScrollRange
                    }
                    // The offset runs from 0 when expanded to -totalScrollRange when collapsed:
                    // with a range of 300, an offset of -300 gives 0 and shows the name, while
                    // -120 gives 180 and clears it if shown.
                    if (scrollRange + verticalOffset == 0) {
                        collapsing_toolbar.title = userName
                        isShow = true
                    } else if (isShow) {
                        collapsing_toolbar.title = " "
                        isShow = false
                    }

                })
            }


        })
    }

    private fun setupViewPager(viewPager: ViewPager) {
        val adapter =
            ViewPagerAdapter(supportFragmentManager)

        // Both fragments get the same Bundle, holding the user id and the whole DataUser.
        val bundle = Bundle()
        bundle.putString("userId", dataUser._id)
        bundle.putSerializable("userList", dataUser)
        val scheduleFrag = UserScheduleFrgament()
        scheduleFrag.arguments = bundle
        val dietFrag = FragmentUserDiet()
        dietFrag.arguments = bundle

        // The order of addFrag sets the page positions: 0 is Workout and 1 is Diet.
        adapter.addFrag(scheduleFrag, "Workout")
        adapter.addFrag(dietFrag, "Diet")

        viewPager.adapter = adapter
        // Binding again after the adapter is set lets the tabs take their titles from
        // getPageTitle.
        tabLayout.setupWithViewPager(viewPager)
    }
    override fun onResume() {
        super.onResume()
        // Each view is written only when its value is present; otherwise it keeps its layout text,
        // except the goal, which falls back to "Not Mentioned".
        if (dataUser.userData?.fullName.isNullOrEmpty().not()) tvUserName.text =
            dataUser.userData?.fullName
        if (dataUser.startDate.isNullOrEmpty().not())
            tvStartDate.text = "Start date : " + getBillingDate().getConvertDateTime(dataUser.startDate)
        if (dataUser.endDate.isNullOrEmpty().not())
            tvEndDate.text = "End date : " + getBillingDate().getConvertDateTime(dataUser.endDate)
        if (dataUser.userData?.aspiration.isNullOrEmpty().not())
            tvGoal.text = "Goal : " + dataUser.userData?.aspiration
        else
            tvGoal.text = "Goal : Not Mentioned"

        if (dataUser.userData?.gender.isNullOrEmpty().not())
            tvBranchName.text = "Gender : " + dataUser.userData?.gender
        if (dataUser.userData?.profilePic.isNullOrEmpty().not()) {
            Glide.with(applicationContext)
                .load(dataUser.userData?.profilePic).into(imgUserPic)

        }
        // Runs on every resume, so each resume creates a new adapter and new fragment instances.
        setupViewPager(viewPager)


    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.exit1, R.anim.exit2)

    }


    inner class ViewPagerAdapter
        (manager: FragmentManager) : FragmentPagerAdapter(manager) {
        // Two parallel lists kept the same length by addFrag; an index in either list is the page
        // position.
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

        override fun getPageTitle(position: Int): CharSequence {
            return mFragmentTitleList[position]
        }
    }
}
