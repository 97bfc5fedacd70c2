/*
 * Fragment that shows the fragment_qr_info layout, hides its cancel button and opens the
 * QrScnKotlin activity with a custom transition when the scan button is pressed.
 */
package com.rendavik.fitness_trainer.QRCodeScanner

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.Fragment

import com.rendavik.fitness_trainer.R

import org.json.JSONObject

class FragmentScanInfo : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_qr_info, container, false)
    }




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView succeeds here because onViewCreated runs after onCreateView has returned the
        // inflated view.
        val btnCancel:Button = requireView().findViewById(R.id.btnCancel)
        btnCancel.visibility=View.GONE

        val json =JSONObject()
        json.put("key","1")
        val btnscn:Button= requireView().findViewById(R.id.btnScanCode)

        btnscn.setOnClickListener(View.OnClickListener {
            startActivity(Intent(activity, QrScnKotlin::class.java))
            // The transition must follow startActivity to apply to that launch, and activity!!
            // throws if the fragment is detached.
            activity!!.overridePendingTransition(R.anim.enter1, R.anim.enter2)

        })
    }
}
