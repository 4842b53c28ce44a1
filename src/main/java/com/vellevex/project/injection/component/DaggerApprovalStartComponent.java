/*
 * Supplies an ApprovalStartActivity with a new ApprovalStartPresenter through Dagger. The Builder
 * holds a module and the parent ActivityComponent until build creates the component. inject leads
 * to newPresenter, where injectPresenter sets the model and lifecycle provider before the
 * presenter reaches the activity. Each injection builds a fresh presenter and model.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.ApprovalStartModule;
import com.vellevex.project.injection.module.ApprovalStartModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.ApprovalStartContract;
import com.vellevex.project.mvp.model.ApprovalStartMod;
import com.vellevex.project.presenter.ApprovalStartPresenter;
import com.vellevex.project.presenter.ApprovalStartPresenter_Factory;
import com.vellevex.project.ui.activity.ApprovalStartActivity;

import dagger.internal.Preconditions;

public final class DaggerApprovalStartComponent implements ApprovalStartComponent {
    private final ApprovalStartModule module;

    /**
     * Read on each injection to get the lifecycle provider.
     */
    private final ActivityComponent activityComponent;

    private DaggerApprovalStartComponent(ApprovalStartModule module, ActivityComponent activityComponent) {

        this.module = module;
        this.activityComponent = activityComponent;

    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Creates the presenter and wires it through injectPresenter before returning it.
     */
    private ApprovalStartPresenter newPresenter() {
        return injectPresenter(ApprovalStartPresenter_Factory.newInstance());
    }

    private ApprovalStartActivity injectActivity(ApprovalStartActivity instance) {
        BaseMvpActivity_MembersInjector.injectPresenter(instance,
                newPresenter());
        return instance;
    }

    private ApprovalStartContract.Model createModel() {
        // A new ApprovalStartMod is made each call and handed to the module's provide method,
        // whose result is the model.
        return ApprovalStartModule_ProvideServiceFactory.provideApprovalStartService(this.module, new ApprovalStartMod());
    }

    private ApprovalStartPresenter injectPresenter(ApprovalStartPresenter instance) {
        BasePresenter_MembersInjector.injectModel(instance, this.createModel());
        // A null lifecycle provider throws NullPointerException here, so no presenter reaches the
        // activity.
        BasePresenter_MembersInjector.injectLifecycleProvider(instance,
                Preconditions.checkNotNull(this.activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(ApprovalStartActivity activity) {
        injectActivity(activity);
    }

    public static final class Builder {
        private ApprovalStartModule module;

        private ActivityComponent activityComponent;

        private Builder() {
        }

        public Builder module(ApprovalStartModule module) {
            // Null throws at once; build supplies a default module only when this is never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder activityComponent(ActivityComponent activityComponent) {
            this.activityComponent = Preconditions.checkNotNull(activityComponent);
            return this;
        }

        public ApprovalStartComponent build() {
            if (module == null) {
                // Stored back into the builder, so a second build reuses this default module.
                this.module = new ApprovalStartModule();
            }
            // Throws IllegalStateException when activityComponent is missing, because it has no
            // default.
            Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
            return new DaggerApprovalStartComponent(module, activityComponent);
        }
    }
}
