/*
 * Runs the help and feedback screen. When the app has a session, onCreate injects the upload
 * dependencies and shows the debugging-data row; otherwise the row is hidden and transferUtility
 * and backupRepository stay null. The row handlers open help URLs, compose a support email with
 * device and user details, or launch AboutActivity. After a confirmation dialog, the upload
 * handler fetches a backup target and an export file and uploads the file to S3 through
 * TransferUtility. It reports the result through a progress dialog, a toast or an error. When the
 * screen was started via createIntent, returning from the email app closes it.
 */
package com.gc.androidbats.shared.ui.help;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.gc.android.R;
import com.gc.androidbats.application.AndroidVersion;
import com.gc.androidbats.application.GameChangerApp;
import com.gc.androidbats.core.ui.BaseActivity;
import app.game.sync.TeamRepository;
import app.di3.AppComponent;
import app.util.ActivityLauncher;
import f.d.a.h.z0.snowplow.SnowplowEvent;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class HelpActivity extends BaseActivity {

    Toolbar toolbar;
    TextView uploadDebuggingData;
    /**
     * Set only by injection when a session exists. Only the upload flow uses them, and its row is
     * hidden when there is no session.
     */
    TransferUtility transferUtility;
    TeamRepository backupRepository;

    /**
     * Returns a new listener for each upload. COMPLETED ends with the success toast; FAILED and
     * onError both end with the network error; other states only log.
     */
    private TransferListener cancelTimeout() {
        return new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                timber.log.Timber.d("S3 Transfer State Changed: " + state);

                switch (state) {
                    case COMPLETED:
                        showUploadSuccess();
                        break;
                    case FAILED:
                        showNetworkError2();
                        break;
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                timber.log.Timber.d("Upload progress: uploaded " + bytesCurrent + " of " + bytesTotal);

            }

            @Override
            public void onError(int id, Exception ex) {
                timber.log.Timber.e(ex);
                showNetworkError2();
            }
        };
    }

    /**
     * Both outcome helpers dismiss the progress dialog first, because registerNetworkReceiver
     * shows it before the upload starts.
     */
    private void showNetworkError2() {
        dismissProgress();
        showError(getString(R.string.network_error));
    }

    private void showUploadSuccess() {
        dismissProgress();
        showToast(getString(R.string.upload_success));
    }

    private void initToolbar() {
        setupToolbar(toolbar, R.drawable.ic_arrow_back_white_24dp, R.color.white);
        toolbar.setTitle(R.string.help_and_feedback);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    private void openUrl(int resId) {
        ActivityLauncher.startActivitySafely(this, new Intent(Intent.ACTION_VIEW, Uri.parse(getString(resId))));
    }

    /**
     * The contact_support action marks a launch whose email hand-off should close this activity;
     * onActivityResult checks for it.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, HelpActivity.class).setAction("contact_support");
    }

    private String buildDebugInfo(String stringExtra) {

        StringBuilder builder = new StringBuilder(100);
        builder.append("App Version: ").append("11.6.0.0").append('\n');
        builder.append("Android Version: ").append(AndroidVersion.getReleaseVersion()).append('\n');
        builder.append("DeviceInfo: ").append(Build.BRAND + " " + Build.MODEL);

        AppComponent appComponent = GameChangerApp.getInstance(this).getSessionComponent();
        // The session component is null when there is no session, so the UserId line is added only
        // when both the component and its id are non-null.
        String userId = appComponent != null ? appComponent.getUserId() : null;
        if (userId != null) {
            builder.append("\nUserId: ").append(userId);
        }

        if (stringExtra != null) {
            builder.append('\n').append(stringExtra);
        }

        builder.append("\n\n\n");
        return builder.toString();
    }

    @Override
    protected SnowplowEvent getAnalyticsComponent() {
        return null;
    }

    /**********
     * EVENTS *
     **********/

    void emailSupportClicked() {
        Intent intent = getIntent();
        // The extra may be missing; buildDebugInfo then leaves out that line.
        String stringExtra = intent.getStringExtra("EXTRA_ADDITIONAL_DETAILS");
        // ACTION_SENDTO with a bare mailto: limits the chooser to email apps. The trailing 0 is
        // passed as a request code, and onActivityResult ignores it.
        ActivityLauncher.startActivitySafely(this, new Intent(Intent.ACTION_SENDTO)
                .setData(Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_EMAIL, new String[] { getString(R.string.help_email) })
                .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.help_subject))
                .putExtra(Intent.EXTRA_TEXT, buildDebugInfo(stringExtra)), 0);
    }

    void scorekeeperTrainingClicked() {
        openUrl(R.string.sk_training_url);
    }

    void helpClicked() {
        openUrl(R.string.help_url);
    }

    void aboutClicked() {
        startActivity(new Intent(this, AboutActivity.class));
    }

    void uploadDebuggingDataClicked() {
        MaterialDialog.Builder alertDialogBuilder = new MaterialDialog.Builder(this);
        alertDialogBuilder.title(com.gc.android.R.string.upload_debugging_data);
        alertDialogBuilder.positiveText(com.gc.android.R.string.yes_upload_data);
        alertDialogBuilder.positiveColor(getResources().getColor(R.color.red));
        alertDialogBuilder.negativeText(com.gc.android.R.string.dialog_action_cancel);
        alertDialogBuilder.negativeColor(getResources().getColor(R.color.blue));
        // Only the positive button starts the upload. registerNetworkReceiver shows the progress
        // dialog and starts the S3 transfer.
        alertDialogBuilder.onPositive((dialog, which) -> {
            registerNetworkReceiver();
            dialog.dismiss();
        });
        alertDialogBuilder.onNegative((dialog, which) -> dialog.dismiss());
        alertDialogBuilder.build().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result, whatever its request or result code, finishes the screen when it was opened
        // with the contact_support action.
        if ("contact_support".equals(getIntent().getAction())) {
            finish();
        }
    }

    private void registerNetworkReceiver() {
        showProgress(getString(R.string.uploading));
        // zip waits for one emission from each source and pairs them: the backup response supplies
        // bucket and path, and the export file is the payload. An error from either source goes to
        // the error callback below.
        Observable.zip(backupRepository.fetchClientBackup(), backupRepository.getExportFile(),
                (resp, file) -> transferUtility.upload(resp.bucket, resp.path, file))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer -> {
                    observer.setTransferListener(cancelTimeout());
                }, e -> {
                    timber.log.Timber.e(e);
                    showNetworkError2();
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.gc.android.R.layout.activity_help);
        ButterKnife.bind(this);
        // Injection must come after ButterKnife.bind, because uploadDebuggingData is set visible
        // right after it, and before any use of the upload fields.
        if (GameChangerApp.getInstance(this).hasSession()) {
            GameChangerApp.getInstance(this).getSessionComponent().inject(this);
            uploadDebuggingData.setVisibility(View.VISIBLE);
        } else {
            uploadDebuggingData.setVisibility(View.GONE);
        }
        initToolbar();
    }
}
