// Compile-only stand-in for the Crashlytics file store, merged into app.settings.core.ValueHolder;
// no job runs through it.
package filestore

import java.io.File

class FileStore(val rootDir: File)
