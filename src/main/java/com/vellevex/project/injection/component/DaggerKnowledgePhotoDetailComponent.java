/*
 * Sets up PhotoViewActivity with its presenter. Each inject call gets a new
 * KnowledgeDetailPresenter from its factory and gives it two things: a model, made by passing a
 * new KnowledgeDetailMod through the module's provider, and the lifecycle provider exposed by the
 * parent ActivityComponent. The finished presenter is then assigned to the activity. The Builder
 * collects the module and the parent component; build falls back to a default module but insists
 * on the parent. Nothing is cached, so every injection produces its own presenter and model.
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
import com.vellevex.project.ui.activity.PhotoViewActivity;

import dagger.internal.Preconditions;

public final class DaggerKnowledgePhotoDetailComponent implements KnowledgePhotoDetailComponent {
  /**
   * Set once from the Builder and never null, because build substitutes a default; every getModel
   * call routes a fresh model through it.
   */
  private final KnowledgeDetailModule knowledgeDetailModule;

  private final ActivityComponent activityComponent;

  private DaggerKnowledgePhotoDetailComponent(KnowledgeDetailModule knowledgeDetailModuleParam,
      ActivityComponent activityComponentParam) {
    this.knowledgeDetailModule = knowledgeDetailModuleParam;
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private KnowledgeDetailPresenter getKnowledgeDetailPresenter() {
    // A new presenter on every call; nothing here stores it, so injecting the same activity twice
    // yields two separate presenters.
    return injectKnowledgeDetailPresenter(KnowledgeDetailPresenter_Factory.newInstance());
  }

  private PhotoViewActivity injectPhotoViewActivity(PhotoViewActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, getKnowledgeDetailPresenter());
    return instance;
  }

  private KnowledgeDetailContract.Model getModel() {
    // The module receives a freshly constructed KnowledgeDetailMod and returns whatever
    // Contract.Model the presenter should use.
    return KnowledgeDetailModule_ProvideServiceFactory.proxyProvideKnowledgeDetailModel(knowledgeDetailModule, new KnowledgeDetailMod());
  }

  @Override
  public void inject(PhotoViewActivity photoViewActivity) {
    injectPhotoViewActivity(photoViewActivity);
  }

  private KnowledgeDetailPresenter injectKnowledgeDetailPresenter(KnowledgeDetailPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, getModel());
    // The parent component is queried at injection time, not at build time; a null result throws
    // NullPointerException with this message, so injection stops instead of leaving the presenter
    // without a lifecycle provider.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private KnowledgeDetailModule knowledgeDetailModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public KnowledgePhotoDetailComponent build() {
      if (knowledgeDetailModule == null) {
        this.knowledgeDetailModule = new KnowledgeDetailModule();
      }
      // The parent component is mandatory and throws IllegalStateException when absent, unlike the
      // module, which is optional.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerKnowledgePhotoDetailComponent(knowledgeDetailModule, activityComponent);
    }

    public Builder knowledgeDetailModule(KnowledgeDetailModule knowledgeDetailModule) {
      // Null is rejected at once with NullPointerException, so build's null test only sees null
      // when this setter was never called.
      this.knowledgeDetailModule = Preconditions.checkNotNull(knowledgeDetailModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
