// Stand-in for the value type of the script interpreter in play-services-measurement (obfuscated
// there; the library is not served here), as navigation/NavigationKt.kt's array built-ins use it.
package t2;

public interface n_2 {
    /** Whether the value counts as true. */
    Boolean i();
}
