/*
 * Binds the fragment_user_schedule layout, whose LinearLayout root holds a FloatingActionMenu and
 * four FloatingActionButtons from the com.github.clans.fab library, plus a LinearLayout, a
 * RecyclerView and a TextView. inflate creates the tree and passes it to bind. bind resolves all
 * eight views in a fixed order and passes them to the private constructor. The first absent id
 * stops the process with a NullPointerException naming that id.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public final class FragmentUserScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the four buttons is a separate field found by its own id; the binding does not record
   * which container, if any, holds them.
   */
  @NonNull
  public final FloatingActionButton fabAssignSchedule;

  @NonNull
  public final FloatingActionButton fabNewSchedule;

  @NonNull
  public final FloatingActionButton fabProgress;

  @NonNull
  public final FloatingActionButton fabSession;

  @NonNull
  public final LinearLayout llAddWorkout;

  /**
   * The field name is camel-cased, but the id it is bound from is R.id.menu_down, so searching the
   * layout resources for menuDown will not find it.
   */
  @NonNull
  public final FloatingActionMenu menuDown;

  @NonNull
  public final RecyclerView rcvWorkout;

  @NonNull
  public final TextView tvNot;

  private FragmentUserScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton fabAssignSchedule,
      @NonNull FloatingActionButton fabNewSchedule, @NonNull FloatingActionButton fabProgress,
      @NonNull FloatingActionButton fabSession, @NonNull LinearLayout llAddWorkout,
      @NonNull FloatingActionMenu menuDown, @NonNull RecyclerView rcvWorkout,
      @NonNull TextView tvNot) {
    this.rootView = rootView;
    this.fabAssignSchedule = fabAssignSchedule;
    this.fabNewSchedule = fabNewSchedule;
    this.fabProgress = fabProgress;
    this.fabSession = fabSession;
    this.llAddWorkout = llAddWorkout;
    this.menuDown = menuDown;
    this.rcvWorkout = rcvWorkout;
    this.tvNot = tvNot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the new root rather than parent, which bind
    // needs for its LinearLayout cast.
    View root = inflater.inflate(R.layout.fragment_user_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserScheduleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, starting with fabAssignSchedule, and id always holds the id of
    // the most recent lookup, so a break reports the first absent view.
    missingId: {
      id = R.id.fabAssignSchedule;
      FloatingActionButton fabAssignSchedule = rootView.findViewById(id);
      if (fabAssignSchedule == null) {
        break missingId;
      }

      id = R.id.fabNewSchedule;
      FloatingActionButton fabNewSchedule = rootView.findViewById(id);
      if (fabNewSchedule == null) {
        break missingId;
      }

      id = R.id.fabProgress;
      FloatingActionButton fabProgress = rootView.findViewById(id);
      if (fabProgress == null) {
        break missingId;
      }

      id = R.id.fabSession;
      FloatingActionButton fabSession = rootView.findViewById(id);
      if (fabSession == null) {
        break missingId;
      }

      id = R.id.llAddWorkout;
      LinearLayout llAddWorkout = rootView.findViewById(id);
      if (llAddWorkout == null) {
        break missingId;
      }

      // Example: if the layout has no view with id menu_down, the five earlier lookups succeed,
      // the break leaves id equal to R.id.menu_down, and the message ends with id/menu_down.
      id = R.id.menu_down;
      FloatingActionMenu menuDown = rootView.findViewById(id);
      if (menuDown == null) {
        break missingId;
      }

      id = R.id.rcvWorkout;
      RecyclerView rcvWorkout = rootView.findViewById(id);
      if (rcvWorkout == null) {
        break missingId;
      }

      id = R.id.tvNot;
      TextView tvNot = rootView.findViewById(id);
      if (tvNot == null) {
        break missingId;
      }

      // All eight views were found at this point; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentUserScheduleBinding((LinearLayout) rootView, fabAssignSchedule,
          fabNewSchedule, fabProgress, fabSession, llAddWorkout, menuDown, rcvWorkout, tvNot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
