/*
 * Names a type parameter as a Kotlin classifier and redeclares hashCode for implementers.
 */
package reflect.types;

import kotlin.reflect.KClassifier;

public interface TypeParameter<T> extends KClassifier {
    String getName();

    @Override
    int hashCode();
}
