// Stand-in for the Firebase Kotlin entry point (firebase-common-ktx), which is not served here: the
// object the services hang from (Firebase.analytics, Firebase.remoteConfig).
package com.google.firebase.ktx

object Firebase
