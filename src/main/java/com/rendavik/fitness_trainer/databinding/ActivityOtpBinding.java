/*
 * Gives typed access to activity_otp's done button and four text fields, and offers ways to obtain
 * them. inflate builds the layout's views, and bind wraps a tree that already exists. Each
 * overload ends in the library's inflateInternal or bind with this layout's id. Where no component
 * is given, the default one is passed.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendavik.fitness_trainer.R;

/**
 * Abstract data-binding base for activity_otp, the OTP screen: four one-digit boxes and the done button.
 * ActivityOtpBindingImpl resolves the views and passes them to this constructor.
 */
public abstract class ActivityOtpBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDone;

  @NonNull
  public final EditText etotp1;

  @NonNull
  public final EditText etotp2;

  @NonNull
  public final EditText etotp3;

  @NonNull
  public final EditText etotp4;

  /**
   * The parameters list the button before the fields, which differs from the order the subclass
   * finds them in. The subclass reorders its slots to match.
   */
  protected ActivityOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDone, EditText etotp1, EditText etotp2, EditText etotp3, EditText etotp4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.etotp1 = etotp1;
    this.etotp2 = etotp2;
    this.etotp3 = etotp3;
    this.etotp4 = etotp4;
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout parameters. When it is true, the
    // new tree is added to root.
    return ViewDataBinding.<ActivityOtpBinding>inflateInternal(inflater, R.layout.activity_otp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller attaches the returned root itself.
    return ViewDataBinding.<ActivityOtpBinding>inflateInternal(inflater, R.layout.activity_otp, null, false, component);
  }

  public static ActivityOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an activity_otp tree.
    return (ActivityOtpBinding)bind(component, view, R.layout.activity_otp);
  }
}
