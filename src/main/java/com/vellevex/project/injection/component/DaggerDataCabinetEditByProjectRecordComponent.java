/*
 * Assembles the presenter for DataCabinetEditByProjectRecordActivity from two inputs kept in final
 * fields: a module and an ActivityComponent. Both are fixed once by the private constructor, which
 * only the Builder reaches. Calling inject walks a short chain. injectActivity asks
 * createPresenter for a presenter, createPresenter passes the factory's instance to
 * injectPresenter, and injectPresenter attaches a model built by createModel plus the activity
 * component's lifecycle provider. Every injection builds its own presenter and model.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.DataCabinetEditByProjectRecordModule;
import com.vellevex.project.injection.module.DataCabinetEditByProjectRecordModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.DataCabinetEditByProjectRecordContract;
import com.vellevex.project.mvp.model.DataCabinetEditByProjectRecordMod;
import com.vellevex.project.mvp.presenter.DataCabinetEditByProjectRecordPresenter;
import com.vellevex.project.mvp.presenter.DataCabinetEditByProjectRecordPresenter_Factory;
import com.vellevex.project.ui.activity.DataCabinetEditByProjectRecordActivity;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.Preconditions;

public final class DaggerDataCabinetEditByProjectRecordComponent implements DataCabinetEditByProjectRecordComponent {
	/**
	 * Only used to supply each presenter's lifecycle provider.
	 */
	private final ActivityComponent activityComponent;
	/**
	 * Holds either the module given to the Builder or the default one made in build. It is passed
	 * to the static provide method on every createModel call.
	 */
	private final DataCabinetEditByProjectRecordModule module;
	
	public static final class Builder {
		private DataCabinetEditByProjectRecordModule module;
		private ActivityComponent activityComponent;
		public DataCabinetEditByProjectRecordComponent build(){
			// An unset module is replaced by a default DataCabinetEditByProjectRecordModule. A
			// module passed to dataCabinetEditByProjectRecordModule is used as given.
			if(module == null) {
				this.module = new DataCabinetEditByProjectRecordModule();
			}
			Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
			return new DaggerDataCabinetEditByProjectRecordComponent(module, activityComponent);
		}
		public Builder dataCabinetEditByProjectRecordModule(DataCabinetEditByProjectRecordModule module) {
			this.module = Preconditions.checkNotNull(module);
			return this;
		}
		/**
		 * Required before build. Null throws NullPointerException immediately, and calling again
		 * overwrites the earlier value.
		 */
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
	public void inject(DataCabinetEditByProjectRecordActivity activity) {
		// Runs the full chain each time, so injecting the same activity twice replaces its
		// presenter with a new one.
		injectActivity(activity);
	}
	private DataCabinetEditByProjectRecordPresenter createPresenter() {
		return injectPresenter(DataCabinetEditByProjectRecordPresenter_Factory.create());
	}
	private DataCabinetEditByProjectRecordContract.Model createModel() {
		// A new DataCabinetEditByProjectRecordMod is made on each call and handed with the module
		// to the static provide method. Whatever that method returns becomes the presenter's
		// model.
		return DataCabinetEditByProjectRecordModule_ProvideServiceFactory.provideDataCabinetEditByProjectRecordService(module, new DataCabinetEditByProjectRecordMod());
	}
	
	private DaggerDataCabinetEditByProjectRecordComponent(
		DataCabinetEditByProjectRecordModule module,
		ActivityComponent activityComponent) {
		
		this.module = module;
		this.activityComponent = activityComponent;
		    
	}
	private DataCabinetEditByProjectRecordActivity injectActivity(DataCabinetEditByProjectRecordActivity activity) {
		// createPresenter has already set the model and lifecycle provider by the time the
		// activity receives the presenter.
		BaseMvpActivity_MembersInjector.injectPresenter(activity, createPresenter());
		return activity;
	}
	private DataCabinetEditByProjectRecordPresenter injectPresenter(DataCabinetEditByProjectRecordPresenter instance) {
		BasePresenter_MembersInjector.injectModel(instance, createModel());
		BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.<LifecycleProvider>checkNotNull(
			activityComponent.getLifecycleProvider(), 
			"Cannot return null from a non-@Nullable component method"));
		return instance;
	}
}
