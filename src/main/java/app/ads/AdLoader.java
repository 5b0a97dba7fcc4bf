/*
 * A suspend-style ad loader: loadAd takes a Kotlin continuation and returns either the Ad or a
 * suspension marker.
 */
package app.ads;

import app.poker.Ad;

import kotlin.coroutines.Continuation;

public interface AdLoader {
  CompanionObject Companion = CompanionObject.INSTANCE;

  final class CompanionObject {
    public static final CompanionObject INSTANCE = new CompanionObject();
  }

  Object loadAd(Continuation<? super Ad> continuation);
}
