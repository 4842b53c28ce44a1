/*
 * Handles book lending on the HostType.libraryType host, with both methods taking a
 * LibraryBorrowReq. getLibraryBorrow sends it to scanBook and returns a LibraryBorrowRsp.
 * submitLibraryBorrow sends it to borrowOrReturnBook and returns a SimpleBeanRsp. Because the
 * request type is shared, one request object can serve both the scan and the following borrow or
 * return.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.LibraryBorrowReq
import com.vellevex.project.bean.LibraryBorrowRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.mvp.contract.LibraryBorrowContract
import rx.Observable

class LibraryBorrowMod:LibraryBorrowContract.Model {
    override fun submitLibraryBorrow(req: LibraryBorrowReq): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.libraryType)
            .borrowOrReturnBook(req);
    }

    override fun getLibraryBorrow(req: LibraryBorrowReq): Observable<LibraryBorrowRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.libraryType)
            .scanBook(req);
    }
}
