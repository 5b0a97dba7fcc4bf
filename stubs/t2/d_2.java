// Stand-in for the array value of the script interpreter in play-services-measurement (obfuscated
// there; the library is not served here): a list that may have holes.
package t2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class d_2 implements n_2 {
    private final List<n_2> elements = new ArrayList<>();

    /** The indices 0 until the length, holes included. */
    public Iterator<Integer> A() {
        List<Integer> indices = new ArrayList<>();
        for (int index = 0; index < elements.size(); index++) {
            indices.add(index);
        }
        return indices.iterator();
    }

    /** Whether an element is present at the index. */
    public boolean E(int index) {
        return index >= 0 && index < elements.size() && elements.get(index) != null;
    }

    /** The element at the index, or null for a hole. */
    public n_2 y(int index) {
        return E(index) ? elements.get(index) : null;
    }

    /** The length. */
    public int x() {
        return elements.size();
    }

    /** Sets the element at the index, growing the array with holes as needed. */
    public void D(int index, n_2 value) {
        while (elements.size() <= index) {
            elements.add(null);
        }
        elements.set(index, value);
    }

    @Override
    public Boolean i() {
        return true;
    }
}
