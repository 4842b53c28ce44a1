package com.vellevex.base.injection

import javax.inject.Scope

/**
 * One instance per activity-level component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerActivity
