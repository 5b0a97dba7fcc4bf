/*
 * Fills a native banner ad layout from a loaded NativeBannerAdResult and registers it with the ad
 * SDK for clicks and impressions. bind looks up the title, description, label, action and icon
 * views by id, copies the ad's texts into them, and rebuilds the options view on each call. The
 * view is shown only at the end, once every field is set.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.poker.Ad;
import app.poker.ViewBinder;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.takusemba.pokeroddscalculator.R;

import java.util.ArrayList;

public final class NativeBannerAdBinder implements ViewBinder {
  @Override
  public void bind(Ad ad, View view) {
    // No ad, or any other Ad type, hides the view rather than showing old content.
    if (!(ad instanceof NativeBannerAdResult)) {
      view.setVisibility(View.GONE);
    } else {
      NativeBannerAd nativeAd = ((NativeBannerAdResult)ad).nativeAd;
      // Any earlier registration of this ad is cleared first, because it is registered again at
      // the end of bind.
      nativeAd.unregisterView();
      ViewGroup optionsContainer = (ViewGroup)view.findViewById(R.id.ad_options_container);
      NativeAdLayout adLayout = (NativeAdLayout)view.findViewById(R.id.ad_native_layout);
      AdOptionsView adOptionsView = new AdOptionsView(view.getContext(), nativeAd, adLayout);
      // Removing old children first keeps exactly one options view when the same layout is bound
      // more than once.
      optionsContainer.removeAllViews();
      optionsContainer.addView(adOptionsView, 0);
      TextView titleView = (TextView)view.findViewById(R.id.ad_title);
      TextView descriptionView = (TextView)view.findViewById(R.id.ad_description);
      TextView labelView = (TextView)view.findViewById(R.id.ad_label);
      TextView actionView = (TextView)view.findViewById(R.id.ad_action);
      MediaView iconView = (MediaView)view.findViewById(R.id.ad_icon);
      titleView.setText(nativeAd.getAdvertiserName());
      descriptionView.setText(nativeAd.getAdSocialContext());
      labelView.setText(nativeAd.getSponsoredTranslation());
      actionView.setText(nativeAd.getAdCallToAction());
      // INVISIBLE keeps the button's space when there is no call to action.
      actionView.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
      // Only the title and the call-to-action text are passed as clickable views, and the icon is
      // passed separately as the media view.
      ArrayList<View> clickableViews = new ArrayList<>();
      clickableViews.add(titleView);
      clickableViews.add(actionView);
      nativeAd.registerViewForInteraction(view, iconView, clickableViews);
      view.setVisibility(View.VISIBLE);
    }
  }

}
