/*
 * Shows a full-screen splash image and, once camera, storage and phone-state permissions are all
 * granted, asks the presenter for a start-page ad and for update info, then opens HomeActivity
 * after five seconds. onAd and onUpdate store their results in fields (ad, adClicked, needUpdate,
 * updateUrl) that openHomeActivity reads when the timer fires, so only answers arriving before
 * then reach Home. onResume runs the permission check each time and onPause cancels the pending
 * timer; missing permissions lead either to the system prompt or, after the first prompt, to a
 * bottom dialog that offers the app settings page.
 */
package com.lornero.tanyue.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lornero.tanyue.R;
import com.lornero.tanyue.bean.request.AdReportRequest;
import com.lornero.tanyue.bean.request.AdRequest;
import com.lornero.tanyue.bean.request.BaseRequest;
import com.lornero.tanyue.bean.result.AdResult;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.UpdateResult;
import com.lornero.tanyue.component.DaggerAppComponent;
import com.lornero.tanyue.callback.AdUpdateContract;
import com.lornero.tanyue.presenter.AdPresenter;
import com.lornero.tanyue.utils.AdClick;
import com.lornero.tanyue.utils.Constants;
import com.lornero.tanyue.utils.ErrorCodes;
import com.lornero.tanyue.utils.SharePreferenceUtil;
import com.lornero.tanyue.utils.Utils;

public class WelcomeActivity extends LoadingBaseActivity<AdPresenter> implements AdUpdateContract.AdUpdateCallback {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for the splash; the flags apply to this activity's window only.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Set in initView; onAd loads the ad cover into it and attaches the click handler, so it must
     * be set before an ad result arrives.
     */
    ImageView welcomeImage;

