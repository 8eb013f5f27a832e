package ee.pelrirex.paygeeapp.util

import ee.pelrirex.domain.util.FileHelper
import java.io.File
import java.net.URI

/**
 * Attachment file names are file:// URIs (see PhotoHelper.formatImagePathForUpload); any other
 * name throws IllegalArgumentException.
 */
class FileHelperImpl : FileHelper {
    override fun createFile(fileName: String): File = File(URI.create(fileName))

    override fun exists(file: File): Boolean = file.exists()
}
