/*
 * Keeps the trainer's session and profile values in the app's default shared preferences, one key
 * per value, behind paired setter and getter methods. Every setter opens an editor, puts one value
 * and calls apply, so the in-memory store changes at once while the disk write runs in the
 * background. Getters read the same key back and swap a missing value for a fixed default that
 * differs from key to key, so callers must check for that default and not only for null.
 * removeSharePref clears a subset of the keys in one synchronous commit.
 */
package com.rendavik.fitness_trainer.Utils

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import org.json.JSONObject

object SaveSharedPreference {
    /**
     * Each constant is the storage key for one value, and every key string differs. Changing a
     * string leaves whatever was saved under the old key unreachable on installed devices.
     */
    private const val USER_DATA = "2131886117trainerObject_TrainerApp"
    private const val TrainerId = "2131886117trainerId_TrainerApp"
    private const val CONTACT_NUMBER = "2131886117mobile_TrainerApp"
    private const val OTP = "2131886117otp_TrainerApp"
    private const val placesStatus = "2131886117place_TrainerApp"
    private const val JWT = "2131886117jwt_TrainerApp"
    private const val USER_NAME = "2131886117trainerName_TrainerApp"
    private const val USERSTATUS = "t2131886117rainerStatus_TrainerApp"
    private const val profilePic = "2131886117profilePic_TrainerApp"
    private const val REFFERAL_CODE = "2131886117refferal_code_TrainerApp"
    private const val TOKEN = "2131886117token"
    private const val progressData = "2131886117progress_TrainerApp"
    private const val facebook = "2131886117facebook_TrainerApp"
    private const val LinkedIn = "2131886117kinkedin_TrainerApp"
    private const val Twitter = "2131886117twitter_TrainerApp"
    private const val Instagram = "2131886117instagram_TrainerApp"
    private const val maxDistance = "2131886117distanceMax_TrainerApp"
    private const val SHIFT_DETAILS = "2131886117trainerApp_shift"
    /**
     * Every call resolves the same default preference file for the context's package, so a value
     * written through one context is visible to every method here.
     */
    private fun getSharedPreferences(ctx: Context): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(ctx)
    }

    fun setTrainerId(ctx: Context, trainerId: String) {
        // Inside the scope block the receiver is the Editor, so the inner apply() is Editor.apply
        // and not the Kotlin scope function. Without it the put would never be saved.
        getSharedPreferences(ctx).edit().apply {
            putString(TrainerId, trainerId)
            apply()
        }
    }

    fun setUserData(ctx: Context, userObject: JSONObject) {
        getSharedPreferences(ctx).edit().apply() {
            putString(USER_DATA, userObject.toString())
            apply()
        }
    }

    /**
     * The stored JSON comes back as a string. When nothing was saved the result is the literal NA
     * instead of null, so the text can be parsed with JSONObject only after ruling out NA.
     */
    fun getUserData(ctx: Context): String? {
        return if (getSharedPreferences(ctx).getString(USER_DATA, null) != null) getSharedPreferences(
            ctx).getString(USER_DATA, null) else "NA"
    }

    fun setOTP(ctx: Context, otp: String) {
        getSharedPreferences(ctx).edit().apply() {
            putString(OTP, otp)
            apply()
        }
    }

    /**
     * A missing OTP reads as NA, the same placeholder used for user data, user name, profile
     * picture and contact number.
     */
    fun getOTP(ctx: Context): String? {
        return if (getSharedPreferences(ctx).getString(OTP, null) != null) getSharedPreferences(
            ctx).getString(OTP, null) else "NA"
    }

    fun setPlaceBoolean(ctx: Context, placeStatus: Boolean) {
        getSharedPreferences(ctx).edit().apply() {
            putBoolean(placesStatus, placeStatus)
            apply()
        }
    }

    /**
     * An unset flag reads as false, so it cannot be told apart from an explicit false.
     */
    fun getPlaceBoolean(ctx: Context): Boolean {
        return getSharedPreferences(ctx).getBoolean(placesStatus, false)
    }

    fun setUSerName(ctx: Context, username: String) {
        getSharedPreferences(ctx).edit().apply() {
            putString(USER_NAME, username)
            apply()
        }
    }

    fun setUserStatus(ctx: Context, status: Boolean) {
        getSharedPreferences(ctx).edit().apply() {
            putBoolean(USERSTATUS, status)
            apply()
        }
    }

    fun getUserStatus(ctx: Context): Boolean {
        return getSharedPreferences(ctx).getBoolean(USERSTATUS, false)
    }

    fun getUserName(ctx: Context): String? {
        return if (getSharedPreferences(ctx).getString(USER_NAME, null) != null) getSharedPreferences(
            ctx).getString(USER_NAME, null) else "NA"
    }

    fun setJWT(ctx: Context, jwtvalue: String) {
        getSharedPreferences(ctx).edit().apply() {
            putString(JWT, jwtvalue)
            apply()
        }
    }

    /**
     * A missing JWT yields an empty string, not NA. Only this getter and the referral code getter
     * use the empty default.
     */
    fun getJWT(ctx: Context): String? {
        return if (getSharedPreferences(ctx).getString(JWT, null) != null) getSharedPreferences(
            ctx).getString(JWT, null) else ""
    }

    fun setToken(ctx: Context, firebasetoken: String) {
        getSharedPreferences(ctx).edit().apply() {
            putString(TOKEN, firebasetoken)
            apply()
        }
    }

    /**
     * With no default, this returns null when no token was stored. The trainer id getter behaves
     * the same way.
     */
    fun getToken(ctx: Context): String? {
        return getSharedPreferences(ctx).getString(TOKEN, null)
    }

    fun setRefferalCode(ctx: Context, refferalCode1: String) {
        getSharedPreferences(ctx).edit().apply() {
            putString(REFFERAL_CODE, refferalCode1)
            apply()
        }
    }

    fun getRefferalCode(ctx: Context): String? {
        return if (getSharedPreferences(ctx).getString(
                REFFERAL_CODE,
                null) != null
        ) getSharedPreferences(ctx).getString(REFFERAL_CODE, null) else ""
    }

    fun setProfilePic(ctx: Context, profilePic1: String) {
        getSharedPreferences(ctx).edit().apply() {
            putString(profilePic, profilePic1)
            apply()
        }
    }

    fun getProfilePic(ctx: Context): String? {
        return if (getSharedPreferences(ctx).getString(
                profilePic,
                null) != null
        ) getSharedPreferences(ctx).getString(profilePic, null) else "NA"
    }

    fun getTrainerId(ctx: Context): String? {
        return getSharedPreferences(ctx).getString(TrainerId, null)
    }

    fun setContactNumber(ctx: Context, phoneNumber: String) {
        getSharedPreferences(ctx).edit().apply {
            putString(CONTACT_NUMBER, phoneNumber)
            apply()
        }
    }

    fun getContactNumber(ctx: Context): String? {
        return if (getSharedPreferences(ctx).getString(CONTACT_NUMBER,
                null) != null
        ) getSharedPreferences(ctx).getString(CONTACT_NUMBER, null) else "NA"
    }

    fun setFacebook(ctx: Context, facebooklink: String) {
        getSharedPreferences(ctx).edit().apply {
            putString(facebook, facebooklink)
            apply()
        }
    }

    /**
     * A missing link falls back to a fixed site address, so a saved link equal to that address
     * looks the same as no link. The Twitter, Instagram and LinkedIn getters follow the same
     * pattern.
     */
    fun getFacebook(ctx: Context): String? {
        return if (getSharedPreferences(ctx).getString(facebook,
                null) != null
        ) getSharedPreferences(ctx).getString(facebook, null) else "http://www.facebook.com"
    }

    fun setTwitter(ctx: Context, twitterlink: String) {
        getSharedPreferences(ctx).edit().apply {
            putString(Twitter, twitterlink)
            apply()
        }
    }

    fun getTwitter(ctx: Context): String? {
        return if (getSharedPreferences(ctx).getString(Twitter,
                null) != null
        ) getSharedPreferences(ctx).getString(Twitter, null) else "http://www.twitter.com"
    }

    fun setInstagram(ctx: Context, instalink: String) {
        getSharedPreferences(ctx).edit().apply {
            putString(Instagram, instalink)
            apply()
        }
    }

    fun getInsatgram(ctx: Context): String? {

        return if (getSharedPreferences(ctx).getString(Instagram,
                null) != null
        ) getSharedPreferences(ctx).getString(Instagram, null) else "http://www.instagram.com"

    }

    fun setILinkedIn(ctx: Context, linkedinlink: String) {
        getSharedPreferences(ctx).edit().apply {
            putString(LinkedIn, linkedinlink)
            apply()
        }
    }

    fun getLinkedIn(ctx: Context): String? {

        return if (getSharedPreferences(ctx).getString(LinkedIn,
                null) != null
        ) getSharedPreferences(ctx).getString(LinkedIn, null) else "http://www.linkedin.com"

    }

    fun setMaxDistance(ctx: Context, distance: Int) {
        getSharedPreferences(ctx).edit().apply {
            putInt(maxDistance, distance)
            apply()
        }
    }

    /**
     * Returns 0 when never set, which is indistinguishable from a stored 0.
     */
    fun getMaxDistance(ctx: Context): Int {
        return getSharedPreferences(ctx).getInt(maxDistance, 0)
    }

    fun setIsShift(ctx: Context, isShift: Boolean) {
        getSharedPreferences(ctx).edit().apply {
            putBoolean(SHIFT_DETAILS, isShift)
            apply()
        }
    }

    fun getIsShift(ctx: Context): Boolean {
        return getSharedPreferences(ctx).getBoolean(SHIFT_DETAILS, false)
    }

    /**
     * Removes only the trainer id, referral code, user data, JWT, the four social links and max
     * distance. OTP, contact number, user name, user status, profile picture, token, place flag
     * and shift flag stay stored.
     */
    fun removeSharePref(ctx: Context) {

        getSharedPreferences(ctx).edit().apply() {
            remove(TrainerId)
            remove(REFFERAL_CODE)
            remove(USER_DATA)
            remove(JWT)
            remove(LinkedIn)
            remove(facebook)
            remove(Twitter)
            remove(Instagram)
            remove(maxDistance)
            // commit writes synchronously on the calling thread, unlike the apply used by every
            // setter, so the removals are on disk before the method returns.
            commit()
        }
    }
}
