/*
 * Wraps fragment_second2, a ConstraintLayout holding a Button with id button_second and a TextView
 * with id textview_second. inflate builds the view tree and passes its root to bind, which finds
 * both children in a fixed order and either returns a binding holding them or throws, naming the
 * first one absent.
 */
package com.ixrefen.weather365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrefen.weather365.R;

public final class FragmentSecond2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSecond;

  @NonNull
  public final TextView textviewSecond;

  private FragmentSecond2Binding(@NonNull ConstraintLayout rootView, @NonNull Button buttonSecond,
      @NonNull TextView textviewSecond) {
    this.rootView = rootView;
    this.buttonSecond = buttonSecond;
    this.textviewSecond = textviewSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecond2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecond2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the next step, so the root is added to parent at most once; here
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_second2, parent, false);
    // With true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecond2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If the view found is not a Button, the assignment throws ClassCastException rather than
      // reporting a missing id.
      Button buttonSecond = ViewBindings.findChildViewById(rootView, R.id.button_second);
      if (buttonSecond == null) {
        id = R.id.button_second;
        break missingId;
      }

      TextView textviewSecond = ViewBindings.findChildViewById(rootView, R.id.textview_second);
      if (textviewSecond == null) {
        id = R.id.textview_second;
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentSecond2Binding((ConstraintLayout) rootView, buttonSecond, textviewSecond);
    }
    // If both children are absent, the message names button_second, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
