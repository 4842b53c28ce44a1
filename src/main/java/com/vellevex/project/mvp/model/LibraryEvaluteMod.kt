/*
 * Saves a book comment by sending the LibraryEvaluteReq unchanged to saveBookComment on the
 * HostType.libraryType host. The result is a generic SimpleBeanRsp rather than a comment type.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.LibraryEvaluteReq
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.saveBookComment
import com.vellevex.project.mvp.contract.LibraryEvaluteContract
import rx.Observable

class LibraryEvaluteMod:LibraryEvaluteContract.Model {
    override fun evaluateLibrary(req: LibraryEvaluteReq): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.libraryType)
            .saveBookComment(req);
    }
}
