/*
 * Fetches a file by name, handing the File back through a Kotlin continuation.
 */
package app.files;

import java.io.File;

import kotlin.coroutines.Continuation;

public interface FileFetcher {

    Object fetchFile(String fileName, Continuation<? super File> continuation);

}
