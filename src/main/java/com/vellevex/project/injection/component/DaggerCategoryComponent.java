/*
 * Hands a CategoryActivity a new CategoryPresenter through Dagger. build keeps the module and the
 * parent ActivityComponent in the component. inject leads through injectActivity and newPresenter,
 * and injectPresenter sets the model and lifecycle provider before the activity holds the
 * presenter. Each call creates a separate presenter and model, since nothing is cached.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.CategoryModule;
import com.vellevex.project.injection.module.CategoryModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.CategoryContract;
import com.vellevex.project.mvp.model.CategoryMod;
import com.vellevex.project.mvp.presenter.CategoryPresenter;
import com.vellevex.project.mvp.presenter.CategoryPresenter_Factory;
import com.vellevex.project.ui.activity.CategoryActivity;

import dagger.internal.Preconditions;

public final class DaggerCategoryComponent implements CategoryComponent {
    private final CategoryModule module;

    /**
     * Queried for the lifecycle provider on every injection rather than once.
     */
    private final ActivityComponent activityComponent;

    private DaggerCategoryComponent(CategoryModule module, ActivityComponent activityComponent) {

        this.module = module;
        this.activityComponent = activityComponent;

    }

    public static Builder builder() {
        return new Builder();
    }

    private CategoryPresenter newPresenter() {
        // Wraps the factory's bare presenter in injectPresenter so it is complete when returned.
        return injectPresenter(CategoryPresenter_Factory.newInstance());
    }

    private CategoryActivity injectActivity(CategoryActivity instance) {
        // By now the presenter has both dependencies, so the activity never holds a partly set
        // one.
        BaseMvpActivity_MembersInjector.injectPresenter(instance,
                newPresenter());
        return instance;
    }

    private CategoryContract.Model createModel() {
        // Each call creates a new CategoryMod, and the module's provide method turns it into the
        // model.
        return CategoryModule_ProvideServiceFactory.provideCategoryService(this.module, new CategoryMod());
    }

    private CategoryPresenter injectPresenter(CategoryPresenter instance) {
        BasePresenter_MembersInjector.injectModel(instance, this.createModel());
        // A null lifecycle provider throws NullPointerException here, and the activity is not
        // given a presenter.
        BasePresenter_MembersInjector.injectLifecycleProvider(instance,
                Preconditions.checkNotNull(this.activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(CategoryActivity activity) {
        injectActivity(activity);
    }

    public static final class Builder {
        private CategoryModule module;

        private ActivityComponent activityComponent;

        private Builder() {
        }

        public Builder categoryModule(CategoryModule module) {
            // Null throws at once. The default categoryModule is used only when this setter is skipped.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder activityComponent(ActivityComponent activityComponent) {
            this.activityComponent = Preconditions.checkNotNull(activityComponent);
            return this;
        }

        public CategoryComponent build() {
            if (module == null) {
                // The default is written back into the builder, so a later build reuses it.
                this.module = new CategoryModule();
            }
            // Throws IllegalStateException when activityComponent was never set, as it has no
            // fallback.
            Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
            return new DaggerCategoryComponent(module, activityComponent);
        }
    }
}
