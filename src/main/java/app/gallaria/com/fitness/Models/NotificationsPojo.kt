/*
 * Carries one notification's id, gym name, branch, message and logos as strings.
 */
package app.gallaria.com.fitness.Models

class NotificationsPojo {
    var id= ""
    var gymname =""
    var branch = ""
    var message = ""
    var logo=""
    var advertiseLogo=""
    /**
     * The full constructor never sets date, so it stays empty until assigned directly.
     */
    var date = ""

    constructor() {}
    constructor(
        id: String,
        gymname: String,
        branch: String,
        message: String,
        logo: String,
        advertiseLogo: String
    ) {
        this.id = id
        this.gymname = gymname
        this.branch = branch
        this.message = message
        this.logo = logo
        this.advertiseLogo = advertiseLogo
    }
}
