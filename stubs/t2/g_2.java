// Stand-in for the number value of the script interpreter in play-services-measurement (obfuscated
// there; the library is not served here).
package t2;

public class g_2 implements n_2 {
    private final Double value;

    public g_2(Double value) {
        this.value = value;
    }

    @Override
    public Boolean i() {
        return value != null && value != 0 && !value.isNaN();
    }
}
