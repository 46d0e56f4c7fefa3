/*
 * Turns keypad-style digit input into a time in minutes for a view and a controller. The value is
 * held as an HHMM integer seeded from the initial minute count. attach shows the current time,
 * then handles each key event by shifting a digit in, dropping one, or, on confirm, passing the
 * total minutes to the controller. The view is redrawn after every event, and detach clears the
 * subscription.
 */
package com.gc.androidbats.shared.ui.widget;

import app.util.RxExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

final class TimeInputPresenter implements Presenter {

    private final CompositeSubscription subscriptions;


    private final TimeController controller;

    /**
     * Four-digit HHMM buffer, e.g. 1230 for 12:30; the minute digits are not limited, so 0075 can
     * occur.
     */
    private int value;

    public TimeInputPresenter(TimeController controller, int initialValue) {
        Intrinsics.checkParameterIsNotNull(controller, "controller");
        this.controller = controller;
        this.subscriptions = new CompositeSubscription();

        this.value = ((Number) new InitialValueFunction(initialValue).invoke()).intValue();
    }

    @Override
    public void detach() {
        this.subscriptions.clear();
    }

    @Override
    public void attach(final TimeView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");

        view.showMinutes(this.getTotalMinutes());

        Subscription eventsSubscription =
            view.keyEvents()
                .subscribe(event -> {
                    if (event instanceof TimeEvent.DigitEvent) {
                        // Shift the new digit in from the right
                        int digit = ((TimeEvent.DigitEvent) event).getValue();

                        // For example, 123 followed by 4 gives 1234; a further 5 gives 12345 %
                        // 10000 = 2345, dropping the oldest digit.
                        value = (value * 10 + digit) % (10 * 1000);

                    } else if (Intrinsics.areEqual(event, TimeEvent.DeleteEvent.INSTANCE)) {
                        // Drop the last digit
                        value = value / 10;
                    } else if (Intrinsics.areEqual(event, TimeEvent.ConfirmEvent.INSTANCE)) {
                        controller.onMinutesSelected(this.getTotalMinutes());
                    }

                    view.showMinutes(this.getTotalMinutes());
                });

        // Registered in subscriptions so that detach cancels it.
        RxExtensionsKt.disposedBy(eventsSubscription, this.subscriptions);
    }

    public final TimeController getController() {
        return this.controller;
    }

    public int getTotalMinutes() {
        int hours = this.value / 100 % 100;
        int minutes = this.value % 100;
        // Minute digits above 59 are not normalised: 0075 gives 0*60+75 = 75, the same total as
        // 0115.
        return hours * 60 + minutes;
    }
}
