package com.vellevex.base.injection.component

/**
 * The application-level graph that activity-scoped components name as their dependency.
 */
interface ApplicationComponent
