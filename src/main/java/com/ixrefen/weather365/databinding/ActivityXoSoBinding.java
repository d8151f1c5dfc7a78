/*
 * Gives typed access to the views of the activity_xo_so layout. inflate creates the layout and
 * hands its root to bind, which finds the ad container, the toolbar and the WebView by id and
 * throws if any of them is absent. The root view must be a LinearLayout, because bind casts it to
 * one. Callers pass getRoot to setContentView and use the public fields to reach the views.
 */
package com.ixrefen.weather365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrefen.weather365.R;

/**
 * Wraps the activity_xo_so layout: a toolbar, the page WebView and the native ad container.
 */
public final class ActivityXoSoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout myTemplate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webview;

  private ActivityXoSoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout myTemplate,
      @NonNull Toolbar toolbar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.myTemplate = myTemplate;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXoSoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXoSoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so that bind receives the layout's own root rather
    // than the parent; when attachment is asked for, it is done by hand on the next line.
    View root = inflater.inflate(R.layout.activity_xo_so, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXoSoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so when a break leaves the block, id still names the
    // view that was not found and the message below can report it.
    missingId: {
      id = R.id.my_template;
      FrameLayout myTemplate = ViewBindings.findChildViewById(rootView, id);
      if (myTemplate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast holds only while the layout's root element is a LinearLayout.
      return new ActivityXoSoBinding((LinearLayout) rootView, myTemplate, toolbar, webview);
    }
    // getResourceName turns the numeric id back into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
