/*
 * Empty marker interface; it declares no members for implementers.
 */
package com.vellevex.base.presenter.model

interface BaseModel
