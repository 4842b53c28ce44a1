package com.vellevex.user.tools.ImageUpload

import com.luck.picture.lib.entity.LocalMedia

/**
 * Describe:上传的实体
 */
data class ImageUploadBean (
        var uploadList: ArrayList<LocalMedia>? = null,
        var id: String? = null,
        var extra: Any? = null,
        var cut:Boolean = false
)
