/*
 * Backs a book's detail view on the HostType.libraryType host. getLibraryDetail forwards book_id
 * and user_id to getBookComments and returns its LibraryDetailRsp. starLibrary sends a
 * LibraryStarReq to praiseBook and returns a LibraryStarRsp, so the praise result arrives as its
 * own type, separate from the detail response.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.LibraryDetailRsp
import com.vellevex.project.bean.LibraryStarReq
import com.vellevex.project.bean.LibraryStarRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getBookComments
import com.vellevex.project.data.api.praiseBook
import com.vellevex.project.mvp.contract.LibraryDetailContract
import rx.Observable

class LibraryDetailMod:LibraryDetailContract.Model {
    override fun getLibraryDetail(book_id: String, user_id: String, flag: Boolean): Observable<LibraryDetailRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.libraryType)
            .getBookComments(book_id,user_id);
    }

    override fun starLibrary(req: LibraryStarReq): Observable<LibraryStarRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.libraryType)
            .praiseBook(req);
    }

}
