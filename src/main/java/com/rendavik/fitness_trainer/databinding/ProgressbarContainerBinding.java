/*
 * Binds the progressbar_container layout, whose root is a ConstraintLayout, to a single required
 * child, relContainer. Both inflate overloads lead into bind, which checks that the child exists
 * before building the object, so every instance holds non-null views.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

public final class ProgressbarContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout relContainer;

  private ProgressbarContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout relContainer) {
    this.rootView = rootView;
    this.relContainer = relContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressbarContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressbarContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progressbar_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressbarContainerBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block. The same R.id.relContainer is used
    // for the lookup and for the error text.
    RelativeLayout relContainer = rootView.findViewById(R.id.relContainer);
    if (relContainer == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.relContainer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the given root is not a ConstraintLayout, even when
    // relContainer was found.
    return new ProgressbarContainerBinding((ConstraintLayout) rootView, relContainer);
  }
}
