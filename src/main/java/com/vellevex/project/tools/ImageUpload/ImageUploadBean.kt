/*
 * Data holder pairing a picked media list with an id and an upload result.
 */
package com.vellevex.project.tools.ImageUpload

import com.luck.picture.lib.entity.LocalMedia

data class ImageUploadBean(var uploadList: ArrayList<LocalMedia>? = null, var id: String? = null , var extra: Any? = null)
