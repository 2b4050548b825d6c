/*
 * okio's members of the R8-merged SharedHelpers, moved here whole (see README "R8-merged bags"):
 * the ZIP file system's central directory, extra fields and local headers.
 * openZip finds the end record, reads entries with readCentralDirectoryEntry and readExtraFields, and
 * links them with buildEntryIndex; readLocalHeader later adds local timestamps to a central entry.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.os.StrictMode
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import com.bogoslavskiy.calrorel.kiosk.R
import java.io.BufferedInputStream
import java.io.Closeable
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.AbstractList
import java.util.Properties
import java.util.RandomAccess
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Opens a ZIP archive for reading and returns a ZipFileSystem over an index of its central
 * directory. It locates the end-of-central-directory record, follows a zip64 locator when present,
 * reads every central entry, keeps the ones predicate accepts and builds the tree with
 * buildEntryIndex. Multi-disk archives are rejected. The file handle is closed before returning on
 * both paths; after an error, a failure to close is attached as a suppressed exception.
 */
fun openZip(zipPath: FsPath, fileSystem: FileSystemAccess, predicate: (Any?) -> Any?): ZipFileSystem {
    val fileHandle = fileSystem.openReadOnly(zipPath)
    try {
        val size = fileHandle.size()
        // 22 bytes is the smallest possible end record, so scanning starts there and a shorter
        // file cannot be an archive.
        var scanOffset = size - 22L
        var entryIndex = 0L
        if (scanOffset < 0L) {
            throw IOException("not a zip: size=" + fileHandle.size())
        }
        // The comment length field is 16-bit, so the record cannot start further back than this;
        // the backward scan is bounded by it, or by the file start.
        val stopOffset = Math.max(size - 65558L, 0L)
        var eocdSource: SourceReader
        var diskNumber: Int
        var diskWithCentralDirectory: Int
        var entryCountOnDisk: Long
        var totalEntryCount: Long
        // Scan backwards for the end-of-central-directory signature.
        while (true) {
            eocdSource = SourceReader(fileHandle.source(scanOffset))
            try {
                // Fields after the signature are unsigned 16-bit little-endian values, which is
                // why each read is masked with 0xffff.
                if (eocdSource.readIntLe() == 101010256) {
                    diskNumber = eocdSource.readShortLe().toInt() and 0xffff
                    diskWithCentralDirectory = eocdSource.readShortLe().toInt() and 0xffff
                    entryCountOnDisk = (eocdSource.readShortLe().toInt() and 0xffff).toLong()
                    totalEntryCount = (eocdSource.readShortLe().toInt() and 0xffff).toLong()
                    break
                }
            } catch (e: Throwable) {
                eocdSource.close()
                throw e
            }
            eocdSource.close()
            scanOffset += -1L
            if (scanOffset < stopOffset) {
                throw IOException("not a zip: end of central directory signature not found")
            }
        }
        val commentLength: Int
        var record: EocdRecord
        try {
            // Entry counts that differ between this disk and the whole archive, or a nonzero disk
            // number, mean a multi-disk archive.
            if (entryCountOnDisk != totalEntryCount || diskNumber != 0 || diskWithCentralDirectory != 0) {
                throw IOException("unsupported zip: spanned")
            }
            // Skips the 4-byte central directory size; only its offset is needed.
            eocdSource.skip(4L)
            val centralDirectoryOffset = eocdSource.readIntLe().toLong() and 0xffffffffL
            commentLength = eocdSource.readShortLe().toInt() and 0xffff
            record = EocdRecord(entryCountOnDisk, commentLength, centralDirectoryOffset)
            // Reads past the archive comment; its text is not kept.
            eocdSource.readUtf8(commentLength)
        } catch (e: Throwable) {
            eocdSource.close()
            throw e
        }
        eocdSource.close()
        // A zip64 locator, if any, sits 20 bytes before the end record. Its signature is checked
        // before the 64-bit offset to the zip64 end record is trusted.
        val zip64LocatorOffset = scanOffset - 20L
        if (zip64LocatorOffset > 0L) {
            SourceReader(fileHandle.source(zip64LocatorOffset)).use { locator ->
                if (locator.readIntLe() == 117853008) {
                    val diskWithZip64 = locator.readIntLe()
                    val zip64EocdOffset = locator.readLongLe()
                    // A total disk count other than 1, or a locator disk other than 0, again means
                    // a multi-disk archive.
                    if (locator.readIntLe() != 1 || diskWithZip64 != 0) {
                        throw IOException("unsupported zip: spanned")
                    }
                    SourceReader(fileHandle.source(zip64EocdOffset)).use { zip64Source ->
                        val signature = zip64Source.readIntLe()
                        if (signature != 101075792) {
                            throw IOException("bad zip: expected " + toHexString(101075792) + " but was " + toHexString(signature))
                        }
                        // Skips the 8-byte record size and the two 2-byte version fields to reach
                        // the disk numbers.
                        zip64Source.skip(12L)
                        val zip64DiskNumber = zip64Source.readIntLe()
                        val zip64DiskWithCentralDirectory = zip64Source.readIntLe()
                        val zip64EntryCount = zip64Source.readLongLe()
                        if (zip64EntryCount != zip64Source.readLongLe() || zip64DiskNumber != 0 || zip64DiskWithCentralDirectory != 0) {
                            throw IOException("unsupported zip: spanned")
                        }
                        // Skips the central directory size to reach its 64-bit offset; this offset
                        // and the 64-bit entry count replace the 32-bit ones, while the comment
                        // length is kept.
                        zip64Source.skip(8L)
                        val zip64CentralDirectoryOffset = zip64Source.readLongLe()
                        record = EocdRecord(zip64EntryCount, commentLength, zip64CentralDirectoryOffset)
                    }
                }
            }
        }
        val entries = ArrayList<Any?>()
        // Entries are read one after another from the directory start; every entry's local header
        // must lie before the directory, which catches offsets pointing into or past it.
        SourceReader(fileHandle.source(record.centralDirectoryOffset)).use { directory ->
            val entryCount = record.entryCount
            while (entryIndex < entryCount) {
                val entry = readCentralDirectoryEntry(directory)!!
                if (entry.offset >= record.centralDirectoryOffset) {
                    throw IOException("bad zip: local file header offset >= central directory offset")
                }
                // Rejected entries never reach the index; a directory that only rejected entries
                // provided is still synthesized by buildEntryIndex when a kept entry lies under
                // it.
                if (predicate(entry) as Boolean) {
                    entries.add(entry)
                }
                entryIndex += 1L
            }
        }
        val index = buildEntryIndex(entries)
        val result = ZipFileSystem(zipPath, fileSystem, index)
        try {
            fileHandle.close()
        } catch (e: Throwable) {
        }
        return result
    } catch (e: Throwable) {
        try {
            fileHandle.close()
        } catch (closeError: Throwable) {
            e.addSuppressed(closeError)
        }
        throw e
    }
}

