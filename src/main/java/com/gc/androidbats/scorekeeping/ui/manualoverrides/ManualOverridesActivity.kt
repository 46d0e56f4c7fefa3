/*
 * Hosts ManualOverridesFragment in a single-fragment layout with a toolbar and turns the toolbar's
 * action text into a save button. onCreate sets the layout before the toolbar is wired, because
 * the view lookups need it. The save handler looks up the fragment by container id on each click
 * rather than holding a reference, so it reaches the fragment restored after recreation.
 */
package com.gc.androidbats.scorekeeping.ui.manualoverrides

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.gc.android.R
import com.gc.androidbats.scorekeeping.base.ScorekeepingBaseActivity
import com.gc.androidbats.scorekeeping.injection.ScorekeepingComponent
import com.gc.androidbats.scorekeeping.ui.mainactivity.ScorekeepingActivity

class ManualOverridesActivity : ScorekeepingBaseActivity() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, ManualOverridesActivity::class.java)
        }
    }

    /**
     * Left empty, so the session launch triggers no work here.
     */
    override fun onSessionLaunched(component: ScorekeepingComponent, reason: ScorekeepingActivity.LaunchReason) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_singlefragment_with_toolbar)

        // Adds a new fragment on first creation; after recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.fragment, ManualOverridesFragment())
                commit()
            }
        }
        stopUiHelper()
        showProgressIfNotReady()
    }

    private fun stopUiHelper() {
        // Each !! throws NullPointerException if the layout lacks that view.
        findViewById<ImageButton>(R.id.singlefragment_back_button)!!.setOnClickListener { finish() }

        findViewById<TextView>(R.id.singlefragment_title)!!.setText(R.string.game_overrides)

        findViewById<TextView>(R.id.singlefragment_action)!!.visibility = View.VISIBLE
        findViewById<TextView>(R.id.singlefragment_action)!!.text = getString(R.string.save).uppercase()
        // Passing 0 for all four positions clears any start, top, end or bottom icon on the action
        // view.
        findViewById<TextView>(R.id.singlefragment_action)!!
            .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        findViewById<TextView>(R.id.singlefragment_action)!!.setOnClickListener {
            val fragment = supportFragmentManager.findFragmentById(R.id.fragment)
            // Skips the refresh if the container holds no fragment or a different type.
            if (fragment is ManualOverridesFragment) {
                fragment.refreshPresenter()
            }
        }
    }
}
