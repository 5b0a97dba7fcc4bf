/*
 * Inflates the ad layout into this FrameLayout and checks that all eleven expected child views
 * exist. The constructor looks the views up in a fixed order, each check nested inside the
 * previous one. Before each lookup it moves id to the next view, so on any failure id names the
 * first view that was not found. When every view is present the layout hides itself with GONE and
 * returns. Otherwise it throws a NullPointerException carrying that view's resource name.
 */
package com.takusemba.pokeroddscalculator.ui.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.takusemba.pokeroddscalculator.R;

public final class AdLayout extends FrameLayout {

  public AdLayout(Context context, AttributeSet attrs) {
    super(context, attrs, 0);

    // Passing this as the root attaches the inflated views as children of this view, so the
    // lookups below search them.
    LayoutInflater.from(context).inflate(R.layout.layout_ad, this);

    // Every view of the ad layout is required; the first missing one is reported.
    int id = R.id.ad_action;
    if ((MaterialButton) ViewBindings.findChildViewById(this, R.id.ad_action) != null) {
      id = R.id.ad_description;
      if ((MaterialTextView) ViewBindings.findChildViewById(this, R.id.ad_description) != null) {
        id = R.id.ad_icon;
        if ((MediaView) ViewBindings.findChildViewById(this, R.id.ad_icon) != null) {
          id = R.id.ad_label;
          if ((MaterialTextView) ViewBindings.findChildViewById(this, R.id.ad_label) != null) {
            id = R.id.ad_native_layout;
            if ((NativeAdLayout) ViewBindings.findChildViewById(this, R.id.ad_native_layout) != null) {
              id = R.id.ad_options_container;
              if ((FrameLayout) ViewBindings.findChildViewById(this, R.id.ad_options_container) != null) {
                id = R.id.ad_title;
                if ((MaterialTextView) ViewBindings.findChildViewById(this, R.id.ad_title) != null) {
                  id = R.id.board_divider;
                  if (ViewBindings.findChildViewById(this, R.id.board_divider) != null) {
                    id = R.id.bottom_barrier;
                    if ((Barrier) ViewBindings.findChildViewById(this, R.id.bottom_barrier) != null) {
                      id = R.id.container;
                      if ((ConstraintLayout) ViewBindings.findChildViewById(this, R.id.container) != null) {
                        id = R.id.top_barrier;
                        if ((Barrier) ViewBindings.findChildViewById(this, R.id.top_barrier) != null) {
                          // All eleven lookups succeeded, and the ad view starts out hidden.
                          setVisibility(GONE);
                          return;
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null. id then holds the view that was being looked up,
    // e.g. R.id.ad_icon when the first two views were found.
    String resourceName = getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
