/*
 * Describes a type by its classifier, its type argument projections and whether it is nullable.
 */
package reflect.types;

import java.util.List;

import kotlin.reflect.KClassifier;
import kotlin.reflect.KTypeProjection;

public interface Type {
    KClassifier getClassifier();
    List<KTypeProjection> getArguments();
    boolean isMarkedNullable();
}
