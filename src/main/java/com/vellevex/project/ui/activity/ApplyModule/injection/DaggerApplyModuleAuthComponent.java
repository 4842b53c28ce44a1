/*
 * Gives an ApplyModuleListRootFragment an auth presenter. Callers get the component from Builder,
 * which requires an ActivityComponent and falls back to a default ApplyModuleAuthModule. Each
 * inject call runs injectFragment, which gets a presenter from createPresenter. createPresenter
 * fills that presenter through injectPresenter with a model from createModel and the lifecycle
 * provider read from the ActivityComponent. No result is cached, so every injection yields its own
 * presenter and model, while the module and ActivityComponent are shared for the component's
 * lifetime.
 */
package com.vellevex.project.ui.activity.ApplyModule.injection;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.fragment.BaseMvpFragment_MembersInjector;
import com.vellevex.project.ui.activity.ApplyModule.activity.ApplyModuleListRootFragment;
import com.vellevex.project.ui.activity.ApplyModule.mvp.ApplyModuleAuthContract;
import com.vellevex.project.ui.activity.ApplyModule.mvp.ApplyModuleAuthMod;
import com.vellevex.project.ui.activity.ApplyModule.mvp.ApplyModuleAuthPresenter;
import com.vellevex.project.ui.activity.ApplyModule.mvp.ApplyModuleAuthPresenter_Factory;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.Preconditions;

public final class DaggerApplyModuleAuthComponent implements ApplyModuleAuthComponent {

    /**
     * Shared by every createModel call, and non-null once build has run.
     */
    private final ApplyModuleAuthModule module;
    private final ActivityComponent activityComponent;

    /**
     * The presenter is fully injected before it is returned, so the fragment never receives one
     * that lacks a model or a lifecycle provider.
     */
    private ApplyModuleAuthPresenter createPresenter() {
        ApplyModuleAuthPresenter presenter = ApplyModuleAuthPresenter_Factory.newInstance();
        this.injectPresenter(presenter);
        return presenter;
    }

    /**
     * Builds a new ApplyModuleAuthMod on each call. The module only receives this instance, and
     * the same object is returned.
     */
    private ApplyModuleAuthContract.Model createModel() {
        ApplyModuleAuthMod model = new ApplyModuleAuthMod();
        return ApplyModuleAuthModule_ProvideServiceFactory.provideService(module, model);
    }

    /**
     * Private, so instances come only from Builder.build, which guarantees a non-null module and
     * ActivityComponent.
     */
    private DaggerApplyModuleAuthComponent(ApplyModuleAuthModule m, ActivityComponent activityComponent) {
        this.module = m;
        this.activityComponent = activityComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    private ApplyModuleListRootFragment injectFragment(ApplyModuleListRootFragment instance) {
        BaseMvpFragment_MembersInjector.injectPresenter(instance, createPresenter());
        return instance;
    }

    /**
     * The model is injected first, then the lifecycle provider. If getLifecycleProvider returns
     * null, checkNotNull throws NullPointerException and the injection is abandoned.
     */
    private ApplyModuleAuthPresenter injectPresenter(ApplyModuleAuthPresenter instance) {
        BasePresenter_MembersInjector.injectModel(instance, createModel());
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, (LifecycleProvider) Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(ApplyModuleListRootFragment fragment) {
        injectFragment(fragment);
    }

    /**
     * Each setter rejects null at once with NullPointerException. A setter that is never called
     * leaves its field null for build to deal with.
     */
    public static final class Builder {
        private ApplyModuleAuthModule module;
        private ActivityComponent activityComponent;

        private Builder() {
        }

        public Builder setModule(ApplyModuleAuthModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setActivityComponent(ActivityComponent activityComponent) {
            this.activityComponent = Preconditions.checkNotNull(activityComponent);
            return this;
        }

        /**
         * Example: builder().setActivityComponent(c).build() gets a new ApplyModuleAuthModule,
         * whereas builder().build() with no ActivityComponent throws IllegalStateException.
         */
        public ApplyModuleAuthComponent build() {
            if (module == null) {
                this.module = new ApplyModuleAuthModule();
            }
            Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
            return new DaggerApplyModuleAuthComponent(module, activityComponent);
        }
    }
}