    @Override
    protected void initView() {
        welcomeImage = findViewById(R.id.welcome_img);
        // Stays as the background; an ad cover loaded in onAd is drawn as the image on top of it.
        welcomeImage.setBackgroundResource(R.drawable.default_welcome);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initInjector() {
        DaggerAppComponent.builder()
                .build().injectWelcomeActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the system permission prompt or the
        // settings screen, so the ad and update requests and the timer start once the last missing
        // permission is granted, and repeat on later resumes.
        checkPermissions();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The wait starts again on resume, so Home opens once, and only from a shown splash.
        navigation.removeCallbacksAndMessages(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    /**
     * Created with the activity, so it posts to the thread that built it; it holds the pending
     * Home navigation that onPause removes.
     */
    private final Handler navigation = new Handler();

    private void scheduleHomeNavigation() {
        // openHomeActivity runs 5000 ms after this post, e.g. a resume at t=0 opens Home at t=5 s
        // unless a pause intervenes.
        navigation.postDelayed(new Runnable() {
            @Override
            public void run() {
                openHomeActivity();

            }
        }, 5000);
    }

    /**
     * Set by the click handler from onAd and read only when the timer fires, so a click does not
     * open Home early but makes Home receive the ad object under ad_url.
     */
    boolean adClicked = false;
    AdResult ad;
    /**
     * Set by onUpdate only for a successful answer with updated equal to "1" and a non-empty URL;
     * false otherwise.
     */
    boolean needUpdate = false;
    String updateUrl;

    private void openHomeActivity() {
        Intent intent = new Intent(WelcomeActivity.this, HomeActivity.class);
        if (adClicked) {
            intent.putExtra("ad_url", ad);
        }
        if (needUpdate) {
            intent.putExtra("need_update", true);
            intent.putExtra("update_url", updateUrl);
        }
        // Launch URI of the starting intent: a book_id query value is passed through
        // Utils.decodeString and forwarded as an Integer only when Utils.isNumeric accepts the
        // result, e.g. a decoded "123" becomes extra book_id 123; otherwise Home opens without
        // book_id.
        Uri uri = getIntent().getData();
        if (uri != null) {
            String bookId = uri.getQueryParameter("book_id");
            if (!TextUtils.isEmpty(bookId)) {
                String decodeId = Utils.decodeString(bookId);
                if (Utils.isNumeric(decodeId)) {
                    intent.putExtra("book_id", Integer.valueOf(decodeId));
                }

            }
        }
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from Home does not return
        // here.
        this.finish();
    }

    private void requestAdData() {
        AdRequest request = new AdRequest();
        // Constants.AD_START selects the start-page ad type for the request.
        request.setType(Constants.AD_START);
        presenter.loadAd(request);
    }

    private void requestInitData() {
        BaseRequest request = new BaseRequest();
        presenter.loadUpdate(request);
    }

    //获取权限，未获取到权限，请求权限
    private void checkPermissions() {
        // All three permissions must be granted; if any one is missing, the else branch runs
        // instead.
        if (Utils.checkPermission(this, Manifest.permission.READ_PHONE_STATE)
                && (Utils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                && (Utils.checkPermission(this, Manifest.permission.CAMERA))
                ) {
            this.requestAdData();
            this.requestInitData();
            this.scheduleHomeNavigation();
        } else {

            // permission_flag marks that the system prompt was shown once; the value 1 leads to
            // the settings dialog, any other value to a new prompt.
            permissionFlag = SharePreferenceUtil.getInstance(this).getInterger("permission_flag");
            if (this.permissionFlag == 1) {
                this.showPermissionDialog();
            } else {
                SharePreferenceUtil.getInstance(this).saveInterger("permission_flag", 1);
                // The answer is acted on by checkPermissions on the next onResume, which rechecks
                // all three permissions.
                ActivityCompat.requestPermissions(this, new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_PHONE_STATE,},
                        1001);
            }

        }
    }

    int permissionFlag;

    private Dialog permissionDialog;

    public void showPermissionDialog() {
        // Builds the dialog only when none is held; the dismiss listener clears the field, so a
        // later call builds a fresh one.
        if (permissionDialog == null) {
            permissionDialog = new Dialog(this, R.style.CommonDialogTheme);
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_permission_grante, null);
            TextView cancel = contentView.findViewById(R.id.cancel);
            TextView setting = contentView.findViewById(R.id.setting);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining closes the dialog and finishes the splash without going to Home.
                    dismissPermissionDialog();
                    WelcomeActivity.this.finish();
                }
            });
            setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissPermissionDialog();
                    // Opens this app's page in system settings; the splash stays, and returning to
                    // it triggers onResume and a new permission check.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.parse("package:" + getPackageName());
                    intent.setData(uri);
                    startActivity(intent);

                }
            });
            permissionDialog.setContentView(contentView);
            // The view has layout params once setContentView has attached it; the width becomes
            // the full screen width, e.g. 1080 px on a 1080-px-wide display.
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            contentView.setLayoutParams(layoutParams);
            permissionDialog.getWindow().setGravity(Gravity.BOTTOM);
            permissionDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
            permissionDialog.setCanceledOnTouchOutside(true);
            permissionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    permissionDialog = null;
                }
            });
            // setCancelable(false) keeps Back from closing it, so the two buttons are the way out.
            permissionDialog.setCancelable(false);
            permissionDialog.show();
        }
    }

    public void dismissPermissionDialog() {
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
    }

    String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};


    @Override
    public void onResult(int code, String msg) {

    }

    @Override
    public void onAd(BaseResult<AdResult> baseResult) {
        // Only a SUCCESS code shows the cover and enables the click; any other code leaves the
        // default image and keeps adClicked false.
        if(baseResult.getCode() == ErrorCodes.SUCCESS){
            Glide.with(this)
                    .load(baseResult.getData().getCover())
                    .placeholder(R.drawable.default_welcome)
                    .into(welcomeImage);
            ad = baseResult.getData();
            welcomeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Marks the ad for forwarding to Home, records a statistics event and reports
                    // the click with the ad id as a string, e.g. id 42 becomes "42".
                    adClicked = true;
                    com.baidu.mobstat.StatService.onEvent(WelcomeActivity.this,
                            "start_page", "click");
                    AdReportRequest request = new AdReportRequest();
                    request.setId(ad.getId()+"");
                    AdClick.sendReport(request);
                }
            });
        }
    }

    @Override
    public void onUpdate(BaseResult<UpdateResult> baseResult) {
        if(baseResult.getCode() == ErrorCodes.SUCCESS){
            String updated = baseResult.getData().getUpdated();
            String updatedUrl = baseResult.getData().getUpdated_url();
            // Example: updated "1" with URL "" sets nothing; "1" with a non-empty URL sets both
            // fields for openHomeActivity.
            if("1".equals(updated) && !TextUtils.isEmpty(updatedUrl)){
                needUpdate = true;
                updateUrl = updatedUrl;
            }

        }
    }
}
