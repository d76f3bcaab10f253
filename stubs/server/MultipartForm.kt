// Stand-in for the generation server's form reading (the server itself can't be had): reads the
// multipart/form-data bodies that the app's Ktor forms send (MultiLambda.buildFormBody,
// UploadFormBuilder, ComposeActionLambda). Part of GenerationServer.
package standin.server

/** One part of a form: its field name, its file name when it carries one, and its bytes. */
class FormPart(val name: String, val fileName: String?, val bytes: ByteArray) {
    val text: String get() = String(bytes, Charsets.UTF_8)
}

class MultipartForm(val parts: List<FormPart>) {
    fun part(name: String): FormPart? = parts.firstOrNull { it.name == name }

    fun text(name: String): String? = part(name)?.text

    fun number(name: String): Double? = text(name)?.trim()?.toDoubleOrNull()

    companion object {
        private val lineEnd = "\r\n".toByteArray(Charsets.ISO_8859_1)
        private val headerEnd = "\r\n\r\n".toByteArray(Charsets.ISO_8859_1)

        /**
         * Returns null when the content type is not multipart/form-data with a boundary, or the
         * body does not follow it.
         */
        fun parse(contentType: String?, body: ByteArray): MultipartForm? {
            if (contentType == null || !contentType.trim().lowercase().startsWith("multipart/form-data")) return null
            val boundary = parameter(contentType, "boundary") ?: return null
            val delimiter = ("--$boundary").toByteArray(Charsets.ISO_8859_1)
            val nextDelimiter = lineEnd + delimiter
            val parts = ArrayList<FormPart>()
            var start = indexOf(body, delimiter, 0)
            if (start < 0) return null
            while (true) {
                var position = start + delimiter.size
                // "--" right after a delimiter closes the body.
                if (position + 1 < body.size && body[position] == '-'.code.toByte() && body[position + 1] == '-'.code.toByte()) break
                if (position + 1 < body.size && body[position] == '\r'.code.toByte()) position += 2
                val headersEnd = indexOf(body, headerEnd, position)
                if (headersEnd < 0) return null
                var disposition = ""
                String(body, position, headersEnd - position, Charsets.UTF_8).split("\r\n").forEach { line ->
                    val colon = line.indexOf(':')
                    // Ktor sends its own "form-data; name=..." and the caller's "filename=..." as
                    // two Content-Disposition values, so they are read together.
                    if (colon > 0 && line.substring(0, colon).trim().equals("Content-Disposition", ignoreCase = true)) {
                        disposition += ";" + line.substring(colon + 1)
                    }
                }
                val dataStart = headersEnd + headerEnd.size
                val dataEnd = indexOf(body, nextDelimiter, dataStart)
                if (dataEnd < 0) return null
                val name = parameter(disposition, "name")
                if (name != null) {
                    parts.add(FormPart(name, parameter(disposition, "filename"), body.copyOfRange(dataStart, dataEnd)))
                }
                start = dataEnd + lineEnd.size
            }
            return MultipartForm(parts)
        }

        /** The value of key=value (quoted or not) among a header's ';'-separated parameters. */
        fun parameter(header: String, key: String): String? {
            for (item in header.split(';', ',')) {
                val equals = item.indexOf('=')
                if (equals > 0 && item.substring(0, equals).trim().equals(key, ignoreCase = true)) {
                    return item.substring(equals + 1).trim().removeSurrounding("\"")
                }
            }
            return null
        }

        private fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
            var index = from
            while (index <= data.size - pattern.size) {
                var matched = 0
                while (matched < pattern.size && data[index + matched] == pattern[matched]) matched++
                if (matched == pattern.size) return index
                index++
            }
            return -1
        }
    }
}
