/*
 * Shows the billing accounts of one gym branch. onCreate sets the toolbar title and the back
 * button, then loadAccount posts the branch id and the stored JWT to the account endpoint. The
 * response callback turns each entry of the data array into an Account, reading only the first
 * element of that entry's billing array. It then hands the filled accountList to an
 * AccountRecyclerAdapter on the rcv_account list. When the response has no entries, tvNot is shown
 * instead, and toasts relay the server's Message in both cases.
 */
package com.rendavik.fitness_trainer.Account

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rendavik.fitness_trainer.FancyToast.ErrorMessage
import com.rendavik.fitness_trainer.FancyToast.SuccessMessage
import com.rendavik.fitness_trainer.Model.Account
import com.rendavik.fitness_trainer.Network.VolleyServerCall
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference
import com.rendavik.fitness_trainer.Utils.getDob

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONObject

/**
 * Implements SelectAccount so the adapter can report a chosen billingId back to this activity
 * through onAccountSelect.
 */
class AccountActivity : AppCompatActivity(), AccountRecyclerAdapter.SelectAccount {

    /**
     * Empty-state label; it must be assigned in onCreate before loadAccount runs, because the
     * response callback changes its visibility.
     */
    lateinit var tvNot: TextView
    /**
     * Rebuilt from each non-empty response, and the adapter receives this same list object.
     */
    var accountList: MutableList<Account> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account)

        val tvToolbar: TextView =findViewById(R.id.tv_toolbar)
        // Title comes from the GymName extra; without that extra, getStringExtra returns null and
        // the toolbar text shows empty.
        tvToolbar.text = intent.getStringExtra("GymName")
        val back: ImageButton =findViewById(R.id.imgBack)
        back.setOnClickListener {
            finish()
            // Runs after finish so that the exit animations replace the default transition when
            // leaving this screen.
            overridePendingTransition(R.anim.exit1, R.anim.exit2)
        }

        tvNot = findViewById(R.id.tvNot)
        // Called once per creation, so the accounts are fetched again whenever the activity is
        // recreated.
        loadAccount()

    }

    override fun onAccountSelect(billingId: String) {}

    private fun loadAccount() {
        val hashMap = HashMap<String, String>()
        // branchId is sent only when the extra is present; otherwise the request goes out with an
        // empty parameter map.
        val branchId = intent.getStringExtra("branchId")
        if (branchId != null) {
            hashMap["branchId"] = branchId
        }
        // Without a stored JWT no request is made, so the list stays empty and no message appears.
        val token = SaveSharedPreference.getJWT(applicationContext)
        if (token != null) {
            VolleyServerCall().postCall(VolleyServerCall.ACCOUNT, hashMap, token, object :
                VolleyServerCall.VolleyServerCallBack {
                override fun onSuccess(jsonObject: JSONObject?) {
                    try {
                        // The !! throws if the callback receives null, and the empty finally below
                        // catches nothing, so a missing statusCode or Message also escapes as an
                        // exception. Status 2 shows the server message as an error, 1 carries
                        // data, and any other code leaves the screen unchanged.
                        when (jsonObject!!.getInt("statusCode")) {
                            2 -> {
                                ErrorMessage(
                                    applicationContext, jsonObject.getString(
                                        "Message"
                                    )
                                )

                            }
                            1 -> {
                                // A missing data key and an empty data array are handled alike:
                                // tvNot becomes visible and the message is still shown as a
                                // success.
                                if (jsonObject.has("data")) {
                                    val jsonArray = jsonObject.getJSONArray("data")
                                    if (jsonArray.length() > 0) {
                                        tvNot.visibility = View.GONE
                                        // Cleared only once new entries are known to exist, so an
                                        // empty response keeps any earlier rows in the list.
                                        accountList.clear()
                                        var i = 0
                                        val length = jsonArray.length()
                                        while (i < length) {
                                            val account = Account()
                                            Log.d(
                                                "billing === ",
                                                jsonArray.getJSONObject(i).optString("billing")
                                            )
                                            // Each field is set only when its key exists, so an
                                            // absent key leaves that Account field at its default.
                                            if (jsonArray.getJSONObject(i).has("billingId")) {
                                                account.accountId =
                                                    jsonArray.getJSONObject(i).getString("billingId")
                                            }
                                            if (jsonArray.getJSONObject(i).has("invoiceNo")) {
                                                account.invoiceNumber =
                                                    jsonArray.getJSONObject(i).getString("invoiceNo")
                                            }
                                            // Only billing[0] is read. For example,
                                            // {"billingId":"b1","billing":[]} yields an Account
                                            // with just accountId = "b1", because the length check
                                            // skips this whole block.
                                            if (jsonArray.getJSONObject(i).has("billing") && jsonArray.getJSONObject(
                                                    i
                                                ).getJSONArray("billing").length() > 0
                                            ) {
                                                if (jsonArray.getJSONObject(i).getJSONArray("billing")
                                                        .getJSONObject(0).has("date")
                                                ) {
                                                    // Only the date is reformatted; the amounts, logo
                                                    // and link below are copied over as raw strings.
                                                    account.date = getDob().getConvertDateTime(
                                                        jsonArray.getJSONObject(i)
                                                            .getJSONArray("billing").getJSONObject(0)
                                                            .getString("date")
                                                    )

                                                }
                                                if (jsonArray.getJSONObject(i).getJSONArray("billing")
                                                        .getJSONObject(0).has("pendingAmount")
                                                ) {
                                                    account.balAmt = jsonArray.getJSONObject(i)
                                                        .getJSONArray("billing").getJSONObject(0)
                                                        .getString("pendingAmount")

                                                }
                                                if (jsonArray.getJSONObject(i).getJSONArray("billing")
                                                        .getJSONObject(0).has("paidAmount")
                                                ) {
                                                    account.paidAmt = jsonArray.getJSONObject(i)
                                                        .getJSONArray("billing").getJSONObject(0)
                                                        .getString("paidAmount")

                                                }
                                                if (jsonArray.getJSONObject(i).getJSONArray("billing")
                                                        .getJSONObject(0).has("logo")
                                                ) {
                                                    account.logo = jsonArray.getJSONObject(i)
                                                        .getJSONArray("billing").getJSONObject(0)
                                                        .getString("logo")

                                                }
                                                if (jsonArray.getJSONObject(i).getJSONArray("billing")
                                                        .getJSONObject(0).has("total")
                                                ) {
                                                    account.totalamt = jsonArray.getJSONObject(i)
                                                        .getJSONArray("billing").getJSONObject(0)
                                                        .getString("total")

                                                }
                                                if (jsonArray.getJSONObject(i).getJSONArray("billing")
                                                        .getJSONObject(0).has("link")
                                                ) {
                                                    account.pdfLink = jsonArray.getJSONObject(i)
                                                        .getJSONArray("billing").getJSONObject(0)
                                                        .getString("link")

                                                }

                                            }
                                            accountList.add(account)
                                            i++
                                        }

                                        // The layout manager and adapter are set after the loop,
                                        // so rows appear only once every entry is parsed; both
                                        // lookups return the same rcv_account view.
                                        val recyclerView =
                                            findViewById<RecyclerView>(R.id.rcv_account)
                                        recyclerView.layoutManager =
                                            LinearLayoutManager(applicationContext)

                                        // Receives the application context and this activity as
                                        // its SelectAccount listener.
                                        val recyclerAdapter = AccountRecyclerAdapter(
                                            applicationContext,
                                            accountList,
                                            this@AccountActivity
                                        )
                                        val recyclerViewBill =
                                            findViewById<RecyclerView>(R.id.rcv_account)
                                        recyclerViewBill.adapter = recyclerAdapter

                                        // The success toast comes after the adapter is attached
                                        // and is shown only on the non-empty path.
                                        SuccessMessage(
                                            applicationContext, jsonObject.getString(
                                                "Message"
                                            )
                                        )
                                    } else {
                                        tvNot.visibility = View.VISIBLE
                                        SuccessMessage(
                                            applicationContext, jsonObject.getString(
                                                "Message"
                                            )
                                        )
                                    }
                                } else {
                                    tvNot.visibility = View.VISIBLE
                                    SuccessMessage(
                                        applicationContext,
                                        jsonObject.getString("Message")
                                    )
                                }
                            }
                        }
                    } finally {
                    }
                }

                // Request failures are ignored: no toast appears, and tvNot keeps its current
                // visibility.
                override fun onError(e: Exception) {

                }

            })
        }
    }
}
