/*
 * View binding for the activity_arggis layout: two image views, a text field and a nested content
 * binding under a CoordinatorLayout root. inflate turns the layout into a view and hands it to
 * bind, which checks each required child in order and builds the binding only when all of them are
 * found. The first missing ID is reported by its resource name in a NullPointerException.
 */
package com.ixrefen.weather365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrefen.weather365.R;

public final class ActivityArggisBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView close;

  /**
   * Wraps the included content layout in its own binding, made by ContentArggisBinding.bind rather
   * than held as a plain view.
   */
  @NonNull
  public final ContentArggisBinding contentArggis;

  @NonNull
  public final EditText edt;

  private ActivityArggisBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView back,
      @NonNull ImageView close, @NonNull ContentArggisBinding contentArggis,
      @NonNull EditText edt) {
    this.rootView = rootView;
    this.back = back;
    this.close = close;
    this.contentArggis = contentArggis;
    this.edt = edt;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArggisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArggisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation and is added afterwards only if requested;
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_arggis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArggisBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so a break out of this labeled block leaves id naming
    // the first missing view; for example, if close is absent, id still holds R.id.close when the
    // error is built.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content_arggis;
      View contentArggis = ViewBindings.findChildViewById(rootView, id);
      if (contentArggis == null) {
        break missingId;
      }
      // The nested bind runs only after the include is found, and it can throw on its own missing
      // children before edt is checked.
      ContentArggisBinding binding_contentArggis = ContentArggisBinding.bind(contentArggis);

      id = R.id.edt;
      EditText edt = ViewBindings.findChildViewById(rootView, id);
      if (edt == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root cast requires a CoordinatorLayout.
      return new ActivityArggisBinding((CoordinatorLayout) rootView, back, close,
          binding_contentArggis, edt);
    }
    // Runs only after a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
