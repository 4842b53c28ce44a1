/*
 * Creates DataCabinetEditByStartActivity's presenter on demand. build must see an
 * ActivityComponent, or it throws. It creates a default module when none was set, then hands both
 * to the private constructor. Each inject call makes a new presenter from its factory and gives it
 * a new model from the module. It also gives the presenter the lifecycle provider from the
 * activity component, then stores the presenter in the activity. The same component can inject
 * many activities, and none of them share a presenter or model.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.DataCabinetEditByStartModule;
import com.vellevex.project.injection.module.DataCabinetEditByStartModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.DataCabinetEditByStartContract;
import com.vellevex.project.mvp.model.DataCabinetEditByStartMod;
import com.vellevex.project.mvp.presenter.DataCabinetEditByStartPresenter;
import com.vellevex.project.mvp.presenter.DataCabinetEditByStartPresenter_Factory;
import com.vellevex.project.ui.activity.DataCabinetEditByStartActivity;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.Preconditions;

public final class DaggerDataCabinetEditByStartComponent implements DataCabinetEditByStartComponent {
	private final ActivityComponent activityComponent;
	private final DataCabinetEditByStartModule module;
	
	public static final class Builder {
		private DataCabinetEditByStartModule module;
		private ActivityComponent activityComponent;
		public DataCabinetEditByStartComponent build(){
			if(module == null) {
				this.module = new DataCabinetEditByStartModule();
			}
			// IllegalStateException here means activityComponent was never called on this builder.
			Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
			return new DaggerDataCabinetEditByStartComponent(module, activityComponent);
		}
		public Builder dataCabinetEditByStartModule(DataCabinetEditByStartModule module) {
			// Null is refused with NullPointerException. To get the default module, leave
			// dataCabinetEditByStartModule uncalled.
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
	public void inject(DataCabinetEditByStartActivity activity) {
		injectActivity(activity);
	}
	private DataCabinetEditByStartPresenter createPresenter() {
		return injectPresenter(DataCabinetEditByStartPresenter_Factory.create());
	}
	private DataCabinetEditByStartContract.Model createModel() {
		// The module's provide method receives a new DataCabinetEditByStartMod each time, so
		// models are never shared between presenters.
		return DataCabinetEditByStartModule_ProvideServiceFactory.provideDataCabinetEditByStartModel(module, new DataCabinetEditByStartMod());
	}
	
	private DaggerDataCabinetEditByStartComponent(
		DataCabinetEditByStartModule module,
		ActivityComponent activityComponent) {
		
		this.module = module;
		this.activityComponent = activityComponent;
		    
	}
	private DataCabinetEditByStartActivity injectActivity(DataCabinetEditByStartActivity activity) {
		// The presenter must be fully injected before this call. The activity receives it with
		// both model and lifecycle provider already set.
		BaseMvpActivity_MembersInjector.injectPresenter(activity, createPresenter());
		return activity;
	}
	private DataCabinetEditByStartPresenter injectPresenter(DataCabinetEditByStartPresenter instance) {
		BasePresenter_MembersInjector.injectModel(instance, createModel());
		// Null from getLifecycleProvider throws NullPointerException with this message. By then
		// the model was already set on the discarded presenter.
		BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.<LifecycleProvider>checkNotNull(
			activityComponent.getLifecycleProvider(), 
			"Cannot return null from a non-@Nullable component method"));
		return instance;
	}
}
