package app.injector.ui;

import com.gc.androidbats.core.ui.BaseActivity;

/**
 * Module handed to the activity injectors; the activity passed in is not kept.
 */
public class ActivityModule {

    /**
     * The parameter is accepted and dropped, so nothing here depends on the activity's lifetime.
     */
    public ActivityModule(BaseActivity baseActivity) {
    }

}
