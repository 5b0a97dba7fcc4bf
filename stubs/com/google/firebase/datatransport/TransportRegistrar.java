// Stand-in for com.google.firebase.datatransport.TransportRegistrar (firebase-datatransport), which
// is not served here: there is no event transport, so its factory builds no component.
package com.google.firebase.datatransport;

import com.google.firebase.components.ComponentContainer;

public class TransportRegistrar {
    public static Object a(ComponentContainer container) {
        return null;
    }
}
