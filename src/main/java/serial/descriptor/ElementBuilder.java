/*
 * Collects the elements of a descriptor being built in parallel lists: each element's name,
 * descriptor, annotations and optional flag sit at the same index. A name set rejects duplicates.
 * element$default fills in defaults chosen by a bit mask, then appends to all four lists.
 */
package serial.descriptor;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlin.collections.EmptyList;

public final class ElementBuilder {

    /**
     * Class-level annotations, which stay empty until assigned.
     */
    public List<? extends Annotation> classAnnotations = EmptyList.INSTANCE;

    public final List<String> elementNames = new ArrayList();

    /**
     * Used only for the duplicate-name check; order lives in elementNames.
     */
    public final Set<String> elementNameSet = new HashSet();

    public final List<SerialDescriptor> elementDescriptors = new ArrayList();

    public final List<List<Annotation>> elementAnnotations = new ArrayList();

    public final List<Boolean> elementOptional = new ArrayList();

    public static void element$default(
            ElementBuilder builder,
            String elementName,
            SerialDescriptor descriptor,
            List annotations,
            boolean isOptional,
            int mask
    ) {
        // Bits of the mask select the defaults; a clear bit keeps the passed value.
        if ((mask & 4) != 0) {
            // Bit value 4 stands for the annotations parameter and 8 for isOptional. Mask 4 resets
            // only the annotations, while mask 12 resets both.
            annotations = EmptyList.INSTANCE;
        }

        if ((mask & 8) != 0) {
            isOptional = false;
        }

        // The duplicate check runs before any list grows, so a rejected name leaves all four lists
        // the same length.
        if (!builder.elementNameSet.add(elementName)) {
            throw new IllegalArgumentException("Element with name '" + elementName + "' is already registered");
        }

        builder.elementNames.add(elementName);
        builder.elementDescriptors.add(descriptor);
        builder.elementAnnotations.add(annotations);
        builder.elementOptional.add(isOptional);
    }

    // The serial name is not kept by the builder.
    public ElementBuilder(String serialName) {
    }
}
