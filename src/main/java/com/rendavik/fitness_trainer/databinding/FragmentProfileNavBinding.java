/*
 * Binds the fragment_profile_nav layout, whose root is a DrawerLayout, to typed references for its
 * image views, linear layouts, text views, one relative layout and two switches. Callers use one
 * of the two inflate methods or call bind on a view that is already inflated, and both inflate
 * paths end in bind. bind looks up every child by ID and only then calls the private constructor.
 * The result holds final references, so it reflects the view tree as it was when bound and does no
 * further lookups.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

public final class FragmentProfileNavBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, which returns it typed as
   * DrawerLayout rather than as a plain View.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Refers to the same object as rootView: bind casts the root itself instead of searching for a
   * child.
   */
  @NonNull
  public final DrawerLayout drawerFilter;

  @NonNull
  public final ImageView imgFacebook;

  @NonNull
  public final ImageView imgInstagram;

  @NonNull
  public final ImageView imgLinkedIn;

  @NonNull
  public final ImageView imgtwitter;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llLfindGym;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llQualification;

  @NonNull
  public final LinearLayout llRateUS;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView navFeedback;

  @NonNull
  public final TextView navFindGym;

  @NonNull
  public final TextView navPrivacy;

  @NonNull
  public final TextView navQualification;

  @NonNull
  public final TextView navRateUs;

  @NonNull
  public final TextView navShare;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final Switch swAlarm;

  @NonNull
  public final Switch swNotification;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null. Many
   * arguments share a type, so a swapped order here or in bind would compile and silently exchange
   * fields.
   */
  private FragmentProfileNavBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerFilter, @NonNull ImageView imgFacebook,
      @NonNull ImageView imgInstagram, @NonNull ImageView imgLinkedIn, @NonNull ImageView imgtwitter,
      @NonNull LinearLayout llFeedback, @NonNull LinearLayout llLfindGym,
      @NonNull LinearLayout llPrivacyPolicy, @NonNull LinearLayout llQualification,
      @NonNull LinearLayout llRateUS, @NonNull LinearLayout llShare, @NonNull TextView navFeedback,
      @NonNull TextView navFindGym, @NonNull TextView navPrivacy, @NonNull TextView navQualification,
      @NonNull TextView navRateUs, @NonNull TextView navShare, @NonNull RelativeLayout rlEdit,
      @NonNull Switch swAlarm, @NonNull Switch swNotification, @NonNull TextView tvContact,
      @NonNull TextView tvEmail, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.drawerFilter = drawerFilter;
    this.imgFacebook = imgFacebook;
    this.imgInstagram = imgInstagram;
    this.imgLinkedIn = imgLinkedIn;
    this.imgtwitter = imgtwitter;
    this.llFeedback = llFeedback;
    this.llLfindGym = llLfindGym;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llQualification = llQualification;
    this.llRateUS = llRateUS;
    this.llShare = llShare;
    this.navFeedback = navFeedback;
    this.navFindGym = navFindGym;
    this.navPrivacy = navPrivacy;
    this.navQualification = navQualification;
    this.navRateUs = navRateUs;
    this.navShare = navShare;
    this.rlEdit = rlEdit;
    this.swAlarm = swAlarm;
    this.swNotification = swNotification;
    this.tvContact = tvContact;
    this.tvEmail = tvEmail;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentProfileNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root rather than the parent, which is
    // what bind needs. A non-null parent still supplies layout parameters, and attaching, when
    // asked for, is done by the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first missing child with a NullPointerException naming that ID. A root that is
   * not a DrawerLayout fails at the cast with a ClassCastException.
   */
  @NonNull
  public static FragmentProfileNavBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      // The root is cast directly rather than searched for, so this step never breaks out of the
      // block.
      DrawerLayout drawerFilter = (DrawerLayout) rootView;

      // Lookups run in a fixed order and stop at the first miss; if both imgFacebook and llShare
      // were absent, only imgFacebook would be reported.
      id = R.id.imgFacebook;
      ImageView imgFacebook = rootView.findViewById(id);
      if (imgFacebook == null) {
        break missingId;
      }

      id = R.id.imgInstagram;
      ImageView imgInstagram = rootView.findViewById(id);
      if (imgInstagram == null) {
        break missingId;
      }

      id = R.id.imgLinkedIn;
      ImageView imgLinkedIn = rootView.findViewById(id);
      if (imgLinkedIn == null) {
        break missingId;
      }

      id = R.id.imgtwitter;
      ImageView imgtwitter = rootView.findViewById(id);
      if (imgtwitter == null) {
        break missingId;
      }

      id = R.id.llFeedback;
      LinearLayout llFeedback = rootView.findViewById(id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.llLfindGym;
      LinearLayout llLfindGym = rootView.findViewById(id);
      if (llLfindGym == null) {
        break missingId;
      }

      id = R.id.llPrivacyPolicy;
      LinearLayout llPrivacyPolicy = rootView.findViewById(id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.llQualification;
      LinearLayout llQualification = rootView.findViewById(id);
      if (llQualification == null) {
        break missingId;
      }

      id = R.id.llRateUS;
      LinearLayout llRateUS = rootView.findViewById(id);
      if (llRateUS == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.nav_feedback;
      TextView navFeedback = rootView.findViewById(id);
      if (navFeedback == null) {
        break missingId;
      }

      id = R.id.nav_findGym;
      TextView navFindGym = rootView.findViewById(id);
      if (navFindGym == null) {
        break missingId;
      }

      id = R.id.nav_privacy;
      TextView navPrivacy = rootView.findViewById(id);
      if (navPrivacy == null) {
        break missingId;
      }

      id = R.id.nav_qualification;
      TextView navQualification = rootView.findViewById(id);
      if (navQualification == null) {
        break missingId;
      }

      id = R.id.nav_rateUs;
      TextView navRateUs = rootView.findViewById(id);
      if (navRateUs == null) {
        break missingId;
      }

      id = R.id.nav_Share;
      TextView navShare = rootView.findViewById(id);
      if (navShare == null) {
        break missingId;
      }

      id = R.id.rlEdit;
      RelativeLayout rlEdit = rootView.findViewById(id);
      if (rlEdit == null) {
        break missingId;
      }

      // The views with these IDs must be Switch instances or subclasses; any other widget type
      // fails at this assignment with a ClassCastException.
      id = R.id.swAlarm;
      Switch swAlarm = rootView.findViewById(id);
      if (swAlarm == null) {
        break missingId;
      }

      id = R.id.swNotification;
      Switch swNotification = rootView.findViewById(id);
      if (swNotification == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all twenty-two child lookups succeeded. The root is passed as both
      // rootView and drawerFilter.
      return new FragmentProfileNavBinding((DrawerLayout) rootView, drawerFilter, imgFacebook,
          imgInstagram, imgLinkedIn, imgtwitter, llFeedback, llLfindGym, llPrivacyPolicy,
          llQualification, llRateUS, llShare, navFeedback, navFindGym, navPrivacy, navQualification,
          navRateUs, navShare, rlEdit, swAlarm, swNotification, tvContact, tvEmail, tvUserName);
    }
    // getResourceName turns the integer into a name of the form package:id/entry, so a missing
    // tvEmail gives a message ending in id/tvEmail. The local can share the label's name because
    // Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
