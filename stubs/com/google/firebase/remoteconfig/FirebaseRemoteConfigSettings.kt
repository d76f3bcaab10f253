// Stand-in for Firebase Remote Config's settings (com.google.firebase:firebase-config): only the
// builder's minimum fetch interval, which the program sets.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 43200L
    }
}
