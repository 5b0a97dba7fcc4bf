// Stand-in for Firebase Analytics, which is not served here: logged events go to the Android log,
// and nothing is sent.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics internal constructor() {
    fun logEvent(name: String, params: Bundle?) {
        Log.i("FirebaseAnalytics", "Event: $name ${params ?: ""}")
    }
}
