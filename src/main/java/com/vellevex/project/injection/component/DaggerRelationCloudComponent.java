/*
 * Hands a RelationCloudActivity a RelationCloudPresenter whose model and lifecycle provider are
 * set before the activity receives it. The Builder collects a parent ActivityComponent and an
 * optional module. inject then calls createPresenter, which calls injectPresenter, which calls
 * createModel. Nothing is cached, so every inject call builds a fresh presenter and model.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.RelationCloudModule;
import com.vellevex.project.injection.module.RelationCloudModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.RelationCloudContract;
import com.vellevex.project.mvp.model.RelationCloudMod;
import com.vellevex.project.mvp.presenter.RelationCloudPresenter;
import com.vellevex.project.mvp.presenter.RelationCloudPresenter_Factory;
import com.vellevex.project.ui.activity.RelationCloudActivity;

import dagger.internal.Preconditions;

public final class DaggerRelationCloudComponent implements RelationCloudComponent {
  private final RelationCloudModule module;

  private final ActivityComponent activityComponent;

  private DaggerRelationCloudComponent(RelationCloudModule module,
      ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  private RelationCloudContract.Model createModel() {
    // A new RelationCloudMod is built per call and passed with the module to provideService, so
    // the module decides which Model the presenter gets.
    return RelationCloudModule_ProvideServiceFactory.provideService(module,
        new RelationCloudMod());
  }

  private RelationCloudPresenter createPresenter() {
    // Built with no arguments; its model and lifecycle provider are set only afterwards, by
    // injectPresenter.
    RelationCloudPresenter instance = RelationCloudPresenter_Factory.newInstance();
    injectPresenter(instance);
    return instance;
  }

  @Override
  public void inject(RelationCloudActivity relationCloudActivity) {
    injectActivity(relationCloudActivity);
  }

  private RelationCloudActivity injectActivity(RelationCloudActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private RelationCloudPresenter injectPresenter(RelationCloudPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, createModel());
    // If the parent component returns a null lifecycle provider, this throws NullPointerException
    // with this message instead of storing null; the model is already set by then.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private RelationCloudModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public RelationCloudComponent build() {
      // The default is stored in the builder itself, so building twice from one builder shares
      // that module.
      if (module == null) {
        this.module = new RelationCloudModule();
      }
      // Throws IllegalStateException if activityComponent was never called.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerRelationCloudComponent(module, activityComponent);
    }

    public Builder relationCloudModule(RelationCloudModule module) {
      // Null throws NullPointerException at once; a second call replaces the first module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
