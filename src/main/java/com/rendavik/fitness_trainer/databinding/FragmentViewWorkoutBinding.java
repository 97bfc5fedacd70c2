/*
 * Binds the fragment_view_workout layout, whose RelativeLayout root must contain two Buttons, a
 * CardView, a RecyclerView and two TextViews. inflate builds the tree, and bind resolves those six
 * views by id before handing them to the private constructor. A missing id makes bind throw a
 * NullPointerException naming that id, so a returned binding never holds a null field.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

public final class FragmentViewWorkoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddMore;

  /**
   * The field name and the id are both spelled btnCleaAll, so code and layout must use that exact
   * spelling.
   */
  @NonNull
  public final Button btnCleaAll;

  @NonNull
  public final CardView cdHead;

  @NonNull
  public final RecyclerView rcvSchedule1;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvNot;

  private FragmentViewWorkoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAddMore,
      @NonNull Button btnCleaAll, @NonNull CardView cdHead, @NonNull RecyclerView rcvSchedule1,
      @NonNull TextView tvDay, @NonNull TextView tvNot) {
    this.rootView = rootView;
    this.btnAddMore = btnAddMore;
    this.btnCleaAll = btnCleaAll;
    this.cdHead = cdHead;
    this.rcvSchedule1 = rcvSchedule1;
    this.tvDay = tvDay;
    this.tvNot = tvNot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached; the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root rather than parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_view_workout, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewWorkoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from btnAddMore to tvNot. If cdHead is missing, both button lookups succeed, the
    // break leaves id equal to R.id.cdHead, and the message names id/cdHead.
    missingId: {
      id = R.id.btnAddMore;
      Button btnAddMore = rootView.findViewById(id);
      if (btnAddMore == null) {
        break missingId;
      }

      id = R.id.btnCleaAll;
      Button btnCleaAll = rootView.findViewById(id);
      if (btnCleaAll == null) {
        break missingId;
      }

      id = R.id.cdHead;
      CardView cdHead = rootView.findViewById(id);
      if (cdHead == null) {
        break missingId;
      }

      id = R.id.rcvSchedule1;
      RecyclerView rcvSchedule1 = rootView.findViewById(id);
      if (rcvSchedule1 == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvNot;
      TextView tvNot = rootView.findViewById(id);
      if (tvNot == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null; the cast still throws
      // ClassCastException if the root is not a RelativeLayout.
      return new FragmentViewWorkoutBinding((RelativeLayout) rootView, btnAddMore, btnCleaAll,
          cdHead, rcvSchedule1, tvDay, tvNot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
