// Stand-in for Firebase Authentication (sign-in service not rebuilt): the app only declares a field.
package com.google.firebase.auth;

public class FirebaseAuth {
}
