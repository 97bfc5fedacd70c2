/*
 * Binds the fragment_searchgym layout, a ConstraintLayout root containing a text view, a progress
 * bar, a RecyclerView and an AutoCompleteTextView, to typed fields. Inflation always goes through
 * bind. bind looks up the four children by ID and throws a NullPointerException naming the first
 * one that is absent.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

public final class FragmentSearchgymBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noGym;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rcvSerchGym;

  @NonNull
  public final AutoCompleteTextView searchField;

  private FragmentSearchgymBinding(@NonNull ConstraintLayout rootView, @NonNull TextView noGym,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rcvSerchGym,
      @NonNull AutoCompleteTextView searchField) {
    this.rootView = rootView;
    this.noGym = noGym;
    this.progressBar = progressBar;
    this.rcvSerchGym = rcvSerchGym;
    this.searchField = searchField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchgymBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchgymBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_searchgym, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchgymBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The IDs no_gym and search_field are snake case while the fields are noGym and searchField,
      // so searching the layout for the field name will not find the view.
      id = R.id.no_gym;
      TextView noGym = rootView.findViewById(id);
      if (noGym == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rcvSerchGym;
      // The view with this ID must be an AndroidX RecyclerView or a subclass, or the assignment
      // fails with a ClassCastException.
      RecyclerView rcvSerchGym = rootView.findViewById(id);
      if (rcvSerchGym == null) {
        break missingId;
      }

      id = R.id.search_field;
      AutoCompleteTextView searchField = rootView.findViewById(id);
      if (searchField == null) {
        break missingId;
      }

      return new FragmentSearchgymBinding((ConstraintLayout) rootView, noGym, progressBar,
          rcvSerchGym, searchField);
    }
    // The exception carries the resource name rather than the raw integer. For example, it ends in
    // id/progressBar if the progress bar is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
