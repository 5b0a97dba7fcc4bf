// Stand-in for com.google.firebase.abt.FirebaseABTesting (firebase-abt), which is not served here.
// The app only names the type.
package com.google.firebase.abt;

public class FirebaseABTesting {
}
