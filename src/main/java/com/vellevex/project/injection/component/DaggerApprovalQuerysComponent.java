/*
 * Wires an ApprovalQuerysActivity to a new ApprovalQuerysPresenter through Dagger. The Builder
 * gathers a module and the parent ActivityComponent, and build passes both to the component. Each
 * inject call runs injectActivity, then newPresenter, then injectPresenter, so the presenter gets
 * its model and lifecycle provider before the activity receives it. Nothing is cached, so every
 * inject makes a new presenter and a new model.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.ApprovalQuerysModule;
import com.vellevex.project.injection.module.ApprovalQuerysModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.ApprovalQuerysContract;
import com.vellevex.project.mvp.model.ApprovalQuerysMod;
import com.vellevex.project.presenter.ApprovalQuerysPresenter;
import com.vellevex.project.presenter.ApprovalQuerysPresenter_Factory;
import com.vellevex.project.ui.activity.ApprovalQuerysActivity;

import dagger.internal.Preconditions;

public final class DaggerApprovalQuerysComponent implements ApprovalQuerysComponent {
    private final ApprovalQuerysModule module;

    /**
     * Parent component, asked for the lifecycle provider on every injection rather than once at
     * build.
     */
    private final ActivityComponent activityComponent;

    private DaggerApprovalQuerysComponent(ApprovalQuerysModule module, ActivityComponent activityComponent) {

        this.module = module;
        this.activityComponent = activityComponent;

    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The factory returns a bare presenter, and injectPresenter fills it, so what comes back is
     * fully wired.
     */
    private ApprovalQuerysPresenter newPresenter() {
        return injectPresenter(ApprovalQuerysPresenter_Factory.newInstance());
    }

    private ApprovalQuerysActivity injectActivity(ApprovalQuerysActivity instance) {
        // This runs after the presenter is complete, so the activity never holds a half-wired one.
        BaseMvpActivity_MembersInjector.injectPresenter(instance,
                newPresenter());
        return instance;
    }

    private ApprovalQuerysContract.Model createModel() {
        // A new ApprovalQuerysMod is built on each call and passed to the module's provide method,
        // whose result becomes the presenter's model.
        return ApprovalQuerysModule_ProvideServiceFactory.provideApprovalQuerysService(this.module, new ApprovalQuerysMod());
    }

    private ApprovalQuerysPresenter injectPresenter(ApprovalQuerysPresenter instance) {
        BasePresenter_MembersInjector.injectModel(instance, this.createModel());
        // A null lifecycle provider throws NullPointerException with this message, and the
        // activity is then left without a presenter.
        BasePresenter_MembersInjector.injectLifecycleProvider(instance,
                Preconditions.checkNotNull(this.activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(ApprovalQuerysActivity activity) {
        injectActivity(activity);
    }

    public static final class Builder {
        private ApprovalQuerysModule module;

        private ActivityComponent activityComponent;

        private Builder() {
        }

        public Builder approvalQuerysModule(ApprovalQuerysModule module) {
            // Null throws at once. The default approvalQuerysModule is used only when this setter is never
            // called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder activityComponent(ActivityComponent activityComponent) {
            this.activityComponent = Preconditions.checkNotNull(activityComponent);
            return this;
        }

        public ApprovalQuerysComponent build() {
            // The default is stored back into the builder, so a second build reuses that approvalQuerysModule
            // instance.
            if (module == null) {
                this.module = new ApprovalQuerysModule();
            }
            // Throws IllegalStateException if activityComponent was never set; unlike the module,
            // it has no default.
            Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
            return new DaggerApprovalQuerysComponent(module, activityComponent);
        }
    }
}
