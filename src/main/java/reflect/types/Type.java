package reflect.types;

import java.util.List;

import reflect.types.c_2;
import reflect.types.i_2;

public interface Type {
    c_2 getClassifier();
    List<i_2> getArguments();
    /**
     * The classifier and arguments do not show nullability, so check this separately.
     */
    boolean isMarkedNullable();
}
