/*
 * Lists book records by forwarding the LibraryRecordListReq unchanged to listBookRecords on the
 * HostType.libraryType host. The method adds nothing, so all filtering comes from whatever the
 * request object carries.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.LibraryRecordListReq
import com.vellevex.project.bean.LibraryRecordListRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.listBookRecords
import com.vellevex.project.mvp.contract.LibraryRecordListContract
import rx.Observable

class LibraryRecordListMod:LibraryRecordListContract.Model {
    override fun getLibraryRecordList(req: LibraryRecordListReq): Observable<LibraryRecordListRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.libraryType)
            .listBookRecords(req);
    }
}
