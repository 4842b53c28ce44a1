package com.vellevex.user.bean

/**
 * 文件上传的返回：逗号分隔的文件id和文件名，两者顺序一一对应
 */
data class UploadBean(
        //文件id，如 "a,b"
        var fileIds: String = "",
        //文件名，如 "x.jpg,y.jpg"
        var fileNames: String = "")
