/*
 * Base activity that, once the superclass onCreate has run, fetches the user SessionFactory from
 * the application object and passes it to the subclass's injectComponent.
 */
package app.ui.base;

import android.os.Bundle;

import com.gc.androidbats.application.GameChangerApp;
import com.gc.androidbats.core.ui.BaseActivity;

import app.session.SessionFactory;

public abstract class AppComponentActivity extends BaseActivity {

    /**
     * Empty, so no snackbar appears.
     */
    @Override
    protected void showNoInternetSnackbar() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SessionFactory userComponent = GameChangerApp.getInstance(getApplicationContext()).getUserComponent();
        injectComponent(userComponent);
    }

    protected abstract void injectComponent(SessionFactory sessionFactory);
}
