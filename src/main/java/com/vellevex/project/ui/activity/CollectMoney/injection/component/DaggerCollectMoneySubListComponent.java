/*
 * Gives a CollectMoneySubListActivity a sub-list presenter. Callers obtain the component through
 * Builder, which requires an ActivityComponent and supplies a default CollectMoneySubListModule.
 * Each inject call reaches injectActivity, which requests a presenter from createPresenter.
 * createPresenter has injectPresenter fill that presenter with a model from createModel and the
 * ActivityComponent's lifecycle provider before handing it over. Because nothing is cached,
 * repeated injections produce distinct presenters and models, while the module and
 * ActivityComponent remain the ones fixed at build time.
 */
package com.vellevex.project.ui.activity.CollectMoney.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.ui.activity.CollectMoney.activity.CollectMoneySubListActivity;
import com.vellevex.project.ui.activity.CollectMoney.injection.module.CollectMoneySubListModule;
import com.vellevex.project.ui.activity.CollectMoney.injection.module.CollectMoneySubListModule_ProvideServiceFactory;
import com.vellevex.project.ui.activity.CollectMoney.mvp.contract.CollectMoneySubListContract;
import com.vellevex.project.ui.activity.CollectMoney.mvp.model.CollectMoneySubListMod;
import com.vellevex.project.ui.activity.CollectMoney.mvp.presenter.CollectMoneySubListPresenter;
import com.vellevex.project.ui.activity.CollectMoney.mvp.presenter.CollectMoneySubListPresenter_Factory;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.Preconditions;

public final class DaggerCollectMoneySubListComponent implements CollectMoneySubListComponent {

    /**
     * Passed to provideService whenever createModel runs; non-null after build.
     */
    private final CollectMoneySubListModule module;
    /**
     * Supplies the lifecycle provider, which is fetched again on every presenter injection.
     */
    private final ActivityComponent activityComponent;

    /**
     * Gets the presenter from newCollectMoneySubListPresenter and completes its injection first,
     * so the activity receives a presenter that already has its model and lifecycle provider.
     */
    private CollectMoneySubListPresenter createPresenter() {
        CollectMoneySubListPresenter presenter = CollectMoneySubListPresenter_Factory.newCollectMoneySubListPresenter();
        this.injectPresenter(presenter);
        return presenter;
    }

    /**
     * Creates a new CollectMoneySubListMod each time. provideService returns that same object
     * after checking it is non-null.
     */
    private CollectMoneySubListContract.Model createModel() {
        CollectMoneySubListMod model = new CollectMoneySubListMod();
        return CollectMoneySubListModule_ProvideServiceFactory.provideService(module, model);
    }

    /**
     * Private; only Builder.build reaches it, once both arguments are known to be non-null.
     */
    private DaggerCollectMoneySubListComponent(CollectMoneySubListModule m, ActivityComponent activityComponent) {
        this.module = m;
        this.activityComponent = activityComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Sets the activity's presenter through BaseMvpActivity_MembersInjector. The presenter comes
     * from a fresh createPresenter call each time.
     */
    private CollectMoneySubListActivity injectActivity(CollectMoneySubListActivity instance) {
        BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
        return instance;
    }

    /**
     * The model is injected before the lifecycle provider. If getLifecycleProvider yields null,
     * checkNotNull throws NullPointerException and the presenter is not returned.
     */
    private CollectMoneySubListPresenter injectPresenter(CollectMoneySubListPresenter instance) {
        BasePresenter_MembersInjector.injectModel(instance, createModel());
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, (LifecycleProvider) Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(CollectMoneySubListActivity activity) {
        injectActivity(activity);
    }

    /**
     * setModule and setActivityComponent throw NullPointerException on null and return the builder
     * for chaining. Any field left unset stays null for build to check.
     */
    public static final class Builder {
        private CollectMoneySubListModule module;
        private ActivityComponent activityComponent;

        private Builder() {
        }

        public Builder setModule(CollectMoneySubListModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setActivityComponent(ActivityComponent activityComponent) {
            this.activityComponent = Preconditions.checkNotNull(activityComponent);
            return this;
        }

        /**
         * Example: builder().setActivityComponent(c).build() gets a new CollectMoneySubListModule,
         * while calling build without an ActivityComponent throws IllegalStateException from
         * checkBuilderRequirement.
         */
        public CollectMoneySubListComponent build() {
            if (module == null) {
                this.module = new CollectMoneySubListModule();
            }
            Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
            return new DaggerCollectMoneySubListComponent(module, activityComponent);
        }
    }
}
