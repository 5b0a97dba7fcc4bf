/*
 * Wraps one int so it can serve as a typed key; equality and hash code depend on that int alone.
 */
package app.poker;

public  final class ComboGroup {
    public final int value;

    public ComboGroup(int i) {
        this.value = i;
    }

    public boolean equals(Object obj) {
        return (obj instanceof ComboGroup) && this.value == ((ComboGroup) obj).value;
    }

    public int hashCode() {
        return this.value;
    }

    public String toString() {
        return "ComboHandIndex(value=" + this.value + ")";
    }
}