/**
 * Reads one central directory file header at the current position and returns it as a ZipEntry
 * under '/'. A wrong signature throws IOException; an encrypted entry, a name containing NUL or a
 * missing required zip64 extra field goes through ZipErrors.fail and yields null. On success the
 * source sits just past the entry's comment, ready for the next header.
 */
@Throws(IOException::class)
fun readCentralDirectoryEntry(source: SourceReader): ZipEntry? {
    val signature = source.readIntLe()
    if (signature != 33639248) {
        throw IOException("bad zip: expected " + toHexString(33639248) + " but was " + toHexString(signature))
    }
    // Skips the version-made-by and version-needed fields, two bytes each.
    source.skip(4L)
    val bitFlag = source.readShortLe()
    val flags = bitFlag.toInt() and 0xffff
    // Bit 0 of the general-purpose flag marks an encrypted entry, which is not supported.
    if ((bitFlag.toInt() and 1) == 0) {
        val compressionMethod = source.readShortLe().toInt() and 0xffff
        val time = source.readShortLe().toInt() and 0xffff
        val date = source.readShortLe().toInt() and 0xffff
        val crc = source.readIntLe().toLong() and 0xffffffffL
        val compressedSize = Ref.LongRef()
        compressedSize.element = source.readIntLe().toLong() and 0xffffffffL
        val size = Ref.LongRef()
        size.element = source.readIntLe().toLong() and 0xffffffffL
        val nameLength = source.readShortLe().toInt() and 0xffff
        val extraLength = source.readShortLe().toInt() and 0xffff
        val commentLength = source.readShortLe().toInt() and 0xffff
        // Skips disk number start, internal attributes and external attributes (2 + 2 + 4 bytes)
        // to reach the local header offset.
        source.skip(8L)
        val offset = Ref.LongRef()
        offset.element = source.readIntLe().toLong() and 0xffffffffL
        val name = source.readUtf8(nameLength)
        if (!name.contains('\u0000')) {
            // Each 32-bit field saturated at 0xFFFFFFFF must be supplied as 8 bytes in the zip64
            // extra field, so zip64Length is the number of bytes that field has to carry; size and
            // offset saturated gives 16.
            var requiredZip64Length: Long
            if (size.element == 4294967295L) {
                requiredZip64Length = 8L
            } else {
                requiredZip64Length = 0L
            }
            if (compressedSize.element == 4294967295L) {
                requiredZip64Length += 8L
            }
            val zip64Length = if (offset.element == 4294967295L) requiredZip64Length + 8L else requiredZip64Length
            val modifiedAt = Ref.ObjectRef<Any?>()
            val accessedAt = Ref.ObjectRef<Any?>()
            val createdAt = Ref.ObjectRef<Any?>()
            val hasZip64Extra = Ref.BooleanRef()
            // The extra-field callback may replace size, compressed size and offset with their
            // 64-bit values and fill the modified, accessed and created times; the Ref holders let
            // it write back into these locals.
            readExtraFields(
                source, extraLength,
                CentralExtraFieldReader(hasZip64Extra, zip64Length, size, source, compressedSize, offset, modifiedAt, accessedAt, createdAt) as (Any?, Any?) -> Any?
            )
            if (zip64Length > 0L && !hasZip64Extra.element) {
                ZipErrors.fail("bad zip: zip64 extra required but absent")
                return null
            }
            val comment = source.readUtf8(commentLength)
            val separator = FsPath.DIRECTORY_SEPARATOR
            val path = PathParsing.toPath("/").resolve(name)
            // A trailing slash marks a directory; resolving under '/' makes every path absolute,
            // matching buildEntryIndex's root.
            val isDirectory = name.endsWith("/", false)
            return ZipEntry(
                path, isDirectory, comment, crc, compressedSize.element, size.element, compressionMethod, offset.element,
                date, time, modifiedAt.element as Long?, accessedAt.element as Long?, createdAt.element as Long?, 57344
            )
        }
        ZipErrors.fail("bad zip: filename contains 0x00")
        return null
    }
    ZipErrors.fail("unsupported zip: general purpose bit flag=" + toHexString(flags))
    return null
}

