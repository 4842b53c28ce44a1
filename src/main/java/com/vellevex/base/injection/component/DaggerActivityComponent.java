/*
 * A Dagger component for one activity. Its Builder takes an ActivityModule, a
 * LifecycleProviderModule and the parent AppComponent, null-checks each one when it is set, and
 * checks in build that all three were given. The constructor keeps the app component and the
 * lifecycle module, and initialize wraps the activity factory in a DoubleCheck provider.
 * getLifecycleProvider asks the lifecycle module on every call.
 */
package com.vellevex.base.injection.component;

import android.app.Activity;

import com.vellevex.base.injection.module.ActivityModule;
import com.vellevex.base.injection.module.ActivityModule_ProvideActivityFactory;
import com.vellevex.base.injection.module.LifecycleProviderModule;
import com.vellevex.base.injection.module.LifecycleProviderModule_ProvideLifecycleProviderFactory;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
    private final AppComponent appComponent;

    private final LifecycleProviderModule lifecycleProviderModule;

    private Provider<Activity> activityProvider;

    private DaggerActivityComponent(final ActivityModule activityModuleParam,
                                    final LifecycleProviderModule lifecycleProviderModuleParam, final AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
        this.lifecycleProviderModule = lifecycleProviderModuleParam;
        initialize(activityModuleParam, lifecycleProviderModuleParam, appComponentParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public LifecycleProvider<?> getLifecycleProvider() {
        // The result is not cached: each call goes back to the module, so any reuse depends on
        // what the module returns.
        return LifecycleProviderModule_ProvideLifecycleProviderFactory.provideLifecycleProvider(
                lifecycleProviderModule);
    }

    private void initialize(final ActivityModule activityModuleParam,
                            final LifecycleProviderModule lifecycleProviderModuleParam, final AppComponent appComponentParam) {
        // DoubleCheck calls the factory on the first get and returns that same Activity
        // afterwards, using locking for calls from several threads.
        this.activityProvider = DoubleCheck.provider(
                ActivityModule_ProvideActivityFactory.create(activityModuleParam));
    }

    public static final class Builder {
        private ActivityModule activityModule;

        private LifecycleProviderModule lifecycleProviderModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder activityModule(final ActivityModule activityModule) {
            // A null module throws NullPointerException here, at the setter, rather than later at
            // build.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder lifecycleProviderModule(
                final LifecycleProviderModule lifecycleProviderModule) {
            this.lifecycleProviderModule = Preconditions.checkNotNull(lifecycleProviderModule);
            return this;
        }

        public Builder appComponent(final AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public ActivityComponent build() {
            // Any module that was not set throws IllegalStateException naming its class; the order
            // of the setter calls does not matter.
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(lifecycleProviderModule, LifecycleProviderModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // Each build returns a new component with its own single-instance activity provider.
            return new DaggerActivityComponent(activityModule, lifecycleProviderModule, appComponent);
        }
    }
}
