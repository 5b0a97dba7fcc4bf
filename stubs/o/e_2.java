// Stand-in for the environment of the script interpreter in play-services-measurement (obfuscated
// there; the library is not served here).
package o;

import t2.n_2;

public class e_2 {
    /** Evaluates an argument in this environment. Values stand for themselves here. */
    public n_2 r(n_2 argument) {
        return argument;
    }
}
