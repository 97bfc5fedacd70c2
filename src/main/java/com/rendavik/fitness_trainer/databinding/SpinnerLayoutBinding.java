/*
 * Wraps a layout whose root is a single TextView with no children, so bind only checks the root
 * and casts it.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

public final class SpinnerLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SpinnerLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the view is added to the parent only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.spinner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerLayoutBinding bind(@NonNull View rootView) {
    // An explicit null check, since there are no child lookups that could fail; a root that is not
    // a TextView fails on the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SpinnerLayoutBinding((TextView) rootView);
  }
}
