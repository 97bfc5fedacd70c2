/*
 * Maps a RelativeLayout-rooted layout to ten typed view fields: three ImageViews, a ProgressBar, a
 * RecyclerView, a nested RelativeLayout, an AutoCompleteTextView and three TextViews. Both inflate
 * overloads hand the inflated root to bind, which resolves the ten views in field order and builds
 * the binding, whose fields are final, only when all of them are present. A missing view stops the
 * chain at that point, so later IDs are never looked up and the exception names only the first
 * gap.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

public final class FragmentFynListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final ImageView imgFilterOpen;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rcvGymList;

  @NonNull
  public final RelativeLayout rlError;

  @NonNull
  public final AutoCompleteTextView searchField;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvResultCount;

  /**
   * All ten references arrive already checked non-null by bind, the only caller of this private
   * constructor.
   */
  private FragmentFynListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgFilter,
      @NonNull ImageView imgFilterOpen, @NonNull ImageView imgSearch,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rcvGymList,
      @NonNull RelativeLayout rlError, @NonNull AutoCompleteTextView searchField,
      @NonNull TextView tvDistance, @NonNull TextView tvLocationName,
      @NonNull TextView tvResultCount) {
    this.rootView = rootView;
    this.imgFilter = imgFilter;
    this.imgFilterOpen = imgFilterOpen;
    this.imgSearch = imgSearch;
    this.progressBar = progressBar;
    this.rcvGymList = rcvGymList;
    this.rlError = rlError;
    this.searchField = searchField;
    this.tvDistance = tvDistance;
    this.tvLocationName = tvLocationName;
    this.tvResultCount = tvResultCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFynListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFynListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; with attachToParent true the parent must be non-null for the
    // addView call below, while parent alone only informs the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_fyn_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFynListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and each sets id first; for example, if search_field is missing,
    // the six views before it are found, the block is left at that check, and tvDistance,
    // tvLocationName and tvResultCount are never searched.
    missingId: {
      id = R.id.imgFilter;
      ImageView imgFilter = rootView.findViewById(id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.imgFilterOpen;
      ImageView imgFilterOpen = rootView.findViewById(id);
      if (imgFilterOpen == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rcv_gymList;
      RecyclerView rcvGymList = rootView.findViewById(id);
      if (rcvGymList == null) {
        break missingId;
      }

      id = R.id.rl_error;
      // rl_error is typed as RelativeLayout, so the view carrying that ID must be one or a
      // subclass, otherwise the assignment throws ClassCastException.
      RelativeLayout rlError = rootView.findViewById(id);
      if (rlError == null) {
        break missingId;
      }

      id = R.id.search_field;
      AutoCompleteTextView searchField = rootView.findViewById(id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvLocationName;
      TextView tvLocationName = rootView.findViewById(id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = R.id.tvResultCount;
      TextView tvResultCount = rootView.findViewById(id);
      if (tvResultCount == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout; any other root type throws ClassCastException at
      // this cast even when every child was found.
      return new FragmentFynListBinding((RelativeLayout) rootView, imgFilter, imgFilterOpen,
          imgSearch, progressBar, rcvGymList, rlError, searchField, tvDistance, tvLocationName,
          tvResultCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
