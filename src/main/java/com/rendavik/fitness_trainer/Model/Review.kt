/*
 * Holds one review as strings plus a Float rating, set through the seven-argument constructor or
 * field by field.
 */
package com.rendavik.fitness_trainer.Model

class Review {
    var userName = ""
    var reviewStatus = ""

    /**
     * The only non-string field; defaults to 0f, which the empty constructor leaves in place.
     */
    var rating = 0f
    var review = ""
    var profilePic = ""
    var date = ""
    var description = ""

    constructor() {}

    constructor(
        userName: String,
        reviewStatus: String,
        rating: Float,
        review: String,
        profilePic: String,
        date: String,
        description: String
    ) {
        this.userName = userName
        this.reviewStatus = reviewStatus
        this.rating = rating
        this.review = review
        this.profilePic = profilePic
        this.date = date
        this.description = description
    }
}
