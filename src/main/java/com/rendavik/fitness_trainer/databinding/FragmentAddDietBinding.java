/*
 * Binds the add-diet layout's two action buttons, item list and title view to typed fields under a
 * LinearLayout root. inflate produces the tree and bind checks all four ids in order before
 * constructing, so no field is null.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

public final class FragmentAddDietBinding implements ViewBinding {
  /**
   * The layout root; bind casts it to LinearLayout, so the layout's top-level view must be that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddMore;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final RecyclerView rcvAddDietItem;

  /**
   * Declared as Button, and bind assigns the found view to that type, so the layout's tvTitle
   * element must be a Button or the assignment throws ClassCastException.
   */
  @NonNull
  public final Button tvTitle;

  private FragmentAddDietBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddMore,
      @NonNull Button btnDone, @NonNull RecyclerView rcvAddDietItem, @NonNull Button tvTitle) {
    this.rootView = rootView;
    this.btnAddMore = btnAddMore;
    this.btnDone = btnDone;
    this.rcvAddDietItem = rcvAddDietItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddDietBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no parent layout params and is left for the caller
    // to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDietBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so the inflater returns the layout root, not the parent;
    // attaching happens below when requested.
    View root = inflater.inflate(R.layout.fragment_add_diet, parent, false);
    // parent must be non-null if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddDietBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // Only a successful pass through all four lookups reaches the return; any null breaks out to
    // the throw with id set to that lookup.
    missingId: {
      id = R.id.btnAddMore;
      Button btnAddMore = rootView.findViewById(id);
      if (btnAddMore == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.rcvAddDietItem;
      RecyclerView rcvAddDietItem = rootView.findViewById(id);
      if (rcvAddDietItem == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      Button tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens after the lookups, so a wrong root class fails with
      // ClassCastException rather than the missing-view message.
      return new FragmentAddDietBinding((LinearLayout) rootView, btnAddMore, btnDone,
          rcvAddDietItem, tvTitle);
    }
    // Resolves the failed id to its "package:type/entry" name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
