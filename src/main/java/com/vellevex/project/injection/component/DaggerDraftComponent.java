/*
 * Provides WorkDraftActivity with a DraftPresenter. The Builder requires an ActivityComponent and
 * defaults the module when none is given. inject builds a presenter, sets its model from the
 * module and its lifecycle provider from the activity component, and stores the presenter in the
 * activity. The component keeps only the module and activity component, and creates everything
 * else anew per injection.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.DraftModule;
import com.vellevex.project.injection.module.DraftModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.DraftContract;
import com.vellevex.project.mvp.model.DraftMod;
import com.vellevex.project.mvp.presenter.DraftPresenter;
import com.vellevex.project.mvp.presenter.DraftPresenter_Factory;
import com.vellevex.project.ui.activity.WorkDraftActivity;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.Preconditions;

public final class DaggerDraftComponent implements DraftComponent {
	private final ActivityComponent activityComponent;
	private final DraftModule module;
	
	public static final class Builder {
		private DraftModule module;
		private ActivityComponent activityComponent;
		public DraftComponent build(){
			if(module == null) {
				this.module = new DraftModule();
			}
			// Checked after the module default so that the only failure left at this point is a
			// missing activity component, reported as IllegalStateException.
			Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
			return new DaggerDraftComponent(module, activityComponent);
		}
		public Builder draftModule(DraftModule module) {
			this.module = Preconditions.checkNotNull(module);
			return this;
		}
		public Builder activityComponent(ActivityComponent component) {
			this.activityComponent = Preconditions.checkNotNull(component);
			return this;
		}
		private Builder(){}
	}
	public static Builder builder() {
		return new Builder();
	}
	@Override
	public void inject(WorkDraftActivity activity) {
		// Each call builds a new DraftPresenter and a new DraftMod-backed model for this activity.
		injectActivity(activity);
	}
	private DraftPresenter createPresenter() {
		return injectPresenter(DraftPresenter_Factory.create());
	}
	private DraftContract.Model createModel() {
		// The model is whatever the static provide method returns for this module and a new
		// DraftMod.
		return DraftModule_ProvideServiceFactory.provideDraftModel(module, new DraftMod());
	}
	
	private DaggerDraftComponent(
		DraftModule module,
		ActivityComponent activityComponent) {
		
		this.module = module;
		this.activityComponent = activityComponent;
		    
	}
	private WorkDraftActivity injectActivity(WorkDraftActivity activity) {
		BaseMvpActivity_MembersInjector.injectPresenter(activity, createPresenter());
		return activity;
	}
	private DraftPresenter injectPresenter(DraftPresenter instance) {
		BasePresenter_MembersInjector.injectModel(instance, createModel());
		BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.<LifecycleProvider>checkNotNull(
			activityComponent.getLifecycleProvider(), 
			"Cannot return null from a non-@Nullable component method"));
		return instance;
	}
}
