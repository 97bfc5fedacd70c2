/*
 * Binds a CardView-rooted layout holding two ImageViews, a RatingBar and three TextViews, and
 * getRoot returns the card itself. Both inflate overloads end in bind. bind looks up the six ids
 * in field order and either builds the binding with all of them or throws with the first absent
 * id. Each field is final and is assigned once in the private constructor.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

public final class ContentHeightWeightBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgEditProfile;

  @NonNull
  public final ImageView imgVerified;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvuserName;

  /**
   * Parameters arrive in the same order that bind finds the views, and each maps to one field.
   */
  private ContentHeightWeightBinding(@NonNull CardView rootView,
      @NonNull ImageView imgEditProfile, @NonNull ImageView imgVerified,
      @NonNull RatingBar rating, @NonNull TextView tvContactNumber, @NonNull TextView tvReview,
      @NonNull TextView tvuserName) {
    this.rootView = rootView;
    this.imgEditProfile = imgEditProfile;
    this.imgVerified = imgVerified;
    this.rating = rating;
    this.tvContactNumber = tvContactNumber;
    this.tvReview = tvReview;
    this.tvuserName = tvuserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHeightWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHeightWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the card layout params from that
    // parent. When attachToParent is true, the card is then added as the parent's last child.
    View root = inflater.inflate(R.layout.content_height_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHeightWeightBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.imgEditProfile;
      ImageView imgEditProfile = rootView.findViewById(id);
      if (imgEditProfile == null) {
        break missingId;
      }

      id = R.id.imgVerified;
      ImageView imgVerified = rootView.findViewById(id);
      if (imgVerified == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.tvContactNumber;
      TextView tvContactNumber = rootView.findViewById(id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tvReview;
      TextView tvReview = rootView.findViewById(id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tvuserName;
      TextView tvuserName = rootView.findViewById(id);
      if (tvuserName == null) {
        break missingId;
      }

      // This cast requires a CardView root; any other root type throws ClassCastException.
      return new ContentHeightWeightBinding((CardView) rootView, imgEditProfile, imgVerified, rating,
          tvContactNumber, tvReview, tvuserName);
    }
    // For example, if tvReview is absent, id equals R.id.tvReview at the break, and the message
    // ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
