/*
 * Small helpers that count image files recursively, convert bytes to gigabytes, build the login
 * URL from two string resources and supply an alphanumeric character table.
 */
package app.core;

import android.content.Context;

import com.sezamo.app.R;

import java.io.File;

public final class AppUtils {

  /**
   * Adds to accumulator every file under directory, at any depth, whose name ends in .png, .jpg or
   * .jpeg in any case. For example, a.PNG, b.txt and sub/c.jpg starting from 0 give 2. listFiles
   * returns null for a non-directory or a read error, which leaves the count unchanged.
   */
  public static int countImages(File directory, int accumulator) {
    File[] files = directory.listFiles();
    if (files != null) {
      for (File file : files) {
        if (file.isFile()) {
          String fileName = file.getName().toLowerCase();
          if (fileName.endsWith(".png") || fileName.endsWith(".jpg") || fileName.endsWith(".jpeg")) {
            accumulator++;
          }
        } else {
          accumulator = countImages(file, accumulator);
        }
      }
    }
    return accumulator;
  }

  public static Float bytesToGigabytes(float totalSpace) {
    // Divides by 2^30 and keeps two decimals, so 1610612736 bytes gives 1.5 and 1073741824 bytes
    // gives 1.0.
    return (float) Math.round(totalSpace / (1024 * 1024 * 1024) * 100) / 100;
  }

  public static String getLoginUrl(Context context) {
    return context.getResources().getString(R.string.welvavio_base_url) + context.getResources().getString(R.string.welvavio_login_url);
  }

  public static final class CharSets {
    /**
     * @return characters 0-9a-zA-Z
     */
    public static char[] getAlphanumericChars() {
      StringBuilder stringBuilder = new StringBuilder();
      for (char ch = '0'; ch <= '9'; ch++) {
        stringBuilder.append(ch);
      }
      for (char ch = 'a'; ch <= 'z'; ch++) {
        stringBuilder.append(ch);
      }
      for (char ch = 'A'; ch <= 'Z'; ch++) {
        stringBuilder.append(ch);
      }
      // The 62 characters are digits at indexes 0-9, lowercase letters at 10-35 and uppercase
      // letters at 36-61.
      return stringBuilder.toString().toCharArray();
    }
  }
}
