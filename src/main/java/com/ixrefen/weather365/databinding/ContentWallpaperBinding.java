/*
 * Wraps the content_wallpaper layout, whose RelativeLayout root must contain a FrameLayout with id
 * ad_view; bind finds that view either after inflate or on an existing root.
 */
package com.ixrefen.weather365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrefen.weather365.R;

public final class ContentWallpaperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adView;

  private ContentWallpaperBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adView) {
    this.rootView = rootView;
    this.adView = adView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the layout's own; addView attaches it only
    // on request.
    View root = inflater.inflate(R.layout.content_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentWallpaperBinding bind(@NonNull View rootView) {
    // With a single required view there is no labelled block, and a failed lookup goes straight to
    // the exception.
    int id = R.id.ad_view;
    FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
    if (adView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast comes after the lookup, so a missing ad_view is reported before a root of the wrong
    // type fails.
    return new ContentWallpaperBinding((RelativeLayout) rootView, adView);
  }
}
