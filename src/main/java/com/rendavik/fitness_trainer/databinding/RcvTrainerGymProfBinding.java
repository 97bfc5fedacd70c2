/*
 * Wraps a trainer profile card rooted in a CardView, exposing eight child views, among them a
 * rating bar, a ripple wrapper and a circular image view from outside libraries. bind checks the
 * children one at a time inside a labelled block. The first child not found ends the search and
 * becomes a NullPointerException that names its id. A full match builds the binding with the root
 * cast to CardView.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.rendavik.fitness_trainer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RcvTrainerGymProfBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgCertified;

  @NonNull
  public final CircleImageView imgTrainer;

  @NonNull
  public final LinearLayout llTrainer;

  @NonNull
  public final RatingBar rbTrainer;

  @NonNull
  public final MaterialRippleLayout ripple;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvTrainerFor;

  @NonNull
  public final TextView tvTrainerName;

  private RcvTrainerGymProfBinding(@NonNull CardView rootView, @NonNull ImageView imgCertified,
      @NonNull CircleImageView imgTrainer, @NonNull LinearLayout llTrainer,
      @NonNull RatingBar rbTrainer, @NonNull MaterialRippleLayout ripple,
      @NonNull TextView tvReview, @NonNull TextView tvTrainerFor,
      @NonNull TextView tvTrainerName) {
    this.rootView = rootView;
    this.imgCertified = imgCertified;
    this.imgTrainer = imgTrainer;
    this.llTrainer = llTrainer;
    this.rbTrainer = rbTrainer;
    this.ripple = ripple;
    this.tvReview = tvReview;
    this.tvTrainerFor = tvTrainerFor;
    this.tvTrainerName = tvTrainerName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvTrainerGymProfBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvTrainerGymProfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the flag only decides the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.rcv_trainer_gym_prof, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvTrainerGymProfBinding bind(@NonNull View rootView) {
    // The last id tried; read only if a lookup fails.
    int id;
    missingId: {
      id = R.id.imgCertified;
      ImageView imgCertified = rootView.findViewById(id);
      if (imgCertified == null) {
        break missingId;
      }

      id = R.id.imgTrainer;
      // findViewById infers its result type from the variable, so a view with this id but a
      // different class throws ClassCastException instead of breaking out.
      CircleImageView imgTrainer = rootView.findViewById(id);
      if (imgTrainer == null) {
        break missingId;
      }

      id = R.id.llTrainer;
      LinearLayout llTrainer = rootView.findViewById(id);
      if (llTrainer == null) {
        break missingId;
      }

      id = R.id.rbTrainer;
      RatingBar rbTrainer = rootView.findViewById(id);
      if (rbTrainer == null) {
        break missingId;
      }

      id = R.id.ripple;
      // The view under this id must be a MaterialRippleLayout; the layout and the declared type
      // have to agree.
      MaterialRippleLayout ripple = rootView.findViewById(id);
      if (ripple == null) {
        break missingId;
      }

      id = R.id.tvReview;
      TextView tvReview = rootView.findViewById(id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tvTrainerFor;
      TextView tvTrainerFor = rootView.findViewById(id);
      if (tvTrainerFor == null) {
        break missingId;
      }

      id = R.id.tvTrainerName;
      TextView tvTrainerName = rootView.findViewById(id);
      if (tvTrainerName == null) {
        break missingId;
      }

      // Every child passed here was found, matching the @NonNull fields, and the root must be a
      // CardView for the cast.
      return new RcvTrainerGymProfBinding((CardView) rootView, imgCertified, imgTrainer, llTrainer,
          rbTrainer, ripple, tvReview, tvTrainerFor, tvTrainerName);
    }
    // Built only after a break; the message is the fixed prefix followed by the missing id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
