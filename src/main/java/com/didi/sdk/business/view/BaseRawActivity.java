/*
 * Base activity that applies a PageConfig when the layout is set: after inflation it finds the
 * titleBar view and shows or hides it by the config's flag. The config has to be set before
 * setContentView, because changing it later does not touch a layout already set.
 */
package com.didi.sdk.business.view;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.peltelin.driver.R;

/**
 * Base of the app's plain screens. Its page config says whether the layout's title bar (the view
 * with id titleBar) shows.
 */
public class BaseRawActivity extends FragmentActivity {

    /**
     * A config from an untouched builder has showTitleBar false, so the title bar stays hidden
     * unless a subclass asks for it.
     */
    private PageConfig pageConfig = new PageConfig.Builder().build();

    public PageConfig getPageConfig() {
        return pageConfig;
    }

    public void setPageConfig(PageConfig pageConfig) {
        this.pageConfig = pageConfig;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        View titleBar = findViewById(R.id.titleBar);
        // Layouts without a titleBar view are left unchanged.
        if (titleBar != null) {
            titleBar.setVisibility(pageConfig.showTitleBar ? View.VISIBLE : View.GONE);
        }
    }

    public static final class PageConfig {
        final boolean showTitleBar;

        PageConfig(Builder builder) {
            showTitleBar = builder.showTitleBar;
        }

        public static final class Builder {
            private boolean showTitleBar;

            public Builder setShowTitleBar(boolean showTitleBar) {
                this.showTitleBar = showTitleBar;
                return this;
            }

            public PageConfig build() {
                return new PageConfig(this);
            }
        }
    }
}
