/*
 * Binds the gym header card, whose root is a LinearLayout, and exposes twelve child views: a logo,
 * two LinearLayouts, a RatingBar, a RecyclerView and seven TextViews. inflate builds the card
 * under an optional parent and delegates to bind. bind looks up each id in turn and constructs the
 * binding only when all twelve are found. A single missing view makes bind throw, so every public
 * field of a built instance refers to a view found under the same root. The binding holds
 * references only and sets no content on the views.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

public final class CardGymHeaderBinding implements ViewBinding {
  /**
   * The root is kept private and typed as LinearLayout, and getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * rcvAmenities is only located here. A layout manager and adapter must be set on it elsewhere
   * before it can show rows.
   */
  @NonNull
  public final RecyclerView rcvAmenities;

  @NonNull
  public final TextView tvEsatblished;

  @NonNull
  public final TextView tvGymName;

  @NonNull
  public final TextView tvLocality;

  @NonNull
  public final TextView tvPlanPrice;

  @NonNull
  public final TextView tvPlanValidity;

  @NonNull
  public final TextView tvStartFrom;

  @NonNull
  public final TextView tvreview;

  private CardGymHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLogo,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llHead, @NonNull RatingBar ratingBar,
      @NonNull RecyclerView rcvAmenities, @NonNull TextView tvEsatblished,
      @NonNull TextView tvGymName, @NonNull TextView tvLocality, @NonNull TextView tvPlanPrice,
      @NonNull TextView tvPlanValidity, @NonNull TextView tvStartFrom, @NonNull TextView tvreview) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.llBottom = llBottom;
    this.llHead = llHead;
    this.ratingBar = ratingBar;
    this.rcvAmenities = rcvAmenities;
    this.tvEsatblished = tvEsatblished;
    this.tvGymName = tvGymName;
    this.tvLocality = tvLocality;
    this.tvPlanPrice = tvPlanPrice;
    this.tvPlanValidity = tvPlanValidity;
    this.tvStartFrom = tvStartFrom;
    this.tvreview = tvreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument overload with no parent, so the card's root gets no parent-derived
   * layout params and is not attached anywhere.
   */
  @NonNull
  public static CardGymHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardGymHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater, because the inflater would then return the
    // parent instead of the card root, and bind needs the card root.
    View root = inflater.inflate(R.layout.card_gym_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardGymHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // findViewById searches the root and all its descendants, so views nested at any depth inside
    // the card are still found from the root.
    missingId: {
      id = R.id.imgLogo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llHead;
      LinearLayout llHead = rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rcv_amenities;
      RecyclerView rcvAmenities = rootView.findViewById(id);
      if (rcvAmenities == null) {
        break missingId;
      }

      id = R.id.tvEsatblished;
      TextView tvEsatblished = rootView.findViewById(id);
      if (tvEsatblished == null) {
        break missingId;
      }

      id = R.id.tv_gym_name;
      TextView tvGymName = rootView.findViewById(id);
      if (tvGymName == null) {
        break missingId;
      }

      id = R.id.tvLocality;
      TextView tvLocality = rootView.findViewById(id);
      if (tvLocality == null) {
        break missingId;
      }

      id = R.id.tvPlanPrice;
      TextView tvPlanPrice = rootView.findViewById(id);
      if (tvPlanPrice == null) {
        break missingId;
      }

      id = R.id.tvPlanValidity;
      TextView tvPlanValidity = rootView.findViewById(id);
      if (tvPlanValidity == null) {
        break missingId;
      }

      id = R.id.tvStartFrom;
      TextView tvStartFrom = rootView.findViewById(id);
      if (tvStartFrom == null) {
        break missingId;
      }

      id = R.id.tvreview;
      TextView tvreview = rootView.findViewById(id);
      if (tvreview == null) {
        break missingId;
      }

      // Casting requires the layout root to be a LinearLayout. Any other root throws
      // ClassCastException, even after every lookup has succeeded.
      return new CardGymHeaderBinding((LinearLayout) rootView, imgLogo, llBottom, llHead, ratingBar,
          rcvAmenities, tvEsatblished, tvGymName, tvLocality, tvPlanPrice, tvPlanValidity,
          tvStartFrom, tvreview);
    }
    // Reached only by a break, with id set to the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
