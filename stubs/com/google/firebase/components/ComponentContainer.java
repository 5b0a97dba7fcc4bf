// Stand-in for com.google.firebase.components.ComponentContainer (firebase-components), which is not
// served here: hands out the components a factory depends on.
package com.google.firebase.components;

import java.util.Set;

public interface ComponentContainer {
    <T> T get(Class<T> anInterface);

    <T> Set<T> setOf(Class<T> anInterface);
}
