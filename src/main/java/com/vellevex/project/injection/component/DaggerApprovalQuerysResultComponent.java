/*
 * Gives an ApprovalQuerysResultFragment a new ApprovalQuerysResultPresenter through Dagger. build
 * keeps the module and the parent ActivityComponent for later use. inject goes through
 * injectFragment and newPresenter, and injectPresenter sets the model and the lifecycle provider
 * first. Each injection creates its own presenter and model, because nothing is held between
 * calls.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.fragment.BaseMvpFragment_MembersInjector;
import com.vellevex.project.injection.module.ApprovalQuerysResultModule;
import com.vellevex.project.injection.module.ApprovalQuerysResultModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.ApprovalQuerysResultContract;
import com.vellevex.project.mvp.model.ApprovalQuerysResultMod;
import com.vellevex.project.presenter.ApprovalQuerysResultPresenter;
import com.vellevex.project.presenter.ApprovalQuerysResultPresenter_Factory;
import com.vellevex.project.ui.fragment.ApprovalQuerysResultFragment;

import dagger.internal.Preconditions;

public final class DaggerApprovalQuerysResultComponent implements ApprovalQuerysResultComponent {
    private final ApprovalQuerysResultModule module;

    /**
     * Source of the lifecycle provider, which is read again on each injection.
     */
    private final ActivityComponent activityComponent;

    private DaggerApprovalQuerysResultComponent(ApprovalQuerysResultModule module, ActivityComponent activityComponent) {

        this.module = module;
        this.activityComponent = activityComponent;

    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The factory's presenter has no dependencies yet; injectPresenter adds them before it is
     * returned.
     */
    private ApprovalQuerysResultPresenter newPresenter() {
        return injectPresenter(ApprovalQuerysResultPresenter_Factory.newInstance());
    }

    private ApprovalQuerysResultFragment injectFragment(ApprovalQuerysResultFragment instance) {
        // The fragment gets the presenter only after its model and lifecycle provider are set.
        BaseMvpFragment_MembersInjector.injectPresenter(instance,
                newPresenter());
        return instance;
    }

    private ApprovalQuerysResultContract.Model createModel() {
        // A new ApprovalQuerysResultMod goes into the module's provide method on every call, and
        // what that returns is the model.
        return ApprovalQuerysResultModule_ProvideServiceFactory.provideApprovalQuerysResultService(this.module, new ApprovalQuerysResultMod());
    }

    private ApprovalQuerysResultPresenter injectPresenter(ApprovalQuerysResultPresenter instance) {
        BasePresenter_MembersInjector.injectModel(instance, this.createModel());
        // If the parent component returns a null lifecycle provider, this throws
        // NullPointerException and the fragment is not injected.
        BasePresenter_MembersInjector.injectLifecycleProvider(instance,
                Preconditions.checkNotNull(this.activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(ApprovalQuerysResultFragment fragment) {
        injectFragment(fragment);
    }

    public static final class Builder {
        private ApprovalQuerysResultModule module;

        private ActivityComponent activityComponent;

        private Builder() {
        }

        public Builder module(ApprovalQuerysResultModule module) {
            // Passing null throws at once; when this is never called, build creates a default
            // module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder activityComponent(ActivityComponent activityComponent) {
            this.activityComponent = Preconditions.checkNotNull(activityComponent);
            return this;
        }

        public ApprovalQuerysResultComponent build() {
            // The default is kept in the builder, so a later build on the same builder reuses it.
            if (module == null) {
                this.module = new ApprovalQuerysResultModule();
            }
            // Without activityComponent this throws IllegalStateException, since there is no
            // fallback for it.
            Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
            return new DaggerApprovalQuerysResultComponent(module, activityComponent);
        }
    }
}
