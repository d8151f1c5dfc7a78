/*
 * Holds typed references to the views of the content_main layout, whose root is a RelativeLayout
 * with a ViewPager, a FrameLayout, several ImageViews, a TextView and other views beneath it. An
 * instance comes either from an inflate method, which builds the view tree and hands its root to
 * bind, or from calling bind on a root that is already inflated. bind finds each required child by
 * id in a fixed order and throws a NullPointerException at the first one it cannot find. A binding
 * that is returned therefore has every field set.
 */
package com.ixrefen.weather365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixrefen.weather365.R;

/**
 * Instances cannot change once built: every field is final and is set only by the private
 * constructor, which only bind calls.
 */
public final class ContentMainBinding implements ViewBinding {
  /**
   * The inflated root; bind stores this same object in cont as well.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not found by id: it is the root view itself, cast in bind, so it never refers to a separate
   * child.
   */
  @NonNull
  public final RelativeLayout cont;

  @NonNull
  public final FrameLayout containerMain;

  @NonNull
  public final ImageView ivAppAd;

  @NonNull
  public final ImageView ivBG;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivMyLocation;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivstar;

  @NonNull
  public final TextView lastUpdate;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout toolbarView;

  @NonNull
  public final View viewCover;

  private ContentMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cont,
      @NonNull FrameLayout containerMain, @NonNull ImageView ivAppAd, @NonNull ImageView ivBG,
      @NonNull ImageView ivMenu, @NonNull ImageView ivMyLocation, @NonNull ImageView ivSearch,
      @NonNull ImageView ivstar, @NonNull TextView lastUpdate, @NonNull ViewPager pager,
      @NonNull RelativeLayout toolbarView, @NonNull View viewCover) {
    this.rootView = rootView;
    this.cont = cont;
    this.containerMain = containerMain;
    this.ivAppAd = ivAppAd;
    this.ivBG = ivBG;
    this.ivMenu = ivMenu;
    this.ivMyLocation = ivMyLocation;
    this.ivSearch = ivSearch;
    this.ivstar = ivstar;
    this.lastUpdate = lastUpdate;
    this.pager = pager;
    this.toolbarView = toolbarView;
    this.viewCover = viewCover;
  }

  /**
   * Returns the root given to bind, so putting it into a window or parent shows every view this
   * binding refers to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout parameters from a container and stays
   * detached.
   */
  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout parameters. Attaching
    // happens below through addView when attachToParent is true, and in that case the parent must
    // not be null.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in id.
    int id;
    missingId: {
      // The root also serves as cont, so a root that is not a RelativeLayout fails here with
      // ClassCastException before any lookup runs.
      RelativeLayout cont = (RelativeLayout) rootView;

      // Lookups run in this order, so when several views are absent the error names the first one:
      // with both ivMenu and pager missing, it reports ivMenu.
      id = R.id.container_main;
      FrameLayout containerMain = ViewBindings.findChildViewById(rootView, id);
      if (containerMain == null) {
        break missingId;
      }

      id = R.id.ivAppAd;
      ImageView ivAppAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAppAd == null) {
        break missingId;
      }

      id = R.id.ivBG;
      ImageView ivBG = ViewBindings.findChildViewById(rootView, id);
      if (ivBG == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivMyLocation;
      ImageView ivMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivMyLocation == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivstar;
      ImageView ivstar = ViewBindings.findChildViewById(rootView, id);
      if (ivstar == null) {
        break missingId;
      }

      id = R.id.last_update;
      TextView lastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdate == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      RelativeLayout toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.viewCover;
      View viewCover = ViewBindings.findChildViewById(rootView, id);
      if (viewCover == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found their view.
      return new ContentMainBinding((RelativeLayout) rootView, cont, containerMain, ivAppAd, ivBG,
          ivMenu, ivMyLocation, ivSearch, ivstar, lastUpdate, pager, toolbarView, viewCover);
    }
    // id still holds the id of the lookup that failed, and getResourceName turns it into the full
    // resource name, ending in id/pager when the pager lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