/**
 * Walks an extra-field block of extraLength bytes as records of header id, size and data, and
 * calls block with each id and size. The data is buffered before the call, and anything the
 * callback leaves unread is skipped so the next header lines up. Example: with 100 buffered bytes
 * before a 16-byte record and 92 after the call, unread = 92 + 16 - 100 = 8, so 8 bytes are
 * skipped. Over-reading a record, a record longer than what remains or fewer than 4 bytes left for
 * a header go through ZipErrors.fail.
 */
fun readExtraFields(source: SourceReader, extraLength: Int, block: (Any?, Any?) -> Any?) {
    val buffer = source.buffer
    var remaining = extraLength.toLong()
    while (remaining != 0L) {
        if (remaining >= 4L) {
            val headerId = source.readShortLe().toInt() and 0xffff
            val dataSize = source.readShortLe().toLong() and 0xffffL
            val afterHeader = remaining - 4L
            if (afterHeader >= dataSize) {
                source.require(dataSize)
                val sizeBefore = buffer.size
                block(headerId, dataSize)
                val unread = buffer.size + dataSize - sizeBefore
                if (unread >= 0L) {
                    if (unread > 0L) {
                        buffer.skip(unread)
                    }
                    remaining = afterHeader - dataSize
                    continue
                }
                ZipErrors.fail(FormatSupport.intMessage(headerId, "unsupported zip: too many bytes processed for "))
                return
            }
            ZipErrors.fail("bad zip: truncated value in extra field")
            return
        }
        ZipErrors.fail("bad zip: truncated header in extra field")
        break
    }
}

