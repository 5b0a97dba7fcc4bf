// Stand-in for the logger that Play Core's listener registry keeps (obfuscated in Play Core, which
// is not served here). BroadcastRegistrar only stores it.
package app.host;

public class BroadcastHost {
}
