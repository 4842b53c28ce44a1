/*
 * Fetches the library's book list with one parameterless getLibraryBooks call on the
 * HostType.libraryType host. The Observable is returned as is for the caller to schedule and
 * handle.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.LibraryListRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getLibraryBooks
import com.vellevex.project.mvp.contract.LibraryListContract
import rx.Observable

class LibraryListMod:LibraryListContract.Model {
    override fun getLibraryList(): Observable<LibraryListRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.libraryType)
            .getLibraryBooks();
    }

}
