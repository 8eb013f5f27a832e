/*
 * Creates a file from a name and checks whether a file exists.
 */
package ee.pelrirex.domain.util

import java.io.File

interface FileHelper {
    fun createFile(fileName: String): File
    fun exists(file: File): Boolean
}
