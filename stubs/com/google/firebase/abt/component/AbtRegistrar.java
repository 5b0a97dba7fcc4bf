// Stand-in for com.google.firebase.abt.component.AbtRegistrar (firebase-abt), which is not served
// here: there is no A/B testing service, so its factory builds no component.
package com.google.firebase.abt.component;

import com.google.firebase.components.ComponentContainer;

public class AbtRegistrar {
    public static Object a(ComponentContainer container) {
        return null;
    }
}
