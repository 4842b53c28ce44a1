/*
 * Connects a PreviewFileActivity to a KnowledgeDetailPresenter when inject is called. The
 * presenter is made by its factory's newInstance. In injectPresenter it is given a model, derived
 * by the KnowledgeDetailModule from a fresh KnowledgeDetailMod, and the parent ActivityComponent's
 * lifecycle provider. injectActivity then stores it on the activity. The Builder, reached only
 * through builder(), exposes withModule and withActivityComponent; build defaults the module and
 * rejects a missing parent.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.KnowledgeDetailModule;
import com.vellevex.project.injection.module.KnowledgeDetailModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.KnowledgeDetailContract;
import com.vellevex.project.mvp.model.KnowledgeDetailMod;
import com.vellevex.project.mvp.presenter.KnowledgeDetailPresenter;
import com.vellevex.project.mvp.presenter.KnowledgeDetailPresenter_Factory;
import com.vellevex.project.ui.activity.PreviewFileActivity;

import dagger.internal.Preconditions;

public final class DaggerKnowledgeDetailComponent implements KnowledgeDetailComponent {
  /**
   * Always set by build, either to the module passed to withModule or to a new default one.
   */
  private final KnowledgeDetailModule knowledgeDetailModule;

  private final ActivityComponent activityComponent;

  private DaggerKnowledgeDetailComponent(KnowledgeDetailModule knowledgeDetailModuleParam,
      ActivityComponent activityComponentParam) {
    this.knowledgeDetailModule = knowledgeDetailModuleParam;
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private KnowledgeDetailPresenter injectPresenter(KnowledgeDetailPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, createModel());
    // A null provider from the parent stops injection with NullPointerException; the model set
    // just above stays on a presenter that is discarded.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PreviewFileActivity injectActivity(PreviewFileActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private KnowledgeDetailPresenter createPresenter() {
    // Each injection yields its own presenter from a fresh factory call; nothing is kept between
    // calls.
    return injectPresenter(KnowledgeDetailPresenter_Factory.newInstance());
  }

  private KnowledgeDetailContract.Model createModel() {
    return KnowledgeDetailModule_ProvideServiceFactory.proxyProvideKnowledgeDetailModel(knowledgeDetailModule, new KnowledgeDetailMod());
  }

  @Override
  public void inject(PreviewFileActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private KnowledgeDetailModule knowledgeDetailModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder withModule(KnowledgeDetailModule module) {
      // Null is refused at once with NullPointerException; calling again replaces the earlier
      // module.
      this.knowledgeDetailModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder withActivityComponent(ActivityComponent component) {
      this.activityComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public KnowledgeDetailComponent build() {
      if (knowledgeDetailModule == null) {
        this.knowledgeDetailModule = new KnowledgeDetailModule();
      }
      // Build fails with IllegalStateException only when withActivityComponent was never called.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerKnowledgeDetailComponent(knowledgeDetailModule, activityComponent);
    }
  }
}
