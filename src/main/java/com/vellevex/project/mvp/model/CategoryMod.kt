/*
 * Loads category entries by passing the caller's path string unchanged to getAuditMetaValues on
 * HostType.toolType, and returns the list Observable.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.CategoryRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getAuditMetaValues
import com.vellevex.project.mvp.contract.CategoryContract
import rx.Observable

class CategoryMod : CategoryContract.Model {
    override fun loadCategories(path: String): Observable<List<CategoryRsp>> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.toolType).getAuditMetaValues(path)
    }
}
