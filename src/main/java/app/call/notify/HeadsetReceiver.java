/*
 * Reacts to wired headset, audio-becoming-noisy, Bluetooth headset and call-button broadcasts by
 * changing audio routing and call state in the CallActivity it was built with. Each branch reads
 * and writes that activity's headset flag, speaker preference, audio manager and call manager
 * through static accessors.
 */
package app.call.notify;

import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.dorvovex.internetbox.activities.voip.CallActivity;
import com.weldenor.commonutilityandroid.log.Log;

public class HeadsetReceiver extends BroadcastReceiver {

	public final CallActivity callActivity;

	public HeadsetReceiver(CallActivity callActivity) {
		this.callActivity = callActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		Log.d(this, "<ENCODED>KaK0NgL0M27yVIn3wFJbpIZu4TC9MryJxKJVLZeecHB6USxD7cRU0UiexwSY//KN</ENCODED>" + action);
		
		if (action.equals(Intent.ACTION_HEADSET_PLUG)) {
			// State 0 means unplugged and any other value plugged; a missing extra counts as
			// unplugged.
			int state = intent.getIntExtra("state", 0);
			CallActivity.setBluetoothConnected(callActivity, state != 0);

			// The speaker stays on only while no headset is plugged in
			boolean useSpeaker = !CallActivity.isBluetoothConnected(callActivity) && CallActivity.isSpeakerOn(callActivity);
			CallActivity.getAudioManager(callActivity).setSpeakerphoneOn(useSpeaker);

			Log.d(this, "<ENCODED>oOMFY3/37/QK51zS8oduK9YdHdK++4J+9Q2aFTM2k01RCbp1mv+mAdfDQKyc64Bj</ENCODED>"+ useSpeaker);

		} else if (action.equals(AudioManager.ACTION_AUDIO_BECOMING_NOISY)) {
			// Output going noisy clears the headset flag, and the speaker returns to the stored
			// speaker setting.
			CallActivity.setBluetoothConnected(callActivity, false);
			CallActivity.getAudioManager(callActivity).setSpeakerphoneOn(CallActivity.isSpeakerOn(callActivity));

			Log.d(this, "<ENCODED>55XJA4NM92W1Ysd+jvq5bQ9Q9ngruplKVa/pB+bz9aSmwjhy+MJHEFPT00ROgHLG</ENCODED>" + CallActivity.isSpeakerOn(callActivity) );

		} else if (action.equals(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)) {

			// A missing state counts as disconnected; the connecting and disconnecting states
			// match neither branch below and change nothing.
			int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED);

			Log.d(this, "<ENCODED>0weqEvxUNxT/qAg8de7q9HE6e7QjyuvviL4UAjMHD3Oj+g78g7ehg1eGR5I8ePhz</ENCODED>" + state + "<ENCODED>/DMJWeQn3t5ZmZ4+F5VkTO7z1LupgHzTd1L7QW8QotY=</ENCODED>" + CallActivity.getAudioManager(callActivity).isBluetoothA2dpOn());
			// SCO routing is updated on connect and on disconnect, but only while a call is
			// active.
			if (state == BluetoothHeadset.STATE_CONNECTED) {
				Log.d(this, "<ENCODED>J0aGBXsDfa9fBNeJ2528O/GmVcSOaUCVx5o0EGf6nytu86aSsMBgdQgsyNZCHzEJ</ENCODED>");
				if (CallActivity.getCallManager(callActivity).hasActiveCall()) {
					CallActivity.updateBluetoothSco(callActivity);
				}
			} else if (state == BluetoothHeadset.STATE_DISCONNECTED) {
				Log.d(this, "<ENCODED>u2paTF54yFnKlNLYWrURfRW6vozGxhtFyTFASAAlym8etQD+qWNVgpvtxcpDmicz</ENCODED>");
				if (CallActivity.getCallManager(callActivity).hasActiveCall()) {
					CallActivity.updateBluetoothSco(callActivity);
				}
			}
		} else if ((action.equals(Intent.ACTION_CALL_BUTTON) || action.equals(Intent.ACTION_VOICE_COMMAND)) && CallActivity.getCallManager(callActivity).hasActiveCall()) {
			if (CallActivity.getCallManager(callActivity).isCallStarted()) {
				callActivity.hangUp();
			} else if (CallActivity.getCallManager(callActivity).isIncomingCall()) {
				callActivity.requestContactsPermission();
			}
		}
	}
}
