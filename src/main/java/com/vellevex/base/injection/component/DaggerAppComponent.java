/*
 * A Dagger application component whose builder must be given an AppModule. It wraps the module's
 * Context factory in a DoubleCheck provider, so the Context is made once per component and then
 * reused.
 */
package com.vellevex.base.injection.component;

import android.content.Context;

import com.vellevex.base.injection.module.AppModule;
import com.vellevex.base.injection.module.AppModule_ProvideContextFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {

    private Provider<Context> contextProvider;

    /**
     * The constructor is private, so components come only from Builder.build.
     */
    private DaggerAppComponent(AppModule appModuleParam) {
        initialize(appModuleParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(AppModule appModuleParam) {
        // The factory runs only on the first get, and later gets return the same Context.
        contextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam));
    }

    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        public Builder appModule(AppModule appModule) {
            // Rejects null at once with NullPointerException, before build is reached.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public AppComponent build() {
            // Building without appModule throws IllegalStateException; appModule already
            // rejects null.
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            return new DaggerAppComponent(appModule);
        }
    }
}
