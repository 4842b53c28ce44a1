/*
 * Injects UnregisterActivity with an UnregisterPresenter whose dependencies are already filled.
 * The presenter is made by UnregisterPresenter_Factory, then injectPresenter sets its model, built
 * from a new UnregisterMod by the module's provideUnregisterService, and its lifecycle provider,
 * taken from the parent ActivityComponent. Only after that does injectActivity set it on the
 * activity. Every call to inject repeats the whole chain, creating a new presenter and model each
 * time.
 */
package com.vellevex.user.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.user.injection.module.UnregisterModule;
import com.vellevex.user.injection.module.UnregisterModule_ProvideLoginServiceFactory;
import com.vellevex.user.mvp.contract.UnregisterContract;
import com.vellevex.user.mvp.model.UnregisterMod;
import com.vellevex.user.mvp.presenter.UnregisterPresenter;
import com.vellevex.user.mvp.presenter.UnregisterPresenter_Factory;
import com.vellevex.user.ui.activity.UnregisterActivity;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.Preconditions;

public final class DaggerUnregisterComponent implements UnregisterComponent {
    /**
     * Required parent component; the lifecycle provider is fetched from it on every injection and
     * must not be null.
     */
    private final ActivityComponent activityComponent;
    /**
     * Holds the caller's module or, if none was given, a default built in build(); used only to
     * provide the model.
     */
    private final UnregisterModule module;

    public static Builder builder() {
        return new Builder();
    }

    private UnregisterContract.Model provideService() {
        return UnregisterModule_ProvideLoginServiceFactory.provideUnregisterService(this.module, new UnregisterMod());
    }

    private UnregisterPresenter createPresenter() {
        UnregisterPresenter unregisterPresenter = UnregisterPresenter_Factory.createUnregisterPresenter();
        // Return value ignored: injectPresenter changes and returns the same instance.
        injectPresenter(unregisterPresenter);
        return unregisterPresenter;
    }

    private DaggerUnregisterComponent(UnregisterModule unregisterModule, ActivityComponent activityComponent) {
        this.module = unregisterModule;
        this.activityComponent = activityComponent;
    }

    private UnregisterActivity injectActivity(UnregisterActivity unregisterActivity) {
        // createPresenter completes all injection first, so the activity never sees a partly
        // set-up presenter.
        BaseMvpActivity_MembersInjector.injectPresenter(unregisterActivity, createPresenter());
        return unregisterActivity;
    }

    @Override
    public void inject(UnregisterActivity unregisterActivity) {
        injectActivity(unregisterActivity);
    }

    private UnregisterPresenter injectPresenter(UnregisterPresenter unregisterPresenter) {
        // The model is injected before the lifecycle provider is fetched, so a failed null check
        // leaves a presenter with only its model set.
        BasePresenter_MembersInjector.injectModel(unregisterPresenter, provideService());
        LifecycleProvider lifecycleProvider = this.activityComponent.getLifecycleProvider();
        Preconditions.checkNotNull(lifecycleProvider, "Cannot return null from a non-@Nullable component method");
        BasePresenter_MembersInjector.injectLifecycleProvider(unregisterPresenter, lifecycleProvider);
        return unregisterPresenter;
    }

    public static final class Builder {
        private ActivityComponent activityComponent;
        private UnregisterModule module;

        public Builder unregisterModule(UnregisterModule unregisterModule) {
            Preconditions.checkNotNull(unregisterModule);
            this.module = unregisterModule;
            return this;
        }

        private Builder() {
        }

        public Builder activityComponent(ActivityComponent activityComponent) {
            // Rejects null right away, so the later check in build() catches only a setter that
            // was never called.
            Preconditions.checkNotNull(activityComponent);
            this.activityComponent = activityComponent;
            return this;
        }

        public UnregisterComponent build() {
            // Optional module: a default UnregisterModule is created when the setter was skipped.
            if (this.module == null) {
                this.module = new UnregisterModule();
            }
            // Throws IllegalStateException if activityComponent(...) was never called.
            Preconditions.checkBuilderRequirement(this.activityComponent, ActivityComponent.class);
            return new DaggerUnregisterComponent(this.module, this.activityComponent);
        }
    }
}
