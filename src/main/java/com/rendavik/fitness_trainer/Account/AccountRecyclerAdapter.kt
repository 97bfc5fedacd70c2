/*
 * Binds each Account in the list to one row of R.layout.rcv_account, filling in the paid, balance
 * and total amounts, the date, the account id and a logo loaded with Glide. A tap on the row sends
 * that row's accountId to the hosting AccountActivity through the SelectAccount callback. The
 * invoice button opens the row's pdfLink in another app. The same AccountActivity instance serves
 * as the context, the Glide owner and the callback target.
 */
package com.rendavik.fitness_trainer.Account

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.balysv.materialripple.MaterialRippleLayout
import com.bumptech.glide.Glide
import com.rendavik.fitness_trainer.BaseRecyclerAdapter
import com.rendavik.fitness_trainer.FancyToast.ErrorMessage
import com.rendavik.fitness_trainer.Model.Account
import com.rendavik.fitness_trainer.R

/**
 * Lists invoices for one account holder.
 */
class AccountRecyclerAdapter(
    context: Context,
    list: MutableList<Account>,
    homeFragment: AccountActivity
) :
    BaseRecyclerAdapter<Account>(context, list) {
    /**
     * fragment, context and del all hold the one AccountActivity passed in. The assignment to del
     * compiles only because AccountActivity implements SelectAccount.
     */
    internal var fragment: AccountActivity
    var context: AccountActivity
    val TAG = "StarMarkAdapter"
    internal var del: SelectAccount

    init {
        this.context = homeFragment
        this.fragment = homeFragment
        this.del = this.context
    }

    /**
     * The accountId of the tapped row arrives here under the parameter name billingId.
     */
    interface SelectAccount {
        fun onAccountSelect(billingId: String)
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val account = list.get(position)
        // This cast holds because getViewHolder only ever creates this adapter's ViewHolder.
        val viewHolder = holder as ViewHolder

        viewHolder.tvAmount.setText(account.paidAmt)
        viewHolder.tvBalAmount.setText(account.balAmt)
        viewHolder.tvDate.setText(account.date)
        viewHolder.tvInvoiceNumber.setText(account.accountId)
        viewHolder.tvTotal.setText(account.totalamt)


        // Listeners are set again on every bind, so a recycled row reports the account now bound
        // to it, not the one it showed before.
        viewHolder.ripple.setOnClickListener{
           del.onAccountSelect(account.accountId)
        }
        viewHolder.btnInvoice.setOnClickListener{
          // When pdfLink is the literal "NA", ErrorMessage reports "Invoice not available" and no
          // app is started.
          if (account.pdfLink == "NA"){
              ErrorMessage(fragment,"Invoice not available")
          }else{
              // ACTION_VIEW with the parsed link lets Android choose an app that can open that
              // URI.
              val intent = Intent(Intent.ACTION_VIEW, Uri.parse(account.pdfLink))
              fragment.startActivity(intent)
          }
        }
        // Glide is tied to the activity, so the load follows that activity's lifecycle.
        Glide.with(fragment)
            .load(account.logo)
            .into(viewHolder.imgLogo)
    }

    override fun getViewHolder(view: View): CustomViewHolder {
        return ViewHolder(view)
    }

    override fun getLayout(): Int {
        return R.layout.rcv_account
    }

    class ViewHolder(itemView: View) : CustomViewHolder(itemView) {
        val imgLogo : ImageView
        val tvInvoiceNumber : TextView
        val tvAmount : TextView
        val tvDate : TextView
        val tvStatus : TextView
        val tvBalAmount : TextView
        val tvPaymentMode : TextView
        val tvTotal : TextView
        val ripple : MaterialRippleLayout
        val btnInvoice : Button

        init {
            imgLogo = itemView.findViewById(R.id.imgLogo)
            tvInvoiceNumber = itemView.findViewById(R.id.tvInvoiceNumber)
            tvAmount = itemView.findViewById(R.id.tvAmount)
            tvDate = itemView.findViewById(R.id.tvDate)
            tvStatus = itemView.findViewById(R.id.tvStatus)
            tvBalAmount = itemView.findViewById(R.id.tvBalAmount)
            tvPaymentMode = itemView.findViewById(R.id.tvPaymentMode)
            tvTotal = itemView.findViewById(R.id.tvTotal)
            ripple = itemView.findViewById(R.id.ripple)
            btnInvoice = itemView.findViewById(R.id.btnInvoice)
        }
    }


}
