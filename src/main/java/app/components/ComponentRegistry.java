package app.components;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import p4.c_2;

/**
 * Only the analytics provider is kept, and the components map starts empty.
 */
public class ComponentRegistry {
  public final Map<String, c_2> components = new HashMap<>();
  public final r5.b_2<s4.a_2> analyticsProvider;

  public ComponentRegistry(Context applicationContext, r5.b_2<s4.a_2> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }
}
