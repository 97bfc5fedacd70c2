/*
 * Gives typed access to the views of the fragment_start_workout layout. inflate creates the view
 * tree and hands it to bind, which looks up twenty-seven child views by id and passes them, with
 * the root, to the private constructor. Every field is final and set once, so a binding always
 * reflects the single view tree it was bound to. If any required id is absent, bind throws instead
 * of returning a partial binding. getRoot() returns the outermost RelativeLayout for use as the
 * content view.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.rendavik.fitness_trainer.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot(); the public fields
 * are the direct handles to each child view.
 */
public final class FragmentStartWorkoutBinding implements ViewBinding {
  /**
   * The view that bind was called on, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFinished;

  @NonNull
  public final ImageButton btnStart;

  @NonNull
  public final ImageButton btnStop;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgPrevious;

  @NonNull
  public final ImageView imgSets;

  @NonNull
  public final ImageButton imgbtnVolume;

  @NonNull
  public final ImageView imgrepetition;

  @NonNull
  public final ImageView imgweight;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout llskip;

  @NonNull
  public final RecyclerView rcvSchedule1;

  @NonNull
  public final MaterialRippleLayout ripple;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final TextView tvAfterCompletion;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinut;

  @NonNull
  public final TextView tvNot;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvStartAgain;

  /**
   * The constructor is private and bind is its only caller, so once construction succeeds no field
   * is null.
   */
  private FragmentStartWorkoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnFinished,
      @NonNull ImageButton btnStart, @NonNull ImageButton btnStop, @NonNull Chronometer chronometer,
      @NonNull ImageView imgNext, @NonNull ImageView imgPrevious, @NonNull ImageView imgSets,
      @NonNull ImageButton imgbtnVolume, @NonNull ImageView imgrepetition,
      @NonNull ImageView imgweight, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull LinearLayout ll3, @NonNull LinearLayout llskip, @NonNull RecyclerView rcvSchedule1,
      @NonNull MaterialRippleLayout ripple, @NonNull RelativeLayout rl1,
      @NonNull TextView tvAfterCompletion, @NonNull TextView tvComplete,
      @NonNull TextView tvDescription, @NonNull TextView tvHeading, @NonNull TextView tvHour,
      @NonNull TextView tvMinut, @NonNull TextView tvNot, @NonNull TextView tvSecond,
      @NonNull TextView tvSkip, @NonNull TextView tvStartAgain) {
    this.rootView = rootView;
    this.btnFinished = btnFinished;
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.chronometer = chronometer;
    this.imgNext = imgNext;
    this.imgPrevious = imgPrevious;
    this.imgSets = imgSets;
    this.imgbtnVolume = imgbtnVolume;
    this.imgrepetition = imgrepetition;
    this.imgweight = imgweight;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.llskip = llskip;
    this.rcvSchedule1 = rcvSchedule1;
    this.ripple = ripple;
    this.rl1 = rl1;
    this.tvAfterCompletion = tvAfterCompletion;
    this.tvComplete = tvComplete;
    this.tvDescription = tvDescription;
    this.tvHeading = tvHeading;
    this.tvHour = tvHour;
    this.tvMinut = tvMinut;
    this.tvNot = tvNot;
    this.tvSecond = tvSecond;
    this.tvSkip = tvSkip;
    this.tvStartAgain = tvStartAgain;
  }

  /**
   * Returns the same root object on every call: the view the binding was built from, not a copy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not resolve the root's layout attributes against any
   * container and attaches nothing, so the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static FragmentStartWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when attachToParent is true, the method
   * calls parent.addView on it without a check.
   */
  @NonNull
  public static FragmentStartWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false, even when attaching, lets the inflater use parent to build
    // matching LayoutParams while still returning the new root. With true, inflate would return
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_start_workout, parent, false);
    // Attaching after inflation adds the root as the parent's last child, using the LayoutParams
    // set during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view. The view must be a RelativeLayout that contains every
   * required id; otherwise a ClassCastException or NullPointerException results.
   */
  @NonNull
  public static FragmentStartWorkoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching. When a lookup returns null, the break leaves
    // id holding exactly that id. Lookups run in field order, so only the first missing view is
    // reported.
    missingId: {
      // findViewById searches rootView itself and all its descendants, so a required view may sit
      // at any depth of the layout.
      id = R.id.btnFinished;
      Button btnFinished = rootView.findViewById(id);
      if (btnFinished == null) {
        break missingId;
      }

      id = R.id.btnStart;
      ImageButton btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btnStop;
      ImageButton btnStop = rootView.findViewById(id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = rootView.findViewById(id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.imgNext;
      ImageView imgNext = rootView.findViewById(id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.imgPrevious;
      ImageView imgPrevious = rootView.findViewById(id);
      if (imgPrevious == null) {
        break missingId;
      }

      id = R.id.imgSets;
      ImageView imgSets = rootView.findViewById(id);
      if (imgSets == null) {
        break missingId;
      }

      id = R.id.imgbtnVolume;
      ImageButton imgbtnVolume = rootView.findViewById(id);
      if (imgbtnVolume == null) {
        break missingId;
      }

      id = R.id.imgrepetition;
      ImageView imgrepetition = rootView.findViewById(id);
      if (imgrepetition == null) {
        break missingId;
      }

      id = R.id.imgweight;
      ImageView imgweight = rootView.findViewById(id);
      if (imgweight == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = rootView.findViewById(id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.llskip;
      LinearLayout llskip = rootView.findViewById(id);
      if (llskip == null) {
        break missingId;
      }

      id = R.id.rcvSchedule1;
      RecyclerView rcvSchedule1 = rootView.findViewById(id);
      if (rcvSchedule1 == null) {
        break missingId;
      }

      id = R.id.ripple;
      // ripple comes from the MaterialRippleLayout library; its lookup and null check work the
      // same as for the platform widgets.
      MaterialRippleLayout ripple = rootView.findViewById(id);
      if (ripple == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.tvAfterCompletion;
      TextView tvAfterCompletion = rootView.findViewById(id);
      if (tvAfterCompletion == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = rootView.findViewById(id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = rootView.findViewById(id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvMinut;
      TextView tvMinut = rootView.findViewById(id);
      if (tvMinut == null) {
        break missingId;
      }

      id = R.id.tvNot;
      TextView tvNot = rootView.findViewById(id);
      if (tvNot == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvStartAgain;
      TextView tvStartAgain = rootView.findViewById(id);
      if (tvStartAgain == null) {
        break missingId;
      }

      // Reaching this line means all twenty-seven lookups succeeded, but the root must still be a
      // RelativeLayout, or the cast throws ClassCastException.
      return new FragmentStartWorkoutBinding((RelativeLayout) rootView, btnFinished, btnStart,
          btnStop, chronometer, imgNext, imgPrevious, imgSets, imgbtnVolume, imgrepetition, imgweight,
          ll1, ll2, ll3, llskip, rcvSchedule1, ripple, rl1, tvAfterCompletion, tvComplete,
          tvDescription, tvHeading, tvHour, tvMinut, tvNot, tvSecond, tvSkip, tvStartAgain);
    }
    // Example: if btnFinished and btnStart are found but btnStop is not, the break happens with id
    // equal to R.id.btnStop, and getResourceName yields a name of the form package:id/btnStop for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name, so the failure points at the layout id
    // rather than at a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