/**
 * Reads a local file header at the current position; a wrong signature throws IOException and
 * encrypted entries fail. The name is skipped because the central entry already has it. Without a
 * central entry the extra field is skipped and null returned, which only moves past the header.
 * With one, the local extra field is read for timestamps and a copy of the central entry is
 * returned with those three values added after the central ones.
 */
fun readLocalHeader(source: SourceReader, centralEntry: ZipEntry?): ZipEntry? {
    val signature = source.readIntLe()
    if (signature != 67324752) {
        throw IOException("bad zip: expected " + toHexString(67324752) + " but was " + toHexString(signature))
    }
    source.skip(2L)
    val bitFlag = source.readShortLe()
    val flags = bitFlag.toInt() and 0xffff
    if ((bitFlag.toInt() and 1) == 0) {
        // Skips compression method, time, date, CRC, compressed size and size (2 + 2 + 2 + 4 + 4 +
        // 4 = 18 bytes); the central entry supplies these values.
        source.skip(18L)
        val nameLength = source.readShortLe().toLong() and 0xffffL
        val extraLength = source.readShortLe().toInt() and 0xffff
        source.skip(nameLength)
        if (centralEntry == null) {
            source.skip(extraLength.toLong())
            return null
        }
        val modifiedAt = Ref.ObjectRef<Any?>()
        val accessedAt = Ref.ObjectRef<Any?>()
        val createdAt = Ref.ObjectRef<Any?>()
        readExtraFields(source, extraLength, LocalExtraFieldReader(source, modifiedAt, accessedAt, createdAt) as (Any?, Any?) -> Any?)
        val modified = modifiedAt.element as Int?
        val accessed = accessedAt.element as Int?
        val created = createdAt.element as Int?
        return ZipEntry(
            centralEntry.canonicalPath, centralEntry.isDirectory, centralEntry.comment, centralEntry.crc,
            centralEntry.compressedSize, centralEntry.size, centralEntry.compressionMethod, centralEntry.offset,
            centralEntry.dosLastModifiedDate, centralEntry.dosLastModifiedTime, centralEntry.ntfsLastModifiedAt,
            centralEntry.ntfsLastAccessedAt, centralEntry.ntfsCreatedAt, modified, accessed, created
        )
    }
    ZipErrors.fail("unsupported zip: general purpose bit flag=" + toHexString(flags))
    return null
}

/**
 * Builds a path-to-entry map that also forms a directory tree. A synthetic root directory '/' is
 * seeded, entries are inserted in EntryOrder(13) order, and each newly stored path is added to its
 * parent's children, with synthetic directory entries created for missing ancestors. Filtered-out
 * directories therefore still appear when something inside them was kept. Iteration follows
 * insertion order because the map is a LinkedHashMap.
 */
fun buildEntryIndex(entries: ArrayList<*>): LinkedHashMap<Any?, Any?> {
    val separator = FsPath.DIRECTORY_SEPARATOR
    val root = PathParsing.toPath("/")
    val rootEntry = ZipEntry(root, true, null, 0L, 0L, 0L, 0, 0L, 0, 0, null, null, null, 65532)
    val map = linkedMapOf<Any?, Any?>(Pair(root, rootEntry))
    for (sortedEntry in entries.sortedWith(EntryOrder(13) as Comparator<Any?>) as List<ZipEntry>) {
        var entry = sortedEntry
        // put returns the previous mapping. A duplicate path replaces the older entry in the map
        // but is not linked again, because the parent already lists that path from the first
        // insertion.
        if (map.put(entry.canonicalPath, entry) as ZipEntry? == null) {
            while (true) {
                val path = entry.canonicalPath
                // The walk climbs one level per pass; a path without a parent, the root, ends it.
                val parent = path.parent() ?: break
                val parentEntry = map.get(parent) as ZipEntry?
                if (parentEntry != null) {
                    parentEntry.children.add(path)
                    break
                }
                // Missing ancestor: a directory entry is synthesized, stored and given the child,
                // and the walk continues from it. Example: if /a/b/c.txt is the only entry, /a/b
                // and then /a are created and linked before /a is attached to the root.
                entry = ZipEntry(parent, true, null, 0L, 0L, 0L, 0, 0L, 0, 0, null, null, null, 65532)
                map.put(parent, entry)
                entry.children.add(path)
            }
        }
    }
    return map
}
