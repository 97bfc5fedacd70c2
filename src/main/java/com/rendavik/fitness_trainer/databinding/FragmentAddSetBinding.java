/*
 * Binds the add-set layout to typed fields under a ScrollView root: three buttons, a back image, a
 * LinearLayout and a list. inflate builds the tree and bind checks the six ids in order before
 * constructing. Callers show getRoot and use the fields, which are never null once the binding
 * exists.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

public final class FragmentAddSetBinding implements ViewBinding {
  /**
   * Must be a ScrollView at runtime, since bind casts the root to that class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAddSchedule;

  @NonNull
  public final Button btnAddSet;

  @NonNull
  public final Button btnRemoveSet;

  @NonNull
  public final ImageView imgBack;

  /**
   * Every field is non-null because bind constructs the binding only after all six lookups return
   * a view.
   */
  @NonNull
  public final LinearLayout llSet;

  @NonNull
  public final RecyclerView rcvAddSet;

  private FragmentAddSetBinding(@NonNull ScrollView rootView, @NonNull Button btnAddSchedule,
      @NonNull Button btnAddSet, @NonNull Button btnRemoveSet, @NonNull ImageView imgBack,
      @NonNull LinearLayout llSet, @NonNull RecyclerView rcvAddSet) {
    this.rootView = rootView;
    this.btnAddSchedule = btnAddSchedule;
    this.btnAddSet = btnAddSet;
    this.btnRemoveSet = btnRemoveSet;
    this.imgBack = imgBack;
    this.llSet = llSet;
    this.rcvAddSet = rcvAddSet;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the inflater returns the layout root; the parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.fragment_add_set, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // A break skips the return and falls through to the throw, with id recording which lookup
    // returned null.
    missingId: {
      id = R.id.btnAddSchedule;
      Button btnAddSchedule = rootView.findViewById(id);
      if (btnAddSchedule == null) {
        break missingId;
      }

      id = R.id.btnAddSet;
      Button btnAddSet = rootView.findViewById(id);
      if (btnAddSet == null) {
        break missingId;
      }

      id = R.id.btnRemoveSet;
      Button btnRemoveSet = rootView.findViewById(id);
      if (btnRemoveSet == null) {
        break missingId;
      }

      // If the three buttons exist but imgBack does not, id stops at imgBack's id and llSet and
      // rcvAddSet are never looked up.
      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.llSet;
      LinearLayout llSet = rootView.findViewById(id);
      if (llSet == null) {
        break missingId;
      }

      id = R.id.rcvAddSet;
      RecyclerView rcvAddSet = rootView.findViewById(id);
      if (rcvAddSet == null) {
        break missingId;
      }

      return new FragmentAddSetBinding((ScrollView) rootView, btnAddSchedule, btnAddSet,
          btnRemoveSet, imgBack, llSet, rcvAddSet);
    }
    // Reports the missing view by resource name and throws NullPointerException rather than
    // returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
