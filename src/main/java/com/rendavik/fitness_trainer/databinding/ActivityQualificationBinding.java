/*
 * Holds typed references to the eighteen child views of the activity_qualification layout,
 * together with its ConstraintLayout root. A caller either inflates the layout through an inflate
 * overload, which passes the new tree to bind, or hands an existing tree straight to bind. bind
 * finds every child by id in a fixed order and builds the binding only when all are present;
 * otherwise it throws naming the first absent id. All fields are final, so a binding never changes
 * after construction.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

public final class ActivityQualificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two Button fields, like every field below, are public and final. The private constructor
   * sets them once, from views that bind has already checked to be non-null.
   */
  @NonNull
  public final Button btnSkip;

  @NonNull
  public final Button btnSubmit;

  /**
   * Four CheckBox fields follow, each found by its own id. The binding reads no checked state; it
   * only hands out the views.
   */
  @NonNull
  public final CheckBox chkDance;

  @NonNull
  public final CheckBox chkGym;

  @NonNull
  public final CheckBox chkSport;

  @NonNull
  public final CheckBox chkYoga;

  /**
   * Eight EditText fields follow. Callers read their text through these references.
   */
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etCenterName;

  @NonNull
  public final EditText etCertificate;

  @NonNull
  public final EditText etCompetition;

  @NonNull
  public final EditText etDegree;

  @NonNull
  public final EditText etExperience;

  @NonNull
  public final EditText etSkill;

  @NonNull
  public final EditText etSpecialization;

  /**
   * The three RadioButton fields and radioGroup1 are looked up by separate ids. Each button must
   * therefore carry its own id in the layout, even if it sits inside the group.
   */
  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioGroup radioGroup1;

  /**
   * Private, so only bind can build an instance, and every argument has passed its null check by
   * then.
   */
  private ActivityQualificationBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSkip,
      @NonNull Button btnSubmit, @NonNull CheckBox chkDance, @NonNull CheckBox chkGym,
      @NonNull CheckBox chkSport, @NonNull CheckBox chkYoga, @NonNull EditText etAddress,
      @NonNull EditText etCenterName, @NonNull EditText etCertificate,
      @NonNull EditText etCompetition, @NonNull EditText etDegree, @NonNull EditText etExperience,
      @NonNull EditText etSkill, @NonNull EditText etSpecialization,
      @NonNull RadioButton radioButton1, @NonNull RadioButton radioButton2,
      @NonNull RadioButton radioButton3, @NonNull RadioGroup radioGroup1) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.btnSubmit = btnSubmit;
    this.chkDance = chkDance;
    this.chkGym = chkGym;
    this.chkSport = chkSport;
    this.chkYoga = chkYoga;
    this.etAddress = etAddress;
    this.etCenterName = etCenterName;
    this.etCertificate = etCertificate;
    this.etCompetition = etCompetition;
    this.etDegree = etDegree;
    this.etExperience = etExperience;
    this.etSkill = etSkill;
    this.etSpecialization = etSpecialization;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioGroup1 = radioGroup1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQualificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a parent and
    // stays detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQualificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with false lets the inflater build layout parameters suited to parent
    // without attaching. The view is attached by hand only when asked, so with attachToParent true
    // a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_qualification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQualificationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is stored before each lookup, so after a break it holds exactly the id that failed. With
    // both chkGym and etSkill absent, the message names chkGym because it is checked first.
    missingId: {
      id = R.id.btnSkip;
      Button btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.chkDance;
      CheckBox chkDance = rootView.findViewById(id);
      if (chkDance == null) {
        break missingId;
      }

      id = R.id.chkGym;
      CheckBox chkGym = rootView.findViewById(id);
      if (chkGym == null) {
        break missingId;
      }

      id = R.id.chkSport;
      CheckBox chkSport = rootView.findViewById(id);
      if (chkSport == null) {
        break missingId;
      }

      id = R.id.chkYoga;
      CheckBox chkYoga = rootView.findViewById(id);
      if (chkYoga == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etCenterName;
      EditText etCenterName = rootView.findViewById(id);
      if (etCenterName == null) {
        break missingId;
      }

      id = R.id.etCertificate;
      EditText etCertificate = rootView.findViewById(id);
      if (etCertificate == null) {
        break missingId;
      }

      id = R.id.etCompetition;
      EditText etCompetition = rootView.findViewById(id);
      if (etCompetition == null) {
        break missingId;
      }

      id = R.id.etDegree;
      EditText etDegree = rootView.findViewById(id);
      if (etDegree == null) {
        break missingId;
      }

      id = R.id.etExperience;
      EditText etExperience = rootView.findViewById(id);
      if (etExperience == null) {
        break missingId;
      }

      id = R.id.etSkill;
      EditText etSkill = rootView.findViewById(id);
      if (etSkill == null) {
        break missingId;
      }

      id = R.id.etSpecialization;
      EditText etSpecialization = rootView.findViewById(id);
      if (etSpecialization == null) {
        break missingId;
      }

      id = R.id.radioButton1;
      RadioButton radioButton1 = rootView.findViewById(id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      RadioButton radioButton2 = rootView.findViewById(id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radioButton3;
      RadioButton radioButton3 = rootView.findViewById(id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.radioGroup1;
      RadioGroup radioGroup1 = rootView.findViewById(id);
      if (radioGroup1 == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout raises
      // ClassCastException here, after all children were found.
      return new ActivityQualificationBinding((ConstraintLayout) rootView, btnSkip, btnSubmit,
          chkDance, chkGym, chkSport, chkYoga, etAddress, etCenterName, etCertificate, etCompetition,
          etDegree, etExperience, etSkill, etSpecialization, radioButton1, radioButton2,
          radioButton3, radioGroup1);
    }
    // getResourceName gives the full package:type/name form of the id for the message. It throws
    // Resources.NotFoundException itself if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
