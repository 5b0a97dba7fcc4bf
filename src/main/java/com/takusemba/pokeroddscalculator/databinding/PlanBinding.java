// Generated-style view binding (as the view-binding generator writes it) for
// res/layout/fragment_plan.xml.
package com.takusemba.pokeroddscalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.takusemba.pokeroddscalculator.R;

/**
 * Wraps the fragment_plan screen: a LinearLayout root with a toolbar, current-plan text, start and
 * how-to-unsubscribe buttons, and three included plan items each held as its own ItemPlanBinding.
 */
public final class PlanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialTextView currentPlan;

  @NonNull
  public final MaterialButton howToUnsubscribe;

  /**
   * Nested binding for the monthly plan item; its inner views are reached through it, e.g.
   * monthlyPlan.price.
   */
  @NonNull
  public final ItemPlanBinding monthlyPlan;

  @NonNull
  public final MaterialButton start;

  @NonNull
  public final ItemPlanBinding threeMonthsPlan;

  @NonNull
  public final MaterialToolbar topAppbar;

  @NonNull
  public final ItemPlanBinding yearlyPlan;

  public PlanBinding(@NonNull LinearLayout root,
      @NonNull MaterialTextView currentPlan,
      @NonNull MaterialButton howToUnsubscribe,
      @NonNull ItemPlanBinding monthlyPlan,
      @NonNull MaterialButton start,
      @NonNull ItemPlanBinding threeMonthsPlan,
      @NonNull MaterialToolbar topAppbar,
      @NonNull ItemPlanBinding yearlyPlan) {
    this.root = root;
    this.currentPlan = currentPlan;
    this.howToUnsubscribe = howToUnsubscribe;
    this.monthlyPlan = monthlyPlan;
    this.start = start;
    this.threeMonthsPlan = threeMonthsPlan;
    this.topAppbar = topAppbar;
    this.yearlyPlan = yearlyPlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the whole screen with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the screen root itself, so bind can look up every child under it.
    View root = inflater.inflate(R.layout.fragment_plan, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the ids; the first one that fails decides the id
      // named in the message.
      id = R.id.current_plan;
      MaterialTextView currentPlan = ViewBindings.findChildViewById(rootView, id);
      if (currentPlan == null) {
        break missingId;
      }

      id = R.id.how_to_unsubscribe;
      MaterialButton howToUnsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (howToUnsubscribe == null) {
        break missingId;
      }

      id = R.id.monthly_plan;
      // Found as a plain View, then handed to ItemPlanBinding.bind, which checks its image, price
      // and title.
      View monthlyPlan = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPlan == null) {
        break missingId;
      }
      // Runs at once, so a plan item missing one of its inner views throws from
      // ItemPlanBinding.bind with that inner id, before start and the later outer views are
      // checked.
      ItemPlanBinding binding_monthlyPlan = ItemPlanBinding.bind(monthlyPlan);

      id = R.id.start;
      MaterialButton start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.three_months_plan;
      View threeMonthsPlan = ViewBindings.findChildViewById(rootView, id);
      if (threeMonthsPlan == null) {
        break missingId;
      }
      // The three plan items reuse the same inner ids; binding each from its own include root
      // keeps their views apart.
      ItemPlanBinding binding_threeMonthsPlan = ItemPlanBinding.bind(threeMonthsPlan);

      id = R.id.top_appbar;
      MaterialToolbar topAppbar = ViewBindings.findChildViewById(rootView, id);
      if (topAppbar == null) {
        break missingId;
      }

      id = R.id.yearly_plan;
      View yearlyPlan = ViewBindings.findChildViewById(rootView, id);
      if (yearlyPlan == null) {
        break missingId;
      }
      // yearly_plan is the last outer lookup, so its nested bind runs only after every other view
      // was found.
      ItemPlanBinding binding_yearlyPlan = ItemPlanBinding.bind(yearlyPlan);

      // The plan fields hold ItemPlanBinding objects, not views; rootView must be a LinearLayout
      // for the cast.
      return new PlanBinding((LinearLayout) rootView, currentPlan, howToUnsubscribe, binding_monthlyPlan, start, binding_threeMonthsPlan, topAppbar, binding_yearlyPlan);
    }
    // Reached only for a missing outer view; nested failures throw from inside
    // ItemPlanBinding.bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
