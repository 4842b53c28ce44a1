/*
 * Assembles SecurityCenterActivity's presenter on demand. Each inject call makes a
 * SecurityCenterPresenter via its factory, gives it a model from the module's
 * provideSecurityCenterService method applied to a new SecurityCenterModel, then a lifecycle
 * provider from the parent ActivityComponent, and finally sets it on the activity. Nothing is
 * cached, so a second inject call creates another presenter and model. Instances are made only via
 * builder().build().
 */
package com.vellevex.user.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.user.injection.module.SecurityCenterModule;
import com.vellevex.user.injection.module.SecurityCenterModule_ProvideLoginServiceFactory;
import com.vellevex.user.mvp.contract.SecurityCenterContract;
import com.vellevex.user.mvp.model.SecurityCenterModel;
import com.vellevex.user.mvp.presenter.SecurityCenterPresenter;
import com.vellevex.user.mvp.presenter.SecurityCenterPresenter_Factory;
import com.vellevex.user.ui.activity.SecurityCenterActivity;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.Preconditions;

public final class DaggerSecurityCenterComponent implements SecurityCenterComponent {
    /**
     * Must be present; build() throws IllegalStateException without it. Its getLifecycleProvider
     * is called once per injection.
     */
    private final ActivityComponent activityComponent;
    /**
     * Never null after build(): either supplied through securityCenterModule(...) or created there
     * with the no-argument constructor.
     */
    private final SecurityCenterModule module;

    public static Builder builder() {
        return new Builder();
    }

    private SecurityCenterContract.Model provideService() {
        // Each call constructs a new SecurityCenterModel and returns what the module's provide
        // method makes of it; the result becomes the presenter's model.
        return SecurityCenterModule_ProvideLoginServiceFactory.provideSecurityCenterService(this.module, new SecurityCenterModel());
    }

    private SecurityCenterPresenter createPresenter() {
        SecurityCenterPresenter securityCenterPresenter = SecurityCenterPresenter_Factory.createSecurityCenterPresenter();
        // The return value is ignored because injectPresenter fills in and returns the same object
        // it is given.
        injectPresenter(securityCenterPresenter);
        return securityCenterPresenter;
    }

    private DaggerSecurityCenterComponent(SecurityCenterModule securityCenterModule, ActivityComponent activityComponent) {
        this.module = securityCenterModule;
        this.activityComponent = activityComponent;
    }

    private SecurityCenterActivity injectActivity(SecurityCenterActivity securityCenterActivity) {
        // Only a presenter whose members are already set is passed to the activity.
        BaseMvpActivity_MembersInjector.injectPresenter(securityCenterActivity, createPresenter());
        return securityCenterActivity;
    }

    @Override
    public void inject(SecurityCenterActivity securityCenterActivity) {
        injectActivity(securityCenterActivity);
    }

    private SecurityCenterPresenter injectPresenter(SecurityCenterPresenter securityCenterPresenter) {
        BasePresenter_MembersInjector.injectModel(securityCenterPresenter, provideService());
        LifecycleProvider lifecycleProvider = this.activityComponent.getLifecycleProvider();
        // Guards against the parent component returning null: a NullPointerException with this
        // message is thrown, after the model was already injected.
        Preconditions.checkNotNull(lifecycleProvider, "Cannot return null from a non-@Nullable component method");
        BasePresenter_MembersInjector.injectLifecycleProvider(securityCenterPresenter, lifecycleProvider);
        return securityCenterPresenter;
    }

    public static final class Builder {
        private ActivityComponent activityComponent;
        private SecurityCenterModule module;

        public Builder securityCenterModule(SecurityCenterModule securityCenterModule) {
            Preconditions.checkNotNull(securityCenterModule);
            this.module = securityCenterModule;
            return this;
        }

        private Builder() {
        }

        public Builder activityComponent(ActivityComponent activityComponent) {
            Preconditions.checkNotNull(activityComponent);
            this.activityComponent = activityComponent;
            return this;
        }

        public SecurityCenterComponent build() {
            // Null only when securityCenterModule(...) was not called, since that setter rejects
            // null; a default module is then used.
            if (this.module == null) {
                this.module = new SecurityCenterModule();
            }
            // Throws IllegalStateException naming ActivityComponent when that dependency was never
            // set.
            Preconditions.checkBuilderRequirement(this.activityComponent, ActivityComponent.class);
            return new DaggerSecurityCenterComponent(this.module, this.activityComponent);
        }
    }
}
