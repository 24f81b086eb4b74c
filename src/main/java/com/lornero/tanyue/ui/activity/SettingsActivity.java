/*
 * Runs the settings screen, which offers an eye-protection switch, auto-buy, a help page, cache
 * clearing and logout. initView puts the cache size into the clear-cache hint, hides logout when
 * there is no current user, always hides the font entry, and sets the switch from
 * EyeshieldManager's stored state. onViewClicked sends each bound view id to its action. Cache
 * clearing waits for a confirm dialog, then deletes the cache and blanks the hint. currentUser is
 * read once in initView, and the logout branch depends on that value.
 */
package com.lornero.tanyue.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.lornero.tanyue.R;
import com.lornero.tanyue.db.SessionStoreProvider;
import com.lornero.tanyue.db.UserSession;
import com.lornero.tanyue.read.CacheManager;
import com.lornero.tanyue.read.EyeshieldManager;
import com.lornero.tanyue.read.ReadModeHelper;
import com.lornero.tanyue.utils.Utils;
import com.lornero.tanyue.view.ClearToast;
import com.lornero.tanyue.view.CommonTitle;
import com.lornero.tanyue.view.HintDialog;
import com.lornero.tanyue.view.MineItemView;
import com.lornero.tanyue.view.SwitchView;

public class SettingsActivity extends BaseActivity {
    @BindView(R.id.head)
    CommonTitle head;
    @BindView(R.id.eyeshield)
    SwitchView eyeshield;
    @BindView(R.id.buy_auto)
    MineItemView buyAuto;
    @BindView(R.id.font_setting)
    MineItemView fontSetting;
    @BindView(R.id.help_center)
    MineItemView helpCenter;
    @BindView(R.id.clear_cache)
    MineItemView clearCache;
    @BindView(R.id.logout)
    Button logout;
    /**
     * Set once in initView. Null means no logged-in user: the logout button is hidden and the
     * logout branch does nothing.
     */
    UserSession currentUser;
    /**
     * Kept as a field so the dialog's own button listeners can dismiss it.
     */
    private HintDialog clearCacheDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initView() {
        // Binding must come first, because every @BindView field below is null until it runs.
        ButterKnife.bind(this);
        head.setOnBackListener(new CommonTitle.OnBackListener() {
            @Override
            public void onBack() {
                finish();
            }
        });
        // The "" prefix turns whatever readCacheSize returns into a String for the hint.
        clearCache.setHint("" + CacheManager.getInstance().readCacheSize());
        //--------------退出登录----------------
        currentUser = Utils.getCurrentUser();
        if (currentUser == null) {
            logout.setVisibility(View.GONE);
        }
        // Font setting stays bound but is hidden, and onViewClicked has no case for it.
        fontSetting.setVisibility(View.GONE);
        //--------------护眼模式----------------
        if (EyeshieldManager.getInstance().isEnabled()) {
            eyeshield.setSwitch(true);
        } else {
            eyeshield.setSwitch(false);
        }
        eyeshield.setOnSwitchChangeListener(new SwitchView.OnSwitchChangeListener() {
            @Override
            public void onSwitchChanged(boolean status) {
                // Reads the switch's own status rather than the status argument.
                if (eyeshield.getStatus()) {
                    StatService.onEvent(SettingsActivity.this, "setting_page", "eyeshield");
                    // Enabling applies night mode with the fixed value 10 and then records eye
                    // mode. Disabling does the reverse order: it clears the flag first, then
                    // restores the saved brightness from ReadModeHelper.
                    ReadModeHelper.setModeNight(10, SettingsActivity.this);
                    EyeshieldManager.getInstance().setModeEye(true);
                } else {
                    EyeshieldManager.getInstance().setModeEye(false);
                    ReadModeHelper.setModeNight(ReadModeHelper.getBrightness(), SettingsActivity.this);
                }
            }
        });
    }

    @OnClick({R.id.buy_auto, R.id.font_setting, R.id.help_center, R.id.clear_cache, R.id.logout})
    public void onViewClicked(View view) {
        // Only four of the five ids bound in @OnClick have a case here, so a font_setting click
        // falls through and does nothing.
        switch (view.getId()) {
            case R.id.buy_auto:
                StatService.onEvent(SettingsActivity.this, "setting_page", "auto_buy");
                startActivity(new Intent(this, AutoBuyActivity.class));
                break;
            case R.id.help_center:
                StatService.onEvent(SettingsActivity.this, "setting_page", "help_center");
                WebActivity.start(this, "", "http://www.bookapp.example/article/help.html");
                break;
            case R.id.clear_cache:
                StatService.onEvent(SettingsActivity.this, "setting_page", "clear_cache");
                showClearCacheDialog();
                break;
            case R.id.logout:
                // Deletes the stored session for this user id, closes settings and opens the login
                // screen.
                if (currentUser != null) {
                    SessionStoreProvider.getStore().delete(currentUser.getUserId());
                    finish();
                    startActivity(new Intent(SettingsActivity.this, LoginActivity.class));
                }
                break;
        }
    }

    //清除缓存
    private void showClearCacheDialog() {
        // Read once so the dialog message and the toast both show the size from before deletion.
        final String cacheSize = CacheManager.getInstance().readCacheSize();
        clearCacheDialog = new HintDialog(this, "" + cacheSize + "," + "确定要清除吗？", "确定", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CacheManager.getInstance().deleteCache(true, true);
                ClearToast.show(SettingsActivity.this, cacheSize + "");
                // The hint is blanked rather than read again after the delete.
                clearCache.setHint("");
                clearCacheDialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearCacheDialog.dismiss();
            }
        });
        clearCacheDialog.show();
    }

}
