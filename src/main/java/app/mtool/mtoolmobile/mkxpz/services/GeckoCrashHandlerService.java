/*
 * Records the details of a Gecko crash, passed as string extras on the intent that starts this
 * Android service, into a key=value text file. Each start puts the service in the foreground with
 * a silent, low-importance notification, then builds the text and hands it to
 * PackageContextHelper.writeFileToOtherApp under gecko/pending_crash.txt. Afterwards it leaves the
 * foreground and stops itself for that start. A failed write is only logged.
 */
package app.mtool.mtoolmobile.mkxpz.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import app.mtool.mtoolmobile.mkxpz.R;
import app.mtool.mtoolmobile.mtool.PackageContextHelper;

public class GeckoCrashHandlerService extends Service {
    private static final String TAG = "GeckoCrashHandler";
    private static final String CHANNEL_ID = "app.mtool.mtoolmobile.mkxpz.gecko_crash_handler";
    private static final int NOTIFICATION_ID = 1002;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Entered before the write so that the notification is shown for the whole time the write
        // runs.
        startAsForegroundService();

        try {
            persistCrash(intent);
            Log.e(TAG, "Saved pending Gecko crash details");
        } catch (Exception e) {
            Log.e(TAG, "Failed to save Gecko crash details", e);
        }
        stopForeground(true);
        // Passing startId stops the service only if no newer start request has arrived since this
        // one.
        stopSelf(startId);

        // The service is not recreated if the process is killed, so a crash intent lost that way
        // is not delivered again.
        return START_NOT_STICKY;
    }

    private void startAsForegroundService() {
        createNotificationChannel();

        Notification notification = new Notification.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle("Handling Gecko crash")
            .setContentText("Saving crash details...")
            .setOngoing(true)
            .build();

        startForeground(NOTIFICATION_ID, notification);
    }

    private void createNotificationChannel() {
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        // Without a manager no channel is created, although the builder still refers to
        // CHANNEL_ID.
        if (notificationManager == null) {
            return;
        }

        NotificationChannel channel = new NotificationChannel(
            CHANNEL_ID,
            "Gecko Crash Handler",
            NotificationManager.IMPORTANCE_LOW
        );
        channel.setDescription("Used to save Gecko crash details for the next launch.");
        channel.setSound(null, null);
        channel.enableVibration(false);
        channel.setShowBadge(false);
        notificationManager.createNotificationChannel(channel);
    }

    private void persistCrash(Intent intent) {
        // With a null intent nothing is written and no file is produced.
        if (intent == null) {
            return;
        }

        StringBuilder builder = new StringBuilder();
        appendLine(builder, "timestamp", Long.toString(System.currentTimeMillis()));
        // A missing extra still yields its key with an empty value, for example "processType=".
        appendLine(builder, "processType", intent.getStringExtra("processType"));
        appendLine(builder, "processVisibility", intent.getStringExtra("processVisibility"));
        appendLine(builder, "remoteType", intent.getStringExtra("remoteType"));
        appendLine(builder, "minidumpPath", intent.getStringExtra("minidumpPath"));
        appendLine(builder, "extrasPath", intent.getStringExtra("extrasPath"));

        PackageContextHelper.writeFileToOtherApp(
            this,
            "gecko/pending_crash.txt",
            builder.toString()
        );
    }

    private void appendLine(StringBuilder builder, String key, String value) {
        builder.append(key).append("=").append(sanitize(value)).append("\n");
    }

    // Keeps each value on a single line of the key=value file
    private String sanitize(String value) {
        if (value == null) {
            return "";
        }
        // A value of "a\r\nb" becomes "a  b", with one space for each replaced character.
        return value.replace("\r", " ").replace("\n", " ");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
