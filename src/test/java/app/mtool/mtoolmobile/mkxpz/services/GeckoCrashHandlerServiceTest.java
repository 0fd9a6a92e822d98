/*
 * Drives the crash handler service under Robolectric and checks what it leaves in the main app's
 * data folder. A temporary folder acts as the main app's data directory, registered through the
 * shadow package manager, so the service's write lands in files/gecko/pending_crash.txt beneath
 * it. Every case starts the service with one intent and requires it to return START_NOT_STICKY and
 * stop itself, whether it wrote a file, failed or received null.
 */
package app.mtool.mtoolmobile.mkxpz.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.util.Log;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GeckoCrashHandlerServiceTest {
    @Rule
    public TemporaryFolder mainAppData = new TemporaryFolder();

    // Stands in for the host: installs the main app, with its data folder, in Robolectric's package manager.
    private File installMainApp() {
        PackageInfo info = new PackageInfo();
        info.packageName = "app.mtool.mtoolmobile";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        // The returned path relies on the package context's files folder being dataDir/files.
        info.applicationInfo.dataDir = mainAppData.getRoot().getPath();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        return new File(mainAppData.getRoot(), "files/gecko/pending_crash.txt");
    }

    private static void start(Intent intent) {
        GeckoCrashHandlerService service = Robolectric.setupService(GeckoCrashHandlerService.class);
        // Flags 0 marks a plain start; isStoppedBySelf proves stopSelf was called on this path
        // too.
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(intent, 0, 1));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void savesCrashDetailsInMainAppAndStops() throws Exception {
        File crash = installMainApp();
        // The newline in remoteType checks that the value is flattened to a space, keeping one
        // key=value pair per line.
        Intent intent = new Intent()
            .putExtra("processType", "content")
            .putExtra("processVisibility", "foreground")
            .putExtra("remoteType", "web\nx")
            .putExtra("minidumpPath", "/tmp/a.dmp");

        start(intent);
        // Declared in the manifest, so the crash reporter can start it.
        Context app = RuntimeEnvironment.getApplication();
        // getServiceInfo throws NameNotFoundException when the service is not declared, failing
        // the test.
        app.getPackageManager().getServiceInfo(new ComponentName(app, GeckoCrashHandlerService.class), 0);

        // Six lines in a fixed order: timestamp first, then the four extras, then extrasPath.
        String[] lines = new String(Files.readAllBytes(crash.toPath()), StandardCharsets.UTF_8).split("\n");
        assertTrue(lines[0].matches("timestamp=\\d+"));
        assertEquals("processType=content", lines[1]);
        assertEquals("processVisibility=foreground", lines[2]);
        assertEquals("remoteType=web x", lines[3]);
        assertEquals("minidumpPath=/tmp/a.dmp", lines[4]);
        // extrasPath was never put on the intent, so it is written with an empty value.
        assertEquals("extrasPath=", lines[5]);
        assertEquals(6, lines.length);
    }

    @Test
    public void failuresAndNullIntentStillStop() {
        // Main app not installed: the failure is logged.
        start(new Intent().putExtra("processType", "content"));
        assertTrue(ShadowLog.getLogsForTag("GeckoCrashHandler").stream()
            .anyMatch(log -> log.type == Log.ERROR && log.throwable instanceof IllegalStateException));

        // A null intent writes no file.
        File crash = installMainApp();
        // The main app is installed now, so a missing file shows the null intent was skipped
        // rather than failing to write.
        start(null);
        assertFalse(crash.exists());
    }
}
