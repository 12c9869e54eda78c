/*
 * Shows the selected backend environment and its two base URLs, and lets the user switch
 * environments. onViewBound reads the stored environment name from ConfigStore and looks up its
 * URL pair. The change button lists every environment key; choosing one stores that key and
 * restarts the app process at the login screen.
 */
package com.galdalin.driver2.features.config;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdalin.driver.R;
import com.galdalin.driver.data.utils.Strings;
import com.galdalin.driver2.common.AbsDriverController;
import com.galdalin.driver2.features.auth.LoginActivity;
import com.galdalin.driver2.utils.common.Preconditions;
import com.jakewharton.processphoenix.ProcessPhoenix;

import javax.inject.Inject;

public class ConfigController extends AbsDriverController {

    @Inject
    ConfigStore configStore;

    @BindView(R.id.config_txt_env)
    TextView txtEnv;

    @BindView(R.id.config_txt_more_info)
    TextView txtMoreInfo;

    @Override
    protected void onSetupComponent() {
        // Must run before onViewBound, which reads configStore.
        component().inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.controller_config;
    }

    @Override
    protected void onViewBound(View view) {
        txtEnv.setText(configStore.getEnv());

        // Relies on the stored environment being a key in UrlConfigMap. The dialog below only
        // offers those keys, and the default is PROD.
        final UrlConfig urlConfig = configStore.getUrlConfig();
        final String urlInfo = Strings.format("V1: %s\nV2: %s",
                urlConfig.getV1(), urlConfig.getV2());

        txtMoreInfo.setText(urlInfo);
    }

    @OnClick(R.id.config_btn_change_env)
    void onChangeEvent() {
        final Context context = Preconditions.checkNotNull(getActivity());
        // HashMap key order is not fixed, so the order of dialog entries is not fixed either. The
        // click handler indexes this same array, so the label shown and the value stored always
        // match.
        final String[] environments = UrlConfigMap.getConfig().keySet().toArray(new String[0]);

        new AlertDialog.Builder(context)
                .setItems(environments, (dialog, which) -> {
                    configStore.setEnv(environments[which]);
                    // Restarts the whole process rather than just this screen, so the app begins
                    // again from login with the newly stored environment.
                    ProcessPhoenix.triggerRebirth(context, LoginActivity.getStartIntent(context));
                })
                .show();
    }
}
