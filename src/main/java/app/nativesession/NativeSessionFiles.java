/*
 * Declares the files one native session exposes, from minidump and metadata to user and
 * system-info files, plus its file store.
 */
package app.nativesession;

import java.io.File;

import session.CompactResultSpec;

/** Files belonging to a native session. */
public interface NativeSessionFiles {

  File getBinaryImagesFile();

  File getMetadataFile();

  File getMinidumpFile();

  CompactResultSpec getFileStore();

  File getSessionFile();

  File getUserFile();

  File getSysInfoFile();
}
