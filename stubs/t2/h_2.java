// Stand-in for the function value of the script interpreter in play-services-measurement
// (obfuscated there; the library is not served here).
package t2;

import java.util.List;

import o.e_2;

public abstract class h_2 implements n_2 {
    /** Calls the function in the environment with the arguments. */
    public abstract n_2 a(e_2 env, List<n_2> args);

    @Override
    public Boolean i() {
        return true;
    }
}
