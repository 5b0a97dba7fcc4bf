package reflect.types;

import reflect.types.c_2;
import reflect.types.d_2;

/**
 * A named type parameter. hashCode is redeclared as part of its contract.
 */
public interface TypeParameter<T> extends d_2, c_2 {
    String getName();

    @Override
    int hashCode();
}
