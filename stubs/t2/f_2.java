// Stand-in for the failure value of the script interpreter in play-services-measurement
// (obfuscated there; the library is not served here).
package t2;

public class f_2 implements n_2 {
    @Override
    public Boolean i() {
        return false;
    }
}
