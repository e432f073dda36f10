/*
 * Holds shared constants; the app's external-storage directory path is built once, when the
 * interface is first loaded.
 */
package com.free.base.data;

import android.os.Environment;

import com.free.base.utils.UUIDUtils;

import java.io.File;

public interface BaseConstants {

  interface Path {

  String SD_APP_DIR_PATH = Environment.getExternalStorageDirectory().getPath()
      + File.separator
      + UUIDUtils.getUUIDFromExternalStorage();

}
}
