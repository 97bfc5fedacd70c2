/*
 * Holds one payment record as plain mutable strings, filled either field by field after the empty
 * constructor or all at once by the eleven-argument one.
 */
package com.rendavik.fitness_trainer.Model

class Account {
    var accountId = ""
    var invoiceNumber = ""
    var date = ""
    /**
     * Like totalamt and balAmt, the amount is kept as text, and nothing here parses or checks it.
     */
    var paidAmt = ""
    var planname = ""
    var duration = ""
    var paymentStatus = ""
    var balAmt = ""
    var paymentMode = ""
    var totalamt = ""
    var logo = ""
    /**
     * Defaults to "NA" rather than empty, and neither constructor sets it, so it stays "NA" until
     * assigned directly.
     */
    var pdfLink = "NA"

    constructor() {}

    constructor(
        accountId: String, invoiceNumber: String, date: String, paidAmt: String,
        planname: String, duration: String, paymentStatus: String, balAmt: String,
        paymentMode: String, totalamt: String, logo: String
    ) {
        this.accountId = accountId
        this.invoiceNumber = invoiceNumber
        this.date = date
        this.paidAmt = paidAmt
        this.planname = planname
        this.duration = duration
        this.paymentStatus = paymentStatus
        this.balAmt = balAmt
        this.paymentMode = paymentMode
        this.totalamt = totalamt
        this.logo = logo
    }
}
