/*
 * Binds the profile-screen layout to typed, non-null references for eighteen of its child views.
 * Both inflate overloads inflate the layout and hand the resulting root to bind. bind looks up
 * every child by id in a fixed order and calls the private constructor only once all of them are
 * found, so a returned binding never has a null field. Callers display getRoot and read the public
 * fields directly.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.rendavik.fitness_trainer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmemtMyProfileBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts it to ScrollView, so the layout
   * must use that class as its root or binding throws ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is assigned once in the constructor and is non-null because bind returns
   * only after its lookup succeeded.
   */
  @NonNull
  public final CircleImageView UploadImage;

  @NonNull
  public final TextView badgeNotification;

  @NonNull
  public final CardView cdAttendance;

  /**
   * Unlike the other cd fields this is a LinearLayout; each field type must match the view class
   * the layout declares, because the generic findViewById result is cast on assignment and a
   * mismatch throws ClassCastException.
   */
  @NonNull
  public final LinearLayout cdBmi;

  @NonNull
  public final RelativeLayout cdNotification;

  @NonNull
  public final CardView cdOpenDoor;

  @NonNull
  public final CardView cdSettings;

  @NonNull
  public final CardView cdSubscription;

  @NonNull
  public final ImageView imgAttendace;

  @NonNull
  public final ImageButton imgInfoDoor;

  @NonNull
  public final ImageView imgNoti;

  @NonNull
  public final ImageView imgOpenDoor;

  @NonNull
  public final ImageView imgSet;

  @NonNull
  public final ImageButton imgStart;

  @NonNull
  public final ImageView imgSub;

  @NonNull
  public final MaterialRippleLayout ripple;

  @NonNull
  public final MaterialRippleLayout rippleBmi;

  @NonNull
  public final TextView tvAttendace;

  /**
   * Private so that bind is the only way to build an instance, which is what keeps every field
   * non-null.
   */
  private FragmemtMyProfileBinding(@NonNull ScrollView rootView,
      @NonNull CircleImageView UploadImage, @NonNull TextView badgeNotification,
      @NonNull CardView cdAttendance, @NonNull LinearLayout cdBmi,
      @NonNull RelativeLayout cdNotification, @NonNull CardView cdOpenDoor,
      @NonNull CardView cdSettings, @NonNull CardView cdSubscription,
      @NonNull ImageView imgAttendace, @NonNull ImageButton imgInfoDoor, @NonNull ImageView imgNoti,
      @NonNull ImageView imgOpenDoor, @NonNull ImageView imgSet, @NonNull ImageButton imgStart,
      @NonNull ImageView imgSub, @NonNull MaterialRippleLayout ripple,
      @NonNull MaterialRippleLayout rippleBmi, @NonNull TextView tvAttendace) {
    this.rootView = rootView;
    this.UploadImage = UploadImage;
    this.badgeNotification = badgeNotification;
    this.cdAttendance = cdAttendance;
    this.cdBmi = cdBmi;
    this.cdNotification = cdNotification;
    this.cdOpenDoor = cdOpenDoor;
    this.cdSettings = cdSettings;
    this.cdSubscription = cdSubscription;
    this.imgAttendace = imgAttendace;
    this.imgInfoDoor = imgInfoDoor;
    this.imgNoti = imgNoti;
    this.imgOpenDoor = imgOpenDoor;
    this.imgSet = imgSet;
    this.imgStart = imgStart;
    this.imgSub = imgSub;
    this.ripple = ripple;
    this.rippleBmi = rippleBmi;
    this.tvAttendace = tvAttendace;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmemtMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is returned
    // unattached; the caller must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmemtMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while asking the inflater not to attach lets layout params come from the
    // parent, yet returns the layout's own root rather than the parent, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.fragmemt_my_profile, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view that was inflated elsewhere; findViewById searches rootView itself and
   * all of its descendants.
   */
  @NonNull
  public static FragmemtMyProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // Any break leaves this block, skipping the return and reaching the throw with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.UploadImage;
      CircleImageView UploadImage = rootView.findViewById(id);
      if (UploadImage == null) {
        break missingId;
      }

      id = R.id.badge_notification;
      TextView badgeNotification = rootView.findViewById(id);
      if (badgeNotification == null) {
        break missingId;
      }

      id = R.id.cd_attendance;
      CardView cdAttendance = rootView.findViewById(id);
      if (cdAttendance == null) {
        break missingId;
      }

      // Lookups run in this order and stop at the first failure: if UploadImage,
      // badge_notification and cd_attendance exist but cd_bmi does not, id is left as cd_bmi's id
      // and the error names only that view.
      id = R.id.cd_bmi;
      LinearLayout cdBmi = rootView.findViewById(id);
      if (cdBmi == null) {
        break missingId;
      }

      id = R.id.cd_notification;
      RelativeLayout cdNotification = rootView.findViewById(id);
      if (cdNotification == null) {
        break missingId;
      }

      id = R.id.cd_openDoor;
      CardView cdOpenDoor = rootView.findViewById(id);
      if (cdOpenDoor == null) {
        break missingId;
      }

      id = R.id.cd_settings;
      CardView cdSettings = rootView.findViewById(id);
      if (cdSettings == null) {
        break missingId;
      }

      id = R.id.cd_subscription;
      CardView cdSubscription = rootView.findViewById(id);
      if (cdSubscription == null) {
        break missingId;
      }

      id = R.id.imgAttendace;
      ImageView imgAttendace = rootView.findViewById(id);
      if (imgAttendace == null) {
        break missingId;
      }

      id = R.id.img_info_door;
      ImageButton imgInfoDoor = rootView.findViewById(id);
      if (imgInfoDoor == null) {
        break missingId;
      }

      id = R.id.imgNoti;
      ImageView imgNoti = rootView.findViewById(id);
      if (imgNoti == null) {
        break missingId;
      }

      id = R.id.img_openDoor;
      ImageView imgOpenDoor = rootView.findViewById(id);
      if (imgOpenDoor == null) {
        break missingId;
      }

      id = R.id.imgSet;
      ImageView imgSet = rootView.findViewById(id);
      if (imgSet == null) {
        break missingId;
      }

      id = R.id.img_start;
      ImageButton imgStart = rootView.findViewById(id);
      if (imgStart == null) {
        break missingId;
      }

      id = R.id.imgSub;
      ImageView imgSub = rootView.findViewById(id);
      if (imgSub == null) {
        break missingId;
      }

      id = R.id.ripple;
      MaterialRippleLayout ripple = rootView.findViewById(id);
      if (ripple == null) {
        break missingId;
      }

      id = R.id.ripple_bmi;
      MaterialRippleLayout rippleBmi = rootView.findViewById(id);
      if (rippleBmi == null) {
        break missingId;
      }

      id = R.id.tvAttendace;
      TextView tvAttendace = rootView.findViewById(id);
      if (tvAttendace == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root of the wrong class surfaces
      // as a ClassCastException, not as a missing-view error.
      return new FragmemtMyProfileBinding((ScrollView) rootView, UploadImage, badgeNotification,
          cdAttendance, cdBmi, cdNotification, cdOpenDoor, cdSettings, cdSubscription, imgAttendace,
          imgInfoDoor, imgNoti, imgOpenDoor, imgSet, imgStart, imgSub, ripple, rippleBmi,
          tvAttendace);
    }
    // getResourceName gives the "package:type/entry" form, so the cd_bmi case yields "Missing
    // required view with ID: <package>:id/cd_bmi".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
