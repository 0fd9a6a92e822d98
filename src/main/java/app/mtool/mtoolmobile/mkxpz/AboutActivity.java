/*
 * Shows the about screen: inflates the about_splash layout, then fills its version, attribution
 * and app-name text from the installed package info and string resources.
 */
package app.mtool.mtoolmobile.mkxpz;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

public class AboutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_splash);

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String versionName = pInfo.versionName;
            int versionCode = pInfo.versionCode;

            TextView versionText = findViewById(R.id.version_text);
            // version_info needs placeholders for the version name first and the version code
            // second, since String.format fills them in that order.
            versionText.setText(String.format(getString(R.string.version_info), versionName, versionCode));

            TextView attributionText = findViewById(R.id.attribution_text);
            attributionText.setText(getString(R.string.project_attribution));
            
            TextView appNameText = findViewById(R.id.app_name_text);
            appNameText.setText(getString(R.string.app_name));
        } catch (PackageManager.NameNotFoundException e) {
            // On a failed lookup, the three text views keep the layout's text.
            e.printStackTrace();
        }
    }
}
