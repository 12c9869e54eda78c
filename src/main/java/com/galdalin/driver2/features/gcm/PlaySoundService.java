/*
 * Keeps at most one MediaPlayer: each start request frees the previous player and builds a new
 * one, and onDestroy frees whatever is left. start and stop are static wrappers around
 * startService and stopService. Both the completion listener and the failure path call stopSelf,
 * which leads to onDestroy.
 */
package com.galdalin.driver2.features.gcm;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.IBinder;

import timber.log.Timber;

/**
 * Plays the device's alert sound when a push notification is posted, to wake the driver. It stops
 * by itself when the sound ends, or earlier when the notification is dismissed (StopSoundReceiver).
 */
public class PlaySoundService extends Service {

    private MediaPlayer player;

    public static void start(Context context) {
        context.startService(new Intent(context, PlaySoundService.class));
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, PlaySoundService.class));
    }

    @Override public IBinder onBind(Intent intent) {
        return null;
    }

    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        // A new push restarts the sound from the beginning.
        release();
        try {
            // Prefers the device's default alarm tone; when none is configured, the default
            // notification tone is used.
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
            if (uri == null) {
                uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            }
            player = new MediaPlayer();
            // Using the alarm stream ties the volume to the alarm setting rather than to the
            // ringer or media volume.
            player.setAudioStreamType(AudioManager.STREAM_ALARM);
            player.setDataSource(this, uri);
            player.setOnCompletionListener(mp -> stopSelf());
            // prepare() is synchronous, so start() runs only once the source is ready; any failure
            // in these steps jumps to the catch.
            player.prepare();
            player.start();
        } catch (Exception e) {
            // No playable alert sound on this device: stay silent.
            Timber.e(e, "Cannot play the alert sound");
            stopSelf();
        }
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service to
        // replay the sound.
        return START_NOT_STICKY;
    }

    @Override public void onDestroy() {
        release();
        super.onDestroy();
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
