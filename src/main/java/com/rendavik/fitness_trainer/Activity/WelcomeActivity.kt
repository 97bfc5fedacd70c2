package com.rendavik.fitness_trainer.Activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.rendavik.fitness_trainer.databinding.ActivityWelcomeBinding

/**
 * Intro for a new install: pages through a few short texts, then opens LoginActivity (Next on the
 * last page, or Skip).
 */
class WelcomeActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWelcomeBinding
    private val pages = arrayOf(
        "Welcome, trainer!\nMark your attendance and shifts by QR code at your branch.",
        "Look after your members:\nworkouts, diet plans, progress and sessions.",
        "Build and run workouts,\nand find fitness centres near you."
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = pages.size
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val page = TextView(this@WelcomeActivity)
                page.text = pages[position]
                page.gravity = Gravity.CENTER
                page.textSize = 20f
                page.setPadding(48, 48, 48, 48)
                container.addView(page)
                return page
            }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showPage(position)
        })
        binding.btnSkip.setOnClickListener { openLogin() }
        binding.btnNext.setOnClickListener {
            val next = binding.viewPager.currentItem + 1
            if (next < pages.size) binding.viewPager.currentItem = next else openLogin()
        }
        showPage(0)
    }

    /** Redraws the dots and the buttons for the page shown. */
    private fun showPage(position: Int) {
        binding.layoutDots.removeAllViews()
        for (i in pages.indices) {
            val dot = TextView(this)
            dot.text = "\u2022"
            dot.textSize = 32f
            dot.setTextColor(if (i == position) Color.DKGRAY else Color.LTGRAY)
            binding.layoutDots.addView(dot)
        }
        val last = position == pages.size - 1
        binding.btnNext.text = if (last) "Get Started" else "Next"
        binding.btnSkip.visibility = if (last) View.GONE else View.VISIBLE
    }

    private fun openLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }
}
