/*
 * Lets the user pick a feedback category, type a message and post both to the server. The three
 * category buttons share one `feedbackType` field: each button repaints itself as selected and the
 * other two as unselected, then overwrites the field. A text watcher keeps the character counter
 * and the clear icon in step with the message box. On submit, the current `feedbackType` and text
 * go through `VolleyServerCall.postCall` with the stored JWT. A reply with `statusCode` 1 shows
 * its message and empties the box.
 */
package app.gallaria.com.fitness.Feedback.Fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.rendavik.fitness_trainer.FancyToast.InfoMessage
import com.rendavik.fitness_trainer.FancyToast.SuccessMessage
import com.rendavik.fitness_trainer.Network.VolleyServerCall
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference

import java.util.HashMap

import kotlinx.android.synthetic.main.fragment_about_app.*

import org.json.JSONObject

/**
 * Fragment for sending feedback about the app.
 */
class AboutApp : Fragment() {

    /**
     * Holds the category sent on submit. Only the button listeners write it and only the submit
     * handler reads it, so submitting before tapping any button sends "compliment".
     */
    var feedbackType: String = "compliment"

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_about_app, container, false)
    }

    /**
     * Synthetic view properties resolve against the fragment's view, so the listeners are wired
     * here, once that view exists, rather than in `onCreateView`.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All three category listeners follow the same pattern. The tapped button gets white text
        // on `orange_dark`, the other two get black text on the `bg_email_button` drawable, and
        // then `feedbackType` is set.
        btnCompliment.setOnClickListener {
            btnCompliment.setTextColor(ContextCompat.getColor(activity!!, R.color.white))
            btnSuggestion.setTextColor(ContextCompat.getColor(activity!!, R.color.black))
            btnComplaint.setTextColor(ContextCompat.getColor(activity!!, R.color.black))
            btnCompliment.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.orange_dark))
            btnSuggestion.background = ContextCompat.getDrawable(activity!!, R.drawable.bg_email_button)
            btnComplaint.background = ContextCompat.getDrawable(activity!!, R.drawable.bg_email_button)
            feedbackType = "compliment"
        }
        btnSuggestion.setOnClickListener {
            btnSuggestion.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.orange_dark))
            btnCompliment.setTextColor(ContextCompat.getColor(activity!!, R.color.black))
            btnComplaint.setTextColor(ContextCompat.getColor(activity!!, R.color.black))
            btnSuggestion.setTextColor(ContextCompat.getColor(activity!!, R.color.white))
            btnCompliment.background = ContextCompat.getDrawable(activity!!, R.drawable.bg_email_button)
            btnComplaint.background = ContextCompat.getDrawable(activity!!, R.drawable.bg_email_button)
            feedbackType = "suggestion"
        }
        btnComplaint.setOnClickListener {
            btnComplaint.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.orange_dark))
            btnSuggestion.setTextColor(ContextCompat.getColor(activity!!, R.color.black))
            btnCompliment.setTextColor(ContextCompat.getColor(activity!!, R.color.black))
            btnComplaint.setTextColor(ContextCompat.getColor(activity!!, R.color.white))
            btnSuggestion.background = ContextCompat.getDrawable(activity!!, R.drawable.bg_email_button)
            btnCompliment.background = ContextCompat.getDrawable(activity!!, R.drawable.bg_email_button)
            feedbackType = "complaint"
        }
        // Only `onTextChanged` does any work; the other two callbacks are empty because the
        // `TextWatcher` interface requires them.
        etFeedback.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Shows the current length against 500; for example, 12 typed characters display
                // "12/500".
                tvTextCount.text = "" + s.length + "/500"
                // This is an equality check, so the hint appears only when the length is exactly
                // 500; lengths of 499 or 501 show nothing.
                if (s.length == 500) {
                    InfoMessage(activity!!, "maximum 500 character only")
                }
                // The clear icon is visible only while there is text, so it hides again as soon as
                // the box becomes empty.
                if (s.isNotEmpty()) {
                    imgClearText.visibility = View.VISIBLE
                } else {
                    imgClearText.visibility = View.GONE

                }
            }

        })

        imgClearText.setOnClickListener {
            // `setText("")` triggers the watcher above, which resets the counter to "0/500" and
            // hides this icon.
            etFeedback.setText("")
        }

        btnSubmitFeedback.setOnClickListener {
            // A new map is built on each click, so it always carries the latest category and text.
            val data: HashMap<String, String> = HashMap<String, String>()
            data.put("feedbackType", feedbackType)
            data.put("feedback", etFeedback.text.toString())
            // The request is sent only when a JWT is stored; without one, tapping submit does
            // nothing.
            SaveSharedPreference.getJWT(requireContext())?.let { jwt ->
                VolleyServerCall().postCall(VolleyServerCall.FEEDBACK, data, jwt, object : VolleyServerCall.VolleyServerCallBack {
                    override fun onSuccess(jsonObject: JSONObject?) {
                        // The reply can arrive after the fragment's view has been destroyed or the
                        // fragment has been detached; returning early keeps the code away from
                        // views that are gone.
                        if (view == null || activity == null) return
                        // The success message and clearing happen only for `statusCode` 1; any
                        // other code, or no `statusCode` key, leaves the typed text in place.
                        if (jsonObject!!.has("statusCode"))
                            if (jsonObject.getInt("statusCode") == 1) {
                                SuccessMessage(activity!!, jsonObject.getString("Message"))
                                etFeedback.setText("")
                            }
                    }

                    override fun onError(e: Exception) {

                    }

                })
            }
        }
    }

    companion object {
        /**
         * The fragment argument representing the section number for the
         * fragment.
         */
        private val ARG_SECTION_NUMBER = "section_number"

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        fun newInstance(sectionNumber: Int): AboutApp {
            // The section number goes into the arguments Bundle, and the framework restores that
            // Bundle when it recreates the fragment.
            return AboutApp().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SECTION_NUMBER, sectionNumber)
                }
            }
        }
    }
}
