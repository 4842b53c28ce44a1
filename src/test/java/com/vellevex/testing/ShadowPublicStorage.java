package com.vellevex.testing;

import android.os.Environment;
import java.io.File;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Android puts a public directory under the external storage as new File(storage, type) does, so
 * a name with a leading "/" lands in the storage; Robolectric's shadow resolves it from the disk's
 * root, outside the test's temporary storage. This one drops the leading "/" first.
 */
@Implements(Environment.class)
public class ShadowPublicStorage extends ShadowEnvironment {

    @Implementation
    protected static File getExternalStoragePublicDirectory(String type) {
        return ShadowEnvironment.getExternalStoragePublicDirectory(type == null ? null : type.replaceFirst("^/+", ""));
    }
}
