package com.rendavik.fitness_trainer.GymProfile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.rendavik.fitness_trainer.Model.Image
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.databinding.FragmentImageSliderBinding
import com.rendavik.fitness_trainer.databinding.ImageFullscreenPreviewBinding

/**
 * Full-screen slideshow of a centre's gallery: argument "images" (ArrayList<Image>).
 */
class SlideshowDialogFragment : DialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = SlideshowDialogFragment()
    }

    private var images: ArrayList<Image> = ArrayList()
    lateinit var binding: FragmentImageSliderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentImageSliderBinding.inflate(inflater, container, false)
        images = arguments?.getSerializable("images") as ArrayList<Image>? ?: ArrayList()
        binding.viewpager.adapter = object : PagerAdapter() {
            override fun getCount() = images.size
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val page = ImageFullscreenPreviewBinding.inflate(layoutInflater, container, false)
                Glide.with(this@SlideshowDialogFragment).load(images[position].url)
                    .error(R.drawable.no_image).into(page.imagePreview)
                container.addView(page.root)
                return page.root
            }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        binding.viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showInfo(position)
        })
        showInfo(0)
        return binding.root
    }

    private fun showInfo(position: Int) {
        if (position >= images.size) return
        binding.lblCount.text = "${position + 1} of ${images.size}"
        binding.title.text = images[position].name
    }
}
