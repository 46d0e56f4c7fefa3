/*
 * Runs the pitch menu dialog, where the user walks from a root screen through nested
 * PitchMenuScreens to an item whose events are handed on. The pitch context arrives as a
 * Parcels-wrapped argument and is passed to each screen to build its items. Pushed screens sit on
 * menuStack but the root never does, so an empty stack means the root is showing. Adapter clicks
 * are gated by allowSelection and each item's one-shot consume flag. An accepted click then either
 * pushes the next screen or returns to the root and emits the item's state.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu.options.DefaultPitchMenu;
import com.gc.androidbats.shared.ui.recyclerview.DividerDecoration;
import com.gc.androidbats.shared.ui.widget.BaseballAnimationView;
import com.gc.androidbats.shared.ui.widget.RxDialogFragment;
import com.gc.sabertooth.baseball.models.event.BaseballEvent;
import com.gc.sabertooth.baseball.models.state.PitchActionContext;

import java.util.List;
import java.util.Stack;

import org.parceler.Parcels;

import rx.Subscriber;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class PitchMenuDialogFragment extends RxDialogFragment<PitchMenuState> {

    public static final String TAG = PitchMenuDialogFragment.class.getSimpleName();
    private static final String ARGUMENT_CONTEXT = "ARGUMENT_CONTEXT";

    PitchActionContext pitchContext;
    Stack<PitchMenuScreen> menuStack;

    PitchMenuAdapter adapter;
    Toolbar toolbar;
    RecyclerView recyclerView;
    BaseballAnimationView animationView;

    /**
     * Cleared by the first accepted click; only a STEP click or a setAllowSelection(true) call
     * turns it back on, so after a TERMINAL click further clicks are ignored until it is
     * re-enabled.
     */
    private boolean allowSelection = true;

    /**
     * Creates a new instance for the given pitch context.
     *
     * @param context The pitch context
     * @return fragment
     */
    public static PitchMenuDialogFragment newInstance(final PitchActionContext context) {
        PitchMenuDialogFragment fragment = new PitchMenuDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARGUMENT_CONTEXT, Parcels.wrap(context));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_pitch, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Order matters: views must be bound before the toolbar is set up, and setUpList creates
        // menuStack and the adapter that showRootMenu uses.
        ButterKnife.bind(this, view);
        pitchContext = Parcels.unwrap(getArguments().getParcelable(ARGUMENT_CONTEXT));
        setUpToolbar();
        setUpList();
        showRootMenu();
    }

    /**
     * Set the pitch context and reset the menu.
     *
     * @param context reloaded pitch context
     */
    public void reload(PitchActionContext context) {
        // Must be called after onViewCreated, since menuStack is created there. Pushing null then
        // popping it rebuilds the current screen with the new context: stack [A, B] becomes [A, B,
        // null], the pop leaves [A, B] and B is shown again; an empty stack rebuilds the root.
        pitchContext = context;
        menuStack.push(null);
        popMenu();
    }

    private void setUpList() {
        menuStack = new Stack<>();
        adapter = new PitchMenuAdapter();
        adapter.observeSelections().
                filter(item -> {
                    // The && short-circuits, so a click while selection is off does not consume
                    // the item, which can still be accepted later. An accepted click turns
                    // selection off at once, before the main-thread hop, so that further clicks
                    // are dropped.
                    boolean selected = getAllowSelection() && item.consume();
                    if (selected) {
                        setAllowSelection(false);
                    }
                    return selected;
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Subscriber<PitchMenuItem>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable e) {
                        Timber.e(e);
                    }

                    @Override
                    public void onNext(final PitchMenuItem item) {
                        Integer pitchResult = getPitchResultText(item.events);
                        if (pitchResult != null) {
                            showAnimation(pitchResult);
                        }
                        switch (item.kind) {
                            // TERMINAL goes back to the root first, then emits the item's events;
                            // selection stays off.
                            case TERMINAL:
                                showRootMenu();
                                emitNext(item.events);
                                break;
                            // A step is not an outcome, so selection is re-enabled for the next
                            // screen.
                            case STEP:
                                setAllowSelection(true);
                                pushMenu(item.nextMenu);
                                break;
                            default:
                                break;
                        }
                    }
                });

        recyclerView.setAdapter(adapter);
        final Drawable d = getContext().getDrawable(R.drawable.divider_recycler);
        recyclerView.addItemDecoration(new DividerDecoration(d, true));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void setUpToolbar() {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().requestWindowFeature(Window.FEATURE_ACTION_BAR);
        toolbar.inflateMenu(R.menu.menu_pitchmenu);
        toolbar.setOnMenuItemClickListener(
                new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(final MenuItem item) {
                        if (item.getItemId() == R.id.menu_item_pitch_undo) {
                            undo();
                            return true;
                        }
                        return false;
                    }
                });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // An empty stack means the root is showing, so the navigation button closes the
                // dialog; otherwise it goes back one screen.
                if (menuStack.empty()) {
                    dismiss();
                } else {
                    popMenu();
                }
            }
        });
    }

    private void undo() {
        // Undo is only emitted; the current menu and selection state are left as they are.
        emitNext(new PitchMenuState.UndoState());
    }

    private void popMenu() {
        // Requires a non-empty stack, since Stack.pop throws EmptyStackException otherwise.
        // Popping back to empty rebuilds the root, which restores the close icon; otherwise the
        // back icon stays.
        menuStack.pop();
        if (menuStack.isEmpty()) {
            showRootMenu();
        } else {
            PitchMenuScreen showing = menuStack.peek();
            showMenu(showing);
        }
    }

    private void showRootMenu() {
        // Clearing keeps the rule that the root is never on the stack.
        menuStack.clear();
        toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
        toolbar.getNavigationIcon().setTint(getResources().getColor(R.color.blue));
        showMenu(new DefaultPitchMenu());
    }

    private void pushMenu(PitchMenuScreen screen) {
        menuStack.push(screen);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.getNavigationIcon().setTint(getResources().getColor(R.color.blue));
        showMenu(screen);
    }

    private void showMenu(PitchMenuScreen screen) {
        ((TextView) toolbar.findViewById(R.id.tv_title_pitch_menu))
                .setText(screen.getTitle());
        adapter.setItems(screen.getItems(pitchContext));
    }

    /**
     * Returns the string resource for the last event when it is a pitch that was a ball, strike,
     * illegal pitch or foul, else null. For example, events ending in a Pitch with STRIKE_SWINGING
     * give R.string.pm_strike, while an empty list or an UndoState gives null.
     */
    private Integer getPitchResultText(final PitchMenuState events) {
        if (!PitchMenuState.PitchResultState.class.isInstance(events)) {
            return null;
        }
        List<BaseballEvent> list = ((PitchMenuState.PitchResultState)events).events;
        BaseballEvent lastEvent = list.size() > 0 ? list.get(list.size() - 1) : null;
        if (lastEvent == null) {
            return null;
        }
        switch (lastEvent.getEventCode()) {
            case PITCH:
                BaseballEvent.Pitch lastPitch = (BaseballEvent.Pitch) lastEvent;
                // Any other pitch result breaks out to the default case and the method returns
                // null.
                switch(lastPitch.getResult()) {
                    case BALL:
                        // FALLTHROUGH
                    case INTENTIONAL_BALL:
                        return R.string.pm_ball;
                    case STRIKE_LOOKING:
                        // FALLTHROUGH
                    case STRIKE_SWINGING:
                        return R.string.pm_strike;
                    case ILLEGAL_PITCH:
                        return R.string.pm_illegal_pitch;
                    case FOUL:
                        return R.string.pm_foul;
                    default:
                        break;
                }
            default:
                break;
        }
        return null;
    }

    private void showAnimation(int pitchResult) {
        // runOnUiThread runs the action immediately when already on the main thread, as it is here
        // after observeOn.
        getActivity().runOnUiThread(
                () -> animationView.playAnimation(pitchResult));
    }

    /**
     * Set whether the user should be allowed to select items
     * @param allowSelection whether the user can select items
     */
    public void setAllowSelection(final boolean allowSelection) {
        this.allowSelection = allowSelection;
    }

    /**
     * Returns whether the user can select items in the menu.
     * @return true if the user can select.
     */
    public boolean getAllowSelection() {
        return allowSelection;
    }
}
