/*
 * Gives an ApplyModuleListFragment a list presenter. Callers build the component through Builder,
 * which needs an ActivityComponent and creates an ApplyModuleListModule if none is given. inject
 * hands the fragment a presenter from createPresenter. Before returning it, createPresenter fills
 * that presenter with a model from createModel and the ActivityComponent's lifecycle provider.
 * Every injection creates a separate presenter and model; only the module and ActivityComponent
 * persist across calls.
 */
package com.vellevex.project.ui.activity.ApplyModule.injection;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.fragment.BaseMvpFragment_MembersInjector;
import com.vellevex.project.ui.activity.ApplyModule.activity.ApplyModuleListFragment;
import com.vellevex.project.ui.activity.ApplyModule.mvp.ApplyModuleListContract;
import com.vellevex.project.ui.activity.ApplyModule.mvp.ApplyModuleListMod;
import com.vellevex.project.ui.activity.ApplyModule.mvp.ApplyModuleListPresenter;
import com.vellevex.project.ui.activity.ApplyModule.mvp.ApplyModuleListPresenter_Factory;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.Preconditions;

public final class DaggerApplyModuleListComponent implements ApplyModuleListComponent {

    /**
     * Reused by every createModel call, and never null after build.
     */
    private final ApplyModuleListModule module;
    private final ActivityComponent activityComponent;

    /**
     * Injection happens before the presenter leaves this method, so the fragment only sees a
     * presenter that has its model and lifecycle provider.
     */
    private ApplyModuleListPresenter createPresenter() {
        ApplyModuleListPresenter presenter = ApplyModuleListPresenter_Factory.newInstance();
        this.injectPresenter(presenter);
        return presenter;
    }

    /**
     * Builds a new ApplyModuleListMod per call. provideService returns that same instance after a
     * null check.
     */
    private ApplyModuleListContract.Model createModel() {
        ApplyModuleListMod model = new ApplyModuleListMod();
        return ApplyModuleListModule_ProvideServiceFactory.provideService(module, model);
    }

    /**
     * Reachable only from Builder.build, which ensures both arguments are non-null.
     */
    private DaggerApplyModuleListComponent(ApplyModuleListModule m, ActivityComponent activityComponent) {
        this.module = m;
        this.activityComponent = activityComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    private ApplyModuleListFragment injectFragment(ApplyModuleListFragment instance) {
        BaseMvpFragment_MembersInjector.injectPresenter(instance, createPresenter());
        return instance;
    }

    /**
     * Sets the model, then the lifecycle provider. A null from getLifecycleProvider throws
     * NullPointerException from checkNotNull.
     */
    private ApplyModuleListPresenter injectPresenter(ApplyModuleListPresenter instance) {
        BasePresenter_MembersInjector.injectModel(instance, createModel());
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, (LifecycleProvider) Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(ApplyModuleListFragment fragment) {
        injectFragment(fragment);
    }

    /**
     * The setters are applyModuleListModule and applicationComponent, and the latter takes an
     * ActivityComponent. Both throw NullPointerException on null.
     */
    public static final class Builder {
        private ApplyModuleListModule module;
        private ActivityComponent activityComponent;

        private Builder() {
        }

        public Builder applyModuleListModule(ApplyModuleListModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder applicationComponent(ActivityComponent activityComponent) {
            this.activityComponent = Preconditions.checkNotNull(activityComponent);
            return this;
        }

        /**
         * Example: with only applicationComponent(c) called, build supplies a new
         * ApplyModuleListModule. Without an ActivityComponent, checkBuilderRequirement throws
         * IllegalStateException.
         */
        public ApplyModuleListComponent build() {
            if (module == null) {
                this.module = new ApplyModuleListModule();
            }
            Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
            return new DaggerApplyModuleListComponent(module, activityComponent);
        }
    }
}
