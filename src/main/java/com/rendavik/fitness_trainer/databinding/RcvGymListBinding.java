/*
 * Binds the views of the rcv_gym_list layout, whose root is a LinearLayout, to fourteen typed
 * final fields. These include a SliderLayout from the daimajia slider library, a SparkButton, two
 * ImageViews and ten TextViews. The inflate overloads build the tree and pass its root to bind.
 * bind resolves each child id in declaration order and returns an instance only when all fourteen
 * are found; otherwise it throws, naming the first missing id.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daimajia.slider.library.SliderLayout;
import com.rendavik.fitness_trainer.R;
import com.varunest.sparkbutton.SparkButton;

/**
 * getRoot returns the root LinearLayout, and each public field holds a view found under it by its
 * id.
 */
public final class RcvGymListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field holds the SliderLayout found under R.id.daimajiaSlider1.
   */
  @NonNull
  public final SliderLayout daimajiaSlider1;

  @NonNull
  public final ImageView imgContact;

  @NonNull
  public final ImageView imgGym;

  /**
   * This field holds the SparkButton found under R.id.spark_button.
   */
  @NonNull
  public final SparkButton sparkButton;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvExplore;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvGymAddress;

  @NonNull
  public final TextView tvGymFor;

  @NonNull
  public final TextView tvGymName;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvRecommended;

  @NonNull
  public final TextView tvoffer;

  /**
   * Instances come only from bind, which checks every argument against null first.
   */
  private RcvGymListBinding(@NonNull LinearLayout rootView,
      @NonNull SliderLayout daimajiaSlider1, @NonNull ImageView imgContact,
      @NonNull ImageView imgGym, @NonNull SparkButton sparkButton, @NonNull TextView tvBranchName,
      @NonNull TextView tvExplore, @NonNull TextView tvFrom, @NonNull TextView tvGymAddress,
      @NonNull TextView tvGymFor, @NonNull TextView tvGymName, @NonNull TextView tvPlan,
      @NonNull TextView tvRating, @NonNull TextView tvRecommended, @NonNull TextView tvoffer) {
    this.rootView = rootView;
    this.daimajiaSlider1 = daimajiaSlider1;
    this.imgContact = imgContact;
    this.imgGym = imgGym;
    this.sparkButton = sparkButton;
    this.tvBranchName = tvBranchName;
    this.tvExplore = tvExplore;
    this.tvFrom = tvFrom;
    this.tvGymAddress = tvGymAddress;
    this.tvGymFor = tvGymFor;
    this.tvGymName = tvGymName;
    this.tvPlan = tvPlan;
    this.tvRating = tvRating;
    this.tvRecommended = tvRecommended;
    this.tvoffer = tvoffer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvGymListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvGymListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; when attachToParent is true, the parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.rcv_gym_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fourteen lookups run in sequence and each failure breaks out at once. For example, if the
   * first nine ids are found but tvPlan is not, id is R.id.tvPlan and the remaining four are never
   * searched.
   */
  @NonNull
  public static RcvGymListBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.daimajiaSlider1;
      SliderLayout daimajiaSlider1 = rootView.findViewById(id);
      if (daimajiaSlider1 == null) {
        break missingId;
      }

      id = R.id.imgContact;
      ImageView imgContact = rootView.findViewById(id);
      if (imgContact == null) {
        break missingId;
      }

      // Several ids differ from their field names; for example, img_gym fills imgGym and
      // spark_button fills sparkButton.
      id = R.id.img_gym;
      ImageView imgGym = rootView.findViewById(id);
      if (imgGym == null) {
        break missingId;
      }

      id = R.id.spark_button;
      SparkButton sparkButton = rootView.findViewById(id);
      if (sparkButton == null) {
        break missingId;
      }

      id = R.id.tvBranchName;
      TextView tvBranchName = rootView.findViewById(id);
      if (tvBranchName == null) {
        break missingId;
      }

      // The id tv_Explore, with its capital E, fills the field tvExplore.
      id = R.id.tv_Explore;
      TextView tvExplore = rootView.findViewById(id);
      if (tvExplore == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      TextView tvFrom = rootView.findViewById(id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvGymAddress;
      TextView tvGymAddress = rootView.findViewById(id);
      if (tvGymAddress == null) {
        break missingId;
      }

      id = R.id.tvGymFor;
      TextView tvGymFor = rootView.findViewById(id);
      if (tvGymFor == null) {
        break missingId;
      }

      id = R.id.tvGymName;
      TextView tvGymName = rootView.findViewById(id);
      if (tvGymName == null) {
        break missingId;
      }

      id = R.id.tvPlan;
      TextView tvPlan = rootView.findViewById(id);
      if (tvPlan == null) {
        break missingId;
      }

      // The id tv_rating fills tvRating, while the id tvRecommended below keeps its name as the
      // field name.
      id = R.id.tv_rating;
      TextView tvRating = rootView.findViewById(id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvRecommended;
      TextView tvRecommended = rootView.findViewById(id);
      if (tvRecommended == null) {
        break missingId;
      }

      id = R.id.tvoffer;
      TextView tvoffer = rootView.findViewById(id);
      if (tvoffer == null) {
        break missingId;
      }

      // This return is reached only after every lookup succeeded, and it requires the root to be a
      // LinearLayout.
      return new RcvGymListBinding((LinearLayout) rootView, daimajiaSlider1, imgContact, imgGym,
          sparkButton, tvBranchName, tvExplore, tvFrom, tvGymAddress, tvGymFor, tvGymName, tvPlan,
          tvRating, tvRecommended, tvoffer);
    }
    // The message names the failing view by its resource name, taken from the id left in the
    // variable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
