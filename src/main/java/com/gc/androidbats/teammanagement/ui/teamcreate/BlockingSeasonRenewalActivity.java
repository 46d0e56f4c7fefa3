/*
 * Full-screen notice built from the season_renewal_block layout. Its button sends the user to
 * another app: it launches the app if it is installed, or otherwise opens the app's store page.
 * The toolbar's navigation icon closes the screen.
 */
package com.gc.androidbats.teammanagement.ui.teamcreate;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.gc.android.R;
import com.gc.androidbats.core.ui.BaseLoginActivity;

import app.injector.main.MainActivityInjector;

public class BlockingSeasonRenewalActivity extends BaseLoginActivity {

  @Override
  protected void onSessionReady(MainActivityInjector injector) {
    injector.inject(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.season_renewal_block);

    Button getAppButton = (Button) findViewById(R.id.get_app_button);
    getAppButton.setOnClickListener(view -> {

      String teamManagerPackageName = "com.gc.teammanager";
      // getLaunchIntentForPackage returns null when the package is not installed or has no
      // launcher activity; in that case the code falls back to an ACTION_VIEW on the store web
      // URL.
      Intent tmAppIntent = this.getPackageManager().getLaunchIntentForPackage(teamManagerPackageName);
      if (tmAppIntent == null) {
        tmAppIntent = new Intent(Intent.ACTION_VIEW);
        tmAppIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id="+teamManagerPackageName));
      }

      startActivity(tmAppIntent);
    });

    Toolbar toolbarClose = (Toolbar) findViewById(R.id.toolbar_close);
    toolbarClose.setNavigationOnClickListener(view -> {finish();});

    TextView bulletsTitle = (TextView) findViewById(R.id.bullets_title);
    // LinkMovementMethod makes links inside the title text respond to taps.
    bulletsTitle.setMovementMethod(LinkMovementMethod.getInstance());
    
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }
}
