/*
 * Supplies SubstitutionPresenterImpl instances for Dagger: each get builds a new presenter around
 * the event sink taken from its provider, then runs the members injector on it. create is the
 * static entry point that pairs an injector with a provider.
 */
package com.gc.androidbats.scorekeeping.ui.substitution;

import com.gc.androidbats.scorekeeping.presenter.ScorekeepingView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SubstitutionPresenterImplFactory implements Factory<SubstitutionPresenterImpl> {
    private final MembersInjector<SubstitutionPresenterImpl> membersInjector;

    private final Provider<ScorekeepingView> eventSinkProvider;

    public SubstitutionPresenterImplFactory(
        MembersInjector<SubstitutionPresenterImpl> membersInjector,
        Provider<ScorekeepingView> eventSinkProvider) {
        this.membersInjector = membersInjector;
        this.eventSinkProvider = eventSinkProvider;
    }

    @Override
    public SubstitutionPresenterImpl get() {
        return (SubstitutionPresenterImpl) MembersInjectors
            .injectMembers(membersInjector,
                new SubstitutionPresenterImpl(eventSinkProvider.get()));
    }

    public static Factory<SubstitutionPresenterImpl> create(
        MembersInjector<SubstitutionPresenterImpl> membersInjector,
        Provider<ScorekeepingView> eventSinkProvider) {
        return new SubstitutionPresenterImplFactory(membersInjector, eventSinkProvider);
    }
}
