/*
 * Attaches a KnowledgePresenter to a KnowledgeActivity on each inject call. createPresenter builds
 * the presenter via its factory's newInstance and sends it through injectPresenter. That step sets
 * a model, obtained by passing a fresh KnowledgeMod to the module's provide method, and the
 * lifecycle provider from the parent ActivityComponent; injectActivity then stores the finished
 * presenter. Both the module and the parent are fixed when the Builder builds the component.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.KnowledgeModule;
import com.vellevex.project.injection.module.KnowledgeModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.KnowledgeContract;
import com.vellevex.project.mvp.model.KnowledgeMod;
import com.vellevex.project.mvp.presenter.KnowledgePresenter;
import com.vellevex.project.mvp.presenter.KnowledgePresenter_Factory;
import com.vellevex.project.ui.activity.KnowledgeActivity;

import dagger.internal.Preconditions;

public final class DaggerKnowledgeComponent implements KnowledgeComponent {
  private final KnowledgeModule knowledgeModule;

  /**
   * Queried for its lifecycle provider on every injection; the value is not cached in this class.
   */
  private final ActivityComponent activityComponent;

  private DaggerKnowledgeComponent(KnowledgeModule knowledgeModuleParam,
      ActivityComponent activityComponentParam) {
    this.knowledgeModule = knowledgeModuleParam;
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private KnowledgePresenter injectPresenter(KnowledgePresenter instance) {
    // The model is set before the lifecycle check, so a failure below leaves a presenter with a
    // model that never reaches the activity.
    BasePresenter_MembersInjector.injectModel(instance, createModel());
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private KnowledgeActivity injectActivity(KnowledgeActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private KnowledgePresenter createPresenter() {
    return injectPresenter(KnowledgePresenter_Factory.newInstance());
  }

  private KnowledgeContract.Model createModel() {
    // The module decides what the presenter finally receives as its model from this new
    // KnowledgeMod.
    return KnowledgeModule_ProvideServiceFactory.proxyProvideKnowledgeModel(knowledgeModule, new KnowledgeMod());
  }

  @Override
  public void inject(KnowledgeActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private KnowledgeModule knowledgeModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder knowledgeModule(KnowledgeModule module) {
      this.knowledgeModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent component) {
      this.activityComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public KnowledgeComponent build() {
      // The module setter is optional; build creates a default module when it was not called.
      if (knowledgeModule == null) {
        this.knowledgeModule = new KnowledgeModule();
      }
      // Throws IllegalStateException when activityComponent was never set, so the parent is
      // mandatory.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerKnowledgeComponent(knowledgeModule, activityComponent);
    }
  }
}
