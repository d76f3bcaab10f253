/*
 * SharedPreferences listener that pushes each changed key into a SendChannel.
 */
package app.prefs;

import android.content.SharedPreferences;

public final class PreferenceChangeForwarder implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final kotlinx.coroutines.channels.SendChannel channel;

    public PreferenceChangeForwarder(kotlinx.coroutines.channels.SendChannel channel) {
        this.channel = channel;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // trySendBlocking blocks the listener's thread while the channel is full. Its
        // ChannelResult is not examined, so a failed send is not seen by this listener.
        kotlinx.coroutines.channels.ChannelsKt.trySendBlocking(this.channel, key);
    }
}
