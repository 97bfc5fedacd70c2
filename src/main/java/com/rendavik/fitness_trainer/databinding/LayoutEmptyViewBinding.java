/*
 * Inflates the empty-view layout: a LinearLayout root holding a ProgressBar and a TextView.
 * inflate turns the layout resource into a view tree and hands it to bind. bind finds
 * progress_bar_images and then tvSetError, and creates the holder only if both exist. When one is
 * absent, bind throws a NullPointerException whose message carries that id's resource name, so the
 * holder is never partly filled.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

public final class LayoutEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBarImages;

  @NonNull
  public final TextView tvSetError;

  private LayoutEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBarImages, @NonNull TextView tvSetError) {
    this.rootView = rootView;
    this.progressBarImages = progressBarImages;
    this.tvSetError = tvSetError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. The root is added to it below only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // progress_bar_images is checked before tvSetError. If both are missing, the error names
    // progress_bar_images.
    missingId: {
      id = R.id.progress_bar_images;
      // The result is cast to ProgressBar on assignment. A different view type under this id
      // throws a ClassCastException rather than the missing-view error.
      ProgressBar progressBarImages = rootView.findViewById(id);
      if (progressBarImages == null) {
        break missingId;
      }

      id = R.id.tvSetError;
      TextView tvSetError = rootView.findViewById(id);
      if (tvSetError == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutEmptyViewBinding((LinearLayout) rootView, progressBarImages, tvSetError);
    }
    // Resolves the id of the failed lookup to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
